/*
 * Shows the trash call list and wires it to TrashViewModel. onBind connects the binding, builds an
 * adapter with call and date row layouts, hands the list to the view model and adds a paging
 * scroll listener. Each onResume reloads the first page, and back presses pass through the view
 * model's guardEditing.
 */
package ai.prirolix.switch_android.ui.home.tab4.setting

import ui.adapter.MultiTypeAdapter
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.data.CallbackDispatcher
import app.databinding.TrashBinding
import app.rx.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialogs.ListDateBinder
import app.dialogs.ListItemDiffCallback
import app.dialogs.TrashListBinder
import app.dialogs.TrashPagingListener
import app.dialogs.ViewTypeSelector

class TrashActivity : BaseDataBindingActivity<ViewDataBinding>(R.layout.activity_trash) {

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    val viewModel: TrashViewModel by viewModel()

    override fun onBackPressed() {
        // Default back navigation runs only inside this lambda, which reports true after calling
        // super; guardEditing decides whether it runs.
        viewModel.guardEditing {
            super.onBackPressed()
            true
        }
    }

    /**
     * The cast assumes activity_trash generates TrashBinding; any other binding class throws
     * ClassCastException here.
     */
    override fun onBind(binding: ViewDataBinding) {
        (binding as TrashBinding).apply {
            activity = this@TrashActivity
            viewModel = this@TrashActivity.viewModel

            this@TrashActivity.viewModel.bindLifecycle(this@TrashActivity)

            // The adapter is attached before bindRecyclerView, so it receives the list with all
            // item types and the diff callback in place.
            trashList.adapter = MultiTypeAdapter<Any>().apply {
                setViewTypeMapper(ViewTypeSelector)
                addItemType(MultiTypeAdapter.ItemType(R.layout.list_call, TrashListBinder(this@TrashActivity)))
                addItemType(MultiTypeAdapter.ItemType(R.layout.list_call_date, ListDateBinder))
                setDiffCallback(ListItemDiffCallback)
            }

            this@TrashActivity.viewModel.bindRecyclerView(trashList, "TrashActivity")

            // trashList.layoutManager is read once here, so a layout manager set on the list later
            // is not seen by this listener.
            trashList.addOnScrollListener(TrashPagingListener(this@TrashActivity, trashList.layoutManager))

            // With the activity as LifecycleOwner, selectMode updates arrive only while it is
            // started, and the observer is removed on destroy.
            this@TrashActivity.viewModel.selectMode.observe(this@TrashActivity, CallbackDispatcher(this@apply))
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, the first included, so returning from another screen reloads from
        // a null cursor; addTo ties the subscription to this activity.
        viewModel.requestRefresh()
            .subscribe()
            .addTo(this)
    }
}
