package app.callbacks

import ai.prirolix.switch_android.ui.MainActivity
import app.model4.Alarm

/**
 * Shows the server's pop-up on the main screen.
 */
class ShowPopUpAction(private val activity: MainActivity) : (Alarm) -> Unit {
    override fun invoke(alarm: Alarm) {
        MainActivity.showPopUp(activity, alarm)
    }
}
