package app.billing.dialog

import androidx.recyclerview.widget.RecyclerView
import app.databinding.UnsubscribeReasonBinding
import app.model3.CallbackDispatcher
import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity

/** Configure the inputs for the reason selected. */
class UnsubscribeReasonBinder(
    private val activity: UnsubscribeReasonActivity,
    private val recycler: RecyclerView
) : (UnsubscribeReasonBinding, UnsubscribeReasonActivity.ReasonItem) -> Unit {
    /** Configure the inputs for the reason selected. */
    override operator fun invoke(binding: UnsubscribeReasonBinding, item: UnsubscribeReasonActivity.ReasonItem) {

        with(binding) {
            activity = this@UnsubscribeReasonBinder.activity
            reason = item
            // Only the selected reason row is enabled; other rows are bound with enabled false.
            enabled = this@UnsubscribeReasonBinder.activity.selectedReason == item
            // Check the reason.
            if (this@UnsubscribeReasonBinder.activity.selectedReason == item) {
                // Focus on the reason input field.
                recycler.post(ViewActionRunnable(this))
                // Track whether the reason text is filled in.
                this@UnsubscribeReasonBinder.activity.errorText.postValue(
                    !item.liveEditText.value.isNullOrEmpty()
                )
                // Each bind of the selected row passes a new CallbackDispatcher built from the
                // activity and this item.
                item.liveEditText.observeForever(
                    CallbackDispatcher(this@UnsubscribeReasonBinder.activity, item)
                )
            }
        }
    }

}
