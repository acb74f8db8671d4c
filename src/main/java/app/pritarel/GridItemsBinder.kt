/*
 * Binds one chat item to a presenter layout that shows its menu entries as a grid of buttons. The
 * grid's span count comes from the item, and each bind builds a fresh adapter. That adapter's
 * binder labels each button, sets its enabled state from the item's selection and attaches a click
 * listener carrying the item, the menu entry and the activity.
 */
package app.pritarel

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelRequestActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.callactions.CallClickListener
import app.databinding.ConfirmButtonBinding
import app.databinding.RecyclerPresenterBinding
import app.model3.ChattingBootData
import ui.adapter.ItemAdapter

class GridItemsBinder(val activity: PritaRelRequestActivity) :
    (RecyclerPresenterBinding, ChattingBootData) -> Unit {
    override fun invoke(binding: RecyclerPresenterBinding, item: ChattingBootData) {
        with(binding) {
            presenter = item
            (recyclerView.layoutManager as GridLayoutManager).spanCount = item.grid
            with(recyclerView) {
                adapter =
                    ItemAdapter<Any>().apply {
                        add<ConfirmButtonBinding, ChattingBootData.Menu>(
                            R.layout.list_chat_button,
                            binder = { binding, menu ->
                                with (binding){
                                    label = menu.title
                                    // After a selection, only the button whose title equals the
                                    // selected menu is enabled; before that, enabled is never set
                                    // here.
                                    if (item.isSelected) {
                                        enabled = menu.title == item.selectedMenu
                                    }
                                    confirmButton.setOnClickListener(
                                        CallClickListener(
                                            item,
                                            menu,
                                            activity
                                        )
                                    )
                                }
                            })
                    }
            }
        }
    }
}
