/*
 * No-argument callback that finishes the in-app billing activity when invoked.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity

internal class FinishActivityAction2(private val activity: InAppBillingActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
