package app.ui

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.MainViewModel
import ai.prirolix.switch_android.ui.home.tab3.Tab3ViewModel
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import app.databinding.Tab3FragmentBinding
import app.textutil.ClickDispatcher
import com.redbible.baseview.BaseDataBindingFragment
import feedback.KeyFeedback
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.PlanDialogs

/**
 * The keypad tab: the dial pad types into the number field, the call button calls the number.
 * The typed number lives in the activity's MainViewModel.dialedNumber.
 */
class KeypadFragment : BaseDataBindingFragment<Tab3FragmentBinding>(R.layout.fragment_tab3) {

    val viewModel: Tab3ViewModel by viewModel()

    private val mainViewModel: MainViewModel by sharedViewModel()

    val telemetryTracker = KeyFeedback()

    /**
     * The number field's input connection; the dial-pad keys commit their digits through it.
     */
    lateinit var inputConnection: InputConnection

    val inputWatcher = InputWatcher()

    companion object {
        const val NO_SELECTION_INDEX = -1
    }

    override fun onBind(binding: Tab3FragmentBinding) {
        binding.setFragment(this)
        binding.setTab3ViewModel(viewModel)
        binding.setMainViewModel(mainViewModel)
        viewModel.bindLifecycle(this)

        inputConnection = binding.numberInput.onCreateInputConnection(EditorInfo())
        binding.numberInput.addTextChangedListener(inputWatcher)

        // Each key is a LinearLayout in a row of llKeypad, tagged with its digit.
        val llKeypad = requireView().findViewById<LinearLayout>(R.id.llKeypad)!!
        for (i in 0 until llKeypad.childCount) {
            (llKeypad.getChildAt(i) as? LinearLayout)?.also { ll ->
                for (j in 0 until ll.childCount) {
                    if (ll.getChildAt(j) is LinearLayout) {
                        ll.getChildAt(j).setOnClickListener(ClickDispatcher(this@KeypadFragment))
                    }
                }
            }
        }
    }

    /**
     * An empty number calls nothing.
     */
    fun dialNumber(number: String?) {
        if (number.isNullOrEmpty()) return
        PlanDialogs.showSubscriptionDialog(number, fragment = this)
    }

    /**
     * Shows the name of the contact whose number is typed ("" when none matches).
     */
    inner class InputWatcher : TextWatcher {
        fun onInputChanged() {
            val number = binding.numberInput.text.toString()
            mainViewModel.contactName.value =
                if (number.isEmpty()) "" else mainViewModel.repositoryContacts.lookupContactName(number)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            onInputChanged()
        }
    }
}
