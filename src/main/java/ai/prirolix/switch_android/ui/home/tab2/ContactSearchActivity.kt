/*
 * Opens a contact search screen with the keyboard raised on the search field and records a "Search
 * Contact" event once properties are set up. Results are shown through one multi-type adapter
 * holding three row kinds: header labels, search rows and raw result rows. ViewTypeIndex picks the
 * kind for each item, and SpannableContactDiffCallback compares submitted lists. Touches on the
 * result list go to a TouchDispatcher built on this activity, while the query and results live in
 * ContactSearchViewModel.
 */
package ai.prirolix.switch_android.ui.home.tab2

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.analytics.Analytics as EventTracker
import com.redbible.baseview.BaseDataBindingActivity
import app.contacts.BindActivityRawData
import app.contacts.BindHeaderLabel
import app.contacts.BindSearchActivityData
import app.contacts.SpannableContactDiffCallback
import app.contacts.ViewTypeIndex
import app.databinding.ContactSearchBinding3
import app.events.TouchDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.adapter.MultiTypeAdapter
import ui.adapter.MultiTypeAdapter.ItemBinding

class ContactSearchActivity : BaseDataBindingActivity<ViewDataBinding>(
    R.layout.activity_contact_search
) {

    val viewModel: ContactSearchViewModel by viewModel()

    override fun onBind(binding: ViewDataBinding) {
        (binding as ContactSearchBinding3).run {
            setActivity(this@ContactSearchActivity)
            setViewModel(this@ContactSearchActivity.viewModel)
            // The keyboard is shown as soon as the binding is set, so typing can start without
            // tapping the field.
            showKeyboard(searchEditText)
            val adapter =
                MultiTypeAdapter<Any>().apply {
                    setTypeSelector(ViewTypeIndex)
                    add(ItemBinding(R.layout.list_contact_title, BindHeaderLabel))
                    add(
                        ItemBinding(
                            R.layout.list_contact_search,
                            BindSearchActivityData(this@ContactSearchActivity)
                        )
                    )
                    add(
                        ItemBinding(
                            R.layout.list_contact_search_result,
                            BindActivityRawData(this@ContactSearchActivity)
                        )
                    )
                    setDiffCallback(SpannableContactDiffCallback)
                }
            resultList.adapter = adapter
            resultList.setOnTouchListener(
                TouchDispatcher(
                    this@ContactSearchActivity
                )
            )
        }
    }

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        EventTracker.track("Search Contact", null)
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
