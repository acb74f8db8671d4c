/*
 * Callback that stops the refresh indicator on the held binding's swipeRefresh.
 */
package app.billing.dialog

import app.databinding.InAppBillingBinding2 as InAppBillingBinding

class RefreshStopAction(private val refreshLayout: InAppBillingBinding) : Function0<Unit> {
    override fun invoke() {
        refreshLayout.swipeRefresh.isRefreshing = false
    }
}
