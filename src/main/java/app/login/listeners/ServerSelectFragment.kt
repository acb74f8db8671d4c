/*
 * The sheet binds itself as the view model and gives the RecyclerView an adapter with one row type
 * for Environment values.
 */
package app.login.listeners

import ai.prirolix.switch_android.R
import app.databinding.PairViewModelBinding
import app.databinding.RecyclerBinding2
import app.model2.Environment
import com.redbible.baseview.BaseSheetDialog
import ui.adapter.ItemAdapter

/**
 * Sheet listing the servers; a tapped row goes to onServerSelected and closes the sheet.
 */
class ServerSelectFragment : BaseSheetDialog<RecyclerBinding2>(R.layout.fragment_bottom_server_select) {

    @JvmField
    var onServerSelected: ((Environment) -> Unit)? = null

    /**
     * Every Environment constant, in the enum's declaration order.
     */
    @JvmField
    val servers: List<Environment> = Environment.values().toList()

    override fun onBind(binding: RecyclerBinding2) {
        binding.recyclerView.adapter = ItemAdapter<Environment>().apply {
            // Each list_server row gets the fragment, which gives it access to onServerSelected,
            // and its own Environment as the view model.
            addType(ItemAdapter.Item<PairViewModelBinding, Environment>(R.layout.list_server) { row, server ->
                row.setSettings(this@ServerSelectFragment)
                row.setViewModel(server)
            })
        }
        binding.setViewModel(this)
    }
}
