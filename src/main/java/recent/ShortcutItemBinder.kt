/*
 * Shows a banner's image and routes taps on it through a click dispatcher built from that banner.
 */
package recent

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.databinding.ImageViewBinding
import app.textutil.ClickDispatcher

internal object ShortcutItemBinder : (ImageViewBinding, RecentFragment.NewbiBanner) -> Unit {
	override fun invoke(binding: ImageViewBinding, banner: RecentFragment.NewbiBanner) {
		binding.imageView.setImageResource(banner.img)
		binding.imageView.setOnClickListener(ClickDispatcher(banner))
	}
}
