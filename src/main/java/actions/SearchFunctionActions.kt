/*
 * Kotlin class delegation makes each class a () -> Unit whose invoke runs an action object built
 * once, when the class is constructed, from the given screen.
 */
package actions

import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity
import app.contacts.DeleteContactsAction
import app.contacts.FinishWithToast
import app.contacts.SearchErrorFinishAction

// The contact selection screen's actions under the names its binding uses
class AddedToGroupCallback(activity: Tab2SearchFunctionActivity) : () -> Unit by SearchErrorFinishAction(activity)
class DeleteConfirmedCallback(activity: Tab2SearchFunctionActivity) : () -> Unit by DeleteContactsAction(activity)
class RecordOffSetCallback(activity: Tab2SearchFunctionActivity) : () -> Unit by FinishWithToast(activity)
