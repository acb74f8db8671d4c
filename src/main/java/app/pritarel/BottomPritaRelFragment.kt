/*
 * Shows a bottom sheet dialog whose layout is bound to both this dialog and a view model shared
 * with the host activity. onBind casts the generic binding to Tab4Binding2 and fills its two
 * variables, while setupProperties runs the base setup and then records an analytics event each
 * time the sheet is set up.
 */
package app.pritarel

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseSheetDialog as SheetDialog
import app.data.AuthRepository
import app.databinding.Tab4Binding2
import app.events.AnalyticsTracker.trackEvent
import app.prefs.UserPrefs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BottomPritaRelFragment : SheetDialog<ViewDataBinding>(R.layout.fragment_bottom_number_inbound) {
    /**
     * Obtained through Koin's sharedViewModel, so the sheet uses the same view model instance as
     * its activity.
     */
    val viewModel by sharedViewModel<Tab4ViewModel>()

    companion object {
        const val INITIAL_STATE = 0
    }

    @JvmField val prefs: Lazy<UserPrefs> = inject()
    @JvmField val repository: Lazy<AuthRepository> = inject()

    override fun onBind(binding: ViewDataBinding) {
        // The cast throws if the inflated layout is not a Tab4Binding2.
        with(binding as Tab4Binding2) {
            dialog = this@BottomPritaRelFragment
            viewModel = this@BottomPritaRelFragment.viewModel
        }
    }

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)

        MyApplication.analytics.trackEvent("Call Forwarding Pop Up View")
    }
}
