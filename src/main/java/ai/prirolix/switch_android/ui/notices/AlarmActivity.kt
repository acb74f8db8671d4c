package ai.prirolix.switch_android.ui.notices

import adapter.RecyclerAdapter
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import baseview.BaseDataBindingActivity
import databinding.AlarmBinding
import app.model4.Alarm
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.getAlarm
import util.ListBindingAdapter

/**
 * Expects the layout's binding to be AlarmBinding; the cast below throws otherwise.
 */
class AlarmActivity :
    BaseDataBindingActivity(R.layout.activity_alarm) {
    private val viewModel: NoticesViewModel by viewModel()
    override fun onBind(binding: ViewDataBinding) {
        binding as AlarmBinding
        binding.activity = this
        binding.viewModel = viewModel
        ListBindingAdapter.addTo(
            viewModel.repositoryAuth.getAlarm(2, viewModel.repositoryAuth.session.getId())
                .subscribe { viewModel.alarms.k(it) },
            viewModel)
        viewModel.bindLifecycle(this)
        binding.recyclerView.adapter =
            RecyclerAdapter<Alarm>().apply {
                addItemType(RecyclerAdapter.ItemType(R.layout.list_alarm) { itemBinding ->
                    itemBinding.lifecycleOwner = this@AlarmActivity
                })
                // Rows compare by full equality, so an Alarm with any changed field is treated as
                // a different item.
                setItemTheSame { old, new -> old == new }
            }
    }

    /**
     * Rebinds every row on each return to the screen, even when the list itself is unchanged.
     */
    override fun onResume() {
        super.onResume()
        (binding as AlarmBinding).recyclerView.adapter?.notifyDataSetChanged()
    }
}
