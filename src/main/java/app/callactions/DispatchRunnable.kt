/*
 * Packs a target and an argument into one Runnable, so that many unrelated deferred actions can
 * share a single class. The constructor that is chosen sets the kind code, and run() branches on
 * that code, casting both values back to the types that constructor accepted. The actions cover
 * wave progress, calling a byte callback, showing a keyboard popup, recording a label's screen
 * top, scrolling to a submit button, hiding the soft keyboard and placing a call.
 */
package app.callactions

import ai.prirolix.switch_android.ui.call.detail.AudioWaveView
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import com.redbible.baseview.BaseDataBindingActivity
import app.calls.NetworkCallSwitcher
import app.events.KeyboardHeightPopup
import app.databinding.TextLabelBinding
import app.databinding.VerifyNumberActivityBinding
import app.databinding.SurveyActivityBinding2
import app.contacts.QuickIndicatorFragment.TextTop

/**
 * Runs one of several deferred actions, selected by [kind].
 */
class DispatchRunnable private constructor(
    val kind: Int,
    val target: Any,
    val argument: Any
): Runnable {

    /**
     * Each constructor fixes kind to match its argument types, which the casts in run() rely on;
     * no constructor assigns kinds 6 to 13.
     */
    constructor(target: AudioWaveView, argument: () -> Unit): this(0, target, argument)
    constructor(target: (ByteArray) -> Unit, argument: ByteArray): this(1, target, argument)
    constructor(target: KeyboardHeightPopup, argument: View): this(2, target, argument)
    constructor(target: TextTop, argument: TextLabelBinding): this(3, target, argument)
    constructor(target: NestedScrollView, argument: SurveyActivityBinding2): this(4, target, argument)
    constructor(target: NestedScrollView, argument: VerifyNumberActivityBinding): this(5, target, argument)
    constructor(target: BaseDataBindingActivity<*>, argument: View): this(14, target, argument)
    constructor(target: NetworkCallSwitcher, argument: String): this(15, target, argument)

    /**
     * Kind 15 has no branch of its own and is handled by the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> (target as AudioWaveView)
                    .performOnProgress(argument as () -> Unit)
            1 -> {
                val data = argument as ByteArray
                (target as (ByteArray) -> Unit).invoke(data)
            }
            // Shows the popup over the view's window with no gravity and zero x and y offsets.
            2 -> (target as KeyboardHeightPopup).showAtLocation(argument as View, 0, 0, 0)
            3 -> {
                // getLocationOnScreen writes x to index 0 and y to index 1, and only y is kept;
                // for example, a label at (40, 520) sets top to 520.
                val location = IntArray(2)
                (argument as TextLabelBinding).label.getLocationOnScreen(location)
                (target as TextTop).top = location[1]
            }
            // Scrolls vertically to the submit button's bottom edge and keeps x at 0; kind 5 does
            // the same for the verify binding.
            4 -> (target as NestedScrollView).smoothScrollTo(0, (argument as SurveyActivityBinding2).submitButton.bottom)
            5 -> (target as NestedScrollView).smoothScrollTo(0, (argument as VerifyNumberActivityBinding).submitButton.bottom)
            14 -> {
                // Gets the input method service by name and closes the keyboard tied to the
                // argument view's window; a flag of 0 asks for no special behaviour.
                val inputMethodManager =
                        (target as BaseDataBindingActivity<*>).getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow((argument as View).windowToken, 0)
            }
            else -> (target as NetworkCallSwitcher).placeCall(argument as String)
        }
    }
}
