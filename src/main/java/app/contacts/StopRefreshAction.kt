/*
 * Ends the refreshing state of the binding's refresh layout, so its indicator stops.
 */
package app.contacts

import app.databinding.Tab2FragmentBinding

class StopRefreshAction(private val binding: Tab2FragmentBinding) : Function0<Unit> {
    override fun `invoke`() {
        binding.refreshLayout.isRefreshing = false
    }
}
