/*
 * Binds one delete-account reason row and marks it confirmed when it is the activity's selected
 * reason. For the selected row it posts a view action to the list, sets whether submit is enabled
 * from the reason's text, and observes that text.
 */
package app.dialogs

import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity
import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity.DeleteReason
import androidx.recyclerview.widget.RecyclerView
import app.billing.dialog.ViewActionRunnable
import app.databinding.DeleteAccountBinding
import app.model3.CallbackDispatcher as ReasonTextObserver

class DeleteAccountItemBinder(
    private val activity: DeleteAccountActivity, private val list: RecyclerView
) : (DeleteAccountBinding, DeleteReason) -> Unit {

    override fun invoke(binding: DeleteAccountBinding, reason: DeleteReason) {
        binding.activity = activity
        binding.state = reason
        binding.confirmed = activity.selectedReason == reason
        if (activity.selectedReason == reason) {
            list.post(ViewActionRunnable(binding))
            // This sets the submit state before any observer runs. For example, null or "" text
            // disables submit.
            activity.isSubmitEnabled.value = !reason.liveEditText.value.isNullOrEmpty()
            // observeForever has no lifecycle owner, so this observer stays registered until
            // something removes it.
            reason.liveEditText.observeForever(
                ReasonTextObserver(activity, reason)
            )
        }
    }
}
