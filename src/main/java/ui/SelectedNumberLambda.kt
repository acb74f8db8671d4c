/*
 * Opens the country-selection completion screen for a chosen number. PlanDialogs uses the one
 * shared instance as the area-code picker's handler.
 */
package ui

import ai.prirolix.switch_android.ActivityNavigator
import android.app.Activity

class SelectedNumberLambda : (String, Activity?) -> Unit {
    override fun invoke(selectedNumber: String, activity: Activity?) {
        ActivityNavigator(activity).toSelectCountryComplete(selectedNumber).start()
    }

    companion object {
        val instance = SelectedNumberLambda()
    }
}
