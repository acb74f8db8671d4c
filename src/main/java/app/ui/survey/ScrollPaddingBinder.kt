/*
 * Pads the bottom of the survey scroll container by the keyboard height while the keyboard is
 * shown, then posts a runnable to that view.
 */
package app.ui.survey

import app.databinding.SurveyActivityBinding2
import app.callactions.DispatchRunnable

class ScrollPaddingBinder(
        private val binding: SurveyActivityBinding2) : Function2<Boolean, Int, Unit> {
    override fun invoke(keyboardVisible: Boolean, keyboardHeight: Int) {
        val noPadding = !keyboardVisible
        // For example, a visible keyboard 720 pixels tall gives a bottom padding of 720; a hidden
        // one resets it to 0.
        val paddingBottom = if (noPadding) 0 else keyboardHeight
        val scroll = binding.scrollContainer
        scroll.setPadding(
                scroll.paddingLeft,
                scroll.paddingTop,
                scroll.paddingRight,
                paddingBottom)

        // No runnable is posted when the keyboard is hidden; the padding reset alone is applied.
        if (noPadding) return

        scroll.post(DispatchRunnable(scroll, binding))
    }
}
