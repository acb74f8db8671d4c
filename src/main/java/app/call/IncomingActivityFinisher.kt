/*
 * Ends the given incoming activity each time it is invoked.
 */
package app.call

import ai.prirolix.switch_android.ui.call.IncomingActivity

class IncomingActivityFinisher(private val activity: IncomingActivity) : () -> Unit {

  override fun invoke() = activity.finish()

}
