/*
 * Binds one search result row by setting the contact as view model and the activity, checking the
 * row when the activity's selected contacts include it, and taking the checkbox drawable from the
 * activity's searchType.
 */
package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity
import app.databinding.Tab2SearchFunctionBinding2
import app.model3.Contact

class SearchContactBinder(private val activity : Tab2SearchFunctionActivity)
    : (Tab2SearchFunctionBinding2, Contact) -> Unit {
    override fun invoke(db: Tab2SearchFunctionBinding2, item: Contact) {
        db.run {
            setViewModel(item)
            setActivity(this@SearchContactBinder.activity)
            // A null selectedContacts value leaves the row unchecked.
            setChecked(this@SearchContactBinder.activity.run{viewModel.selectedContacts.value}
                    ?.contains(item) ?: false)
            // searchType must be set before any row is bound, because the `!!` throws on null.
            checkBox.setButtonDrawable(this@SearchContactBinder.activity.run {
                getDrawable(searchType!!.checkboxDrawable)
            })
        }
    }
}
