/*
 * Smoothly scrolls the form so its scroll position sits 50 pixels past the bottom of the given
 * spacer.
 */
package app.contact.ui

import android.widget.Space
import app.databinding.AddContactBinding

class ScrollToBottomAction(
    private val binding: AddContactBinding,
    private val viewContainer: Space
) : () -> Unit {
    override fun invoke() {
        val offset = 50

        binding.scrollView.smoothScrollTo(0, viewContainer.bottom + offset)
    }

}
