/*
 * When invoked, logs the "back to new number" analytics event with no parameters;
 * NumberSelectLambda uses it as the cancel action of the confirm dialog.
 */
package app.ui.number

import app.analytics.Analytics
import kotlin.jvm.internal.Lambda

object AnalyticsLambda : Lambda<Unit>(0), () -> Unit{

    override fun invoke(){
        Analytics.logEvent("Phone Number Back New Number", null)
    }
}
