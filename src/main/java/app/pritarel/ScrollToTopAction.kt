package app.pritarel

import app.databinding.PritaRelBinding

class ScrollToTopAction(private val scrollView: PritaRelBinding) : () -> Unit {
    // Scrolls down by the full height of the scroll view's content.
    override fun invoke() = scrollView.scrollView.run {
        // Needs a child view, because getChildAt(0) returns null when empty and reading height
        // then throws.
        smoothScrollTo(0, getChildAt(0).height)
    }
}
