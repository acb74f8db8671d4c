/*
 * Keyboard listener for the verify-number screen. It pads the scroll view's bottom by the keyboard
 * height when the keyboard shows and resets it to 0 when it hides.
 */
package app.ui.number

import app.callactions.DispatchRunnable
import app.databinding.VerifyNumberActivityBinding
import kotlin.jvm.internal.Lambda

class ScrollPaddingLambda(private val scrollBinding: VerifyNumberActivityBinding) : Lambda<Unit>(2) ,
    (Boolean, Int) -> Unit {

    override fun invoke(showPadding: Boolean, inputKeyboardHeight: Int) {
        scrollBinding.apply {
            scrollView.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    if (showPadding) inputKeyboardHeight else 0
                )

                if (showPadding) {
                    // Posted so it runs on a later pass of the view's message queue, after the
                    // padding change; only done while the keyboard shows.
                    post(DispatchRunnable(this, scrollBinding))
                }
            }
        }
    }
}
