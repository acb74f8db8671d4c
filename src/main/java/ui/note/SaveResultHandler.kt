/*
 * Handles the result of a save: on failure it shows an error toast; on success it logs the tag
 * change, confirms, and closes the screen.
 */
package ui.note

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.note.NoteAddActivity
import app.analytics.Analytics
import app.textutil.AppTextUtils.showToast
import app.textutil.AppTextUtils.showToastLogged
import com.segment.analytics.Properties

class SaveResultHandler(
    private val activity: NoteAddActivity
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (!success) {
            showToastLogged(activity.getString(R.string.failToSave))
            return
        }

        val properties = Properties()
        // Both tag lists are recorded as their toString text, the earlier snapshot next to the
        // current tags.
        properties.put("oldtags", activity.viewModel.tagsSnapshot.toString())
        properties.put("newtags", activity.viewModel.tags.toString())
        Analytics.track("Modified Tag", properties)

        showToast(activity.getString(R.string.saved))
        // Only a successful save closes the activity; a failure leaves it open so the user can try
        // again.
        activity.finish()
    }
}
