/*
 * Shows the usage-plan section of the My-info tab, bound to a Tab4ViewModel shared with the host
 * activity through Koin. onBind sets this fragment as the binding's handler, sets the shared view
 * model, and observes userRaw for the view's lifetime, so each fetched user reaches the binding
 * through the observer. usageFraction turns usage numbers into a bar fraction, and showTooltip
 * opens a popup with one tooltip's texts below the tapped view.
 */
package ai.prirolix.switch_android.ui.home.tab4

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingFragment
import app.databinding.Tab4FragmentBinding3 as FragmentUsagePlanBinding
import app.model3.CallbackDispatcher as UserRawObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UsagePlanFragment : BaseDataBindingFragment<ViewDataBinding>(R.layout.fragment_usage_plan) {

    /**
     * The texts are read from resources once, when the enum class is first initialized, so they
     * keep the language that was active then.
     */
    enum class TooltipType(title: String, content: String) {
        OutBound(MyApplication.getResString(R.string.tooltipOutboundTitle), MyApplication.getResString(R.string.tooltipOutboundContent)),
        Charge(MyApplication.getResString(R.string.tooltipChargeTitle), MyApplication.getResString(R.string.tooltipChargeContent)),
        Storage(MyApplication.getResString(R.string.tooltipStorageTitle), MyApplication.getResString(R.string.tooltipStorageContent));

        val title: String
        val content: String

        init {
            this.title = title
            this.content = content
        }

    }

    val viewModel by sharedViewModel<Tab4ViewModel>()

    private val minFraction = 0.01f

    /**
     * Returns a value in 0..1. No usage gives 0, and a zero total or overuse gives 1. Small shares
     * are raised to minFraction: 5 of 1000 gives 0.005, which becomes 0.01, while 300 of 1000
     * stays 0.3.
     */
    fun usageFraction(used: Long, total: Long): Float {
        when {
            used <= 0L -> return 0.0f
            total == 0L -> return 1.0f
            used > total -> return 1.0f
        }
        val fraction = used.toFloat() / total
        return if (fraction < minFraction) {
            minFraction
        } else fraction
    }

    override fun onBind(binding: ViewDataBinding) {
        val usagePlanBinding = binding as FragmentUsagePlanBinding
        usagePlanBinding.handler = this
        usagePlanBinding.viewModel = viewModel
        viewModel.userRaw.observe(viewLifecycleOwner, UserRawObserver(usagePlanBinding, this))
    }

    fun showTooltip(v: View, info: TooltipType) {
        val view = PopupWindow()
        val contentView = layoutInflater.inflate(R.layout.dialog_tooltip, null)

        // 设置标题
        contentView.findViewById<TextView>(R.id.tvTitle)!!.text = info.title
        // 设置内容
        contentView.findViewById<TextView>(R.id.tvContent)!!.text = info.content
        // 设置关闭按钮点击事件
        contentView.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener{
            view.dismiss()
        }

        view.contentView = contentView
        view.width = LinearLayout.LayoutParams.WRAP_CONTENT
        view.height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Focusable, so the popup takes focus and key input while it is shown under the anchor
        // view.
        view.isFocusable = true
        view.showAsDropDown(v)
    }
}
