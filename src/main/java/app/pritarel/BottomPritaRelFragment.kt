package app.pritarel

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.base.SheetDialog
import app.data.AuthRepository
import app.databinding.Tab4Binding2
import app.events.trackEvent
import app.prefs.UserPrefs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BottomPritaRelFragment : SheetDialog(R.layout.fragment_bottom_number_inbound) {
    /**
     * Shares the activity-scoped Tab4ViewModel, so the sheet sees the same state as other
     * fragments that use sharedViewModel in this activity.
     */
    val viewModel by sharedViewModel<Tab4ViewModel>()

    companion object {
        const val INITIAL_STATE = 0
    }

    private val accountService by inject<UserPrefs>()
    private val settingsService by inject<AuthRepository>()

    override fun onBind(binding: ViewDataBinding) {
        // The cast throws unless this layout's generated binding is Tab4Binding2.
        with(binding as Tab4Binding2) {
            dialog = this@BottomPritaRelFragment
            viewModel = this@BottomPritaRelFragment.viewModel
        }
    }

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)

        // Logged on every setup, including recreation from saved state.
        MyApplication.analytics.trackEvent("Call Forwarding Pop Up View")
    }
}
