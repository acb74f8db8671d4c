/*
 * Shows the banner Alarms from the fragment arguments in a ViewPager2. setupProperties fills
 * banners from the Banners object stored under "data", and onBind reads that list, so it depends
 * on setupProperties having run first. Only a non-empty list gets a pager adapter with one Alarm
 * item type and a BannerAutoScroller.
 */
package home.fragments

import ai.prirolix.switch_android.R
import app.model4.Banners
import android.os.Bundle
import app.databinding.ViewPagerBinding
import app.model4.Alarm
import com.redbible.baseview.BaseDataBindingFragment as BaseBindingFragment
import ui.adapter.ListAdapter

/**
 * Home banner fragment
 */

class BannersFragment :
    BaseBindingFragment<ViewPagerBinding>(R.layout.fragment_banners) {

    /**
     * Banners read from the fragment arguments
     */
    @JvmField var banners: List<Alarm>? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBind(binding: ViewPagerBinding): Unit = with(binding) onBind@{
        data = this@BannersFragment
        // With a null or empty list, the pager gets no adapter and no auto-scroll callback.
        if (!banners.isNullOrEmpty()) {
            pager.apply {
                val pagerAdapter = ListAdapter<Any>()
                pagerAdapter.add(ListAdapter.Item<Alarm>(R.layout.list_banner, BannerListBinder(this@BannersFragment)))
                adapter = pagerAdapter
            }.also {
                // The callback is registered after the adapter is set, so it reads the new
                // adapter's item count.
                it.registerOnPageChangeCallback(BannerAutoScroller(it))
            }
        }
    }
    override fun setupProperties(arguments: Bundle?) {
        super.setupProperties(arguments)
        // The cast is non-nullable, so a missing bundle or "data" entry throws instead of leaving
        // banners null.
        banners = (arguments?.getSerializable("data") as Banners).banners
    }
}
