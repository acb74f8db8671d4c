/*
 * Binds a contact search layout to the search activity and to one contact item's raw data.
 */
package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity
import app.databinding.ContactSearchActivityBinding
import app.model3.ContactViewData

/**
 * Each call sets both binding variables again, so the same instance can serve every item.
 */
class BindActivityRawData(private val activity: ContactSearchActivity) :
    (ContactSearchActivityBinding, ContactViewData) -> Unit {
    override fun invoke(p1: ContactSearchActivityBinding, p2: ContactViewData) {
        p1.setActivity(activity)
        p1.setViewModel(p2.rawData)
    }
}
