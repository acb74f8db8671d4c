/*
 * Shows the current user's alarms in a list. onBind puts the activity and a Koin-injected
 * NoticesViewModel into the layout binding, asks the repository for alarms and posts the result
 * into the view model's alarms LiveData, then installs a RecyclerAdapter with a single item
 * layout. onResume redraws every row.
 */
package ai.prirolix.switch_android.ui.notices

import app.rx.addTo
import ui.adapter.RecyclerAdapter
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.databinding.NoticesBinding3 as AlarmBinding
import app.model4.Alarm
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlarmActivity :
    BaseDataBindingActivity<AlarmBinding>(R.layout.activity_alarm) {
    private val viewModel: NoticesViewModel by viewModel()
    override fun onBind(binding: AlarmBinding) {
        binding as AlarmBinding
        binding.activity = this
        binding.viewModel = viewModel
        // The subscription is added to the view model, so its disposal follows the view model's
        // lifecycle; postValue can be called from any thread.
        viewModel.repositoryAuth.getAlarm(2, viewModel.repositoryAuth.repositoryCached.userId)
                .subscribe { viewModel.alarms.postValue(it) }.addTo(viewModel)
        viewModel.bindLifecycle(this)
        binding.recyclerView.adapter =
            RecyclerAdapter<Alarm>().apply {
                addItemType(RecyclerAdapter.ItemType(R.layout.list_alarm) { itemBinding ->
                    itemBinding.lifecycleOwner = this@AlarmActivity
                })
                // Rows count as the same only when the alarms are equal as whole values.
                setItemTheSame { old, new -> old == new }
            }
    }

    override fun onResume() {
        super.onResume()
        (binding as AlarmBinding).recyclerView.adapter?.notifyDataSetChanged()
    }
}
