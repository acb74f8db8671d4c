package app.timeline.adapter

import app.databinding.TimelineBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * The contact header fades out as the app bar collapses, and back in as it opens.
 */
class AppBarOffsetListener(private val binding: TimelineBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        binding.contentLayout.alpha = if (range == 0) 1f else 1f + verticalOffset.toFloat() / range
    }
}
