/*
 * Keyboard listener that sets the list's bottom padding to the keyboard height while the keyboard
 * shows and to 0 when it hides, keeping the other padding; e.g. (true, 800) gives a bottom padding
 * of 800.
 */
package app.ui.number

import app.databinding.RecyclerItemBinding
import kotlin.jvm.internal.Lambda

class PaddingLambda(private val binding: RecyclerItemBinding) : Lambda<Unit>(2),
    (Boolean, Int) -> Unit {

    override fun invoke(showPadding: Boolean, inputKeyboardHeight: Int) {
        binding.recyclerView.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                if (showPadding) inputKeyboardHeight else 0
            )
        }
    }
}
