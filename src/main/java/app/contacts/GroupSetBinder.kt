/*
 * Binds one group row by setting the activity and group on the binding, and marks it checked when
 * the activity's selectedGroups contains the item.
 */
package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.GroupSetActivity
import app.databinding.GroupSetBinding3
import app.model3.ContactGroup

class GroupSetBinder(private val activity: GroupSetActivity) : (GroupSetBinding3, ContactGroup) -> Unit {
    override fun invoke(db: GroupSetBinding3, item: ContactGroup) {
        // Inside run, `this` is the binding, so the activity is reached through
        // `this@GroupSetBinder`.
        db.run {
            setActivity(this@GroupSetBinder.activity)
            setGroupModel(item)
            setChecked(this@GroupSetBinder.activity.selectedGroups.contains(item))
        }
    }
}
