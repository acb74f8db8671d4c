/*
 * Lists recent notices in the same way as the alarm screen. onBind binds the activity and view
 * model, fetches recent calls into the notices LiveData and sets a RecyclerAdapter whose rows use
 * list_notification. onResume forces a full redraw.
 */
package ai.prirolix.switch_android.ui.notices

import app.rx.addTo
import ui.adapter.RecyclerAdapter
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.databinding.NoticesBinding
import app.model4.Notice
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoticesActivity : BaseDataBindingActivity<ViewDataBinding>(R.layout.activity_notices) {
    private val viewModel: NoticesViewModel by viewModel()


    override fun onBind(binding: ViewDataBinding) {
        // The activity is typed on ViewDataBinding, so this cast is needed to reach
        // NoticesBinding's fields; any other binding class would throw ClassCastException here.
        binding as NoticesBinding
        binding.activity = this

        binding.viewModel = viewModel
        viewModel.bindLifecycle(this)
        viewModel.repositoryAuth.getRecentCalls().subscribe { viewModel.notices.postValue(it) }.addTo(viewModel)
        binding.noticesList.adapter =
            RecyclerAdapter<Notice.Notices>().apply {
                addItemType(RecyclerAdapter.ItemType(R.layout.list_notification) { itemBinding ->
                    itemBinding.lifecycleOwner = this@NoticesActivity
                })
                // Matching on id lets the adapter treat a changed notice that keeps its id as the
                // same row.
                setItemTheSame { old, new -> old.id == new.id }
            }
    }

    override fun onResume() {
        super.onResume()
        (binding as NoticesBinding).noticesList.adapter?.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
