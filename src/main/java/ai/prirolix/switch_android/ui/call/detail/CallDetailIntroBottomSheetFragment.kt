/*
 * Shows a three-page intro guide in a bottom sheet with a pager and matching tab dots. The Next
 * button moves to the following page. On the last page it records in user preferences that the
 * intro was seen, then closes. liveCurrentPage follows the page shown so the bound layout can
 * react to it.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import app.databinding.CallDetailIntroBinding3 as CallDetailIntroBinding
import app.databinding.CallDetailIntroBinding as PageCallDetailIntroBinding
import app.databinding.BindingAdapters
import com.redbible.baseview.BaseSheetDialog as SheetDialog
import app.textutil.attachTabLayout
import ui.adapter.BaseDataBindingRecyclerViewAdapter
import app.prefs.PrefKey
import app.prefs.UserPrefs
import org.koin.android.ext.android.inject

class CallDetailIntroBottomSheetFragment : SheetDialog<CallDetailIntroBinding>(R.layout.fragment_bottom_call_detail_intro) {
    private val prefsLazy: UserPrefs by inject()
    val liveCurrentPage = MutableLiveData<PageCallDetailIntro>().apply { setValue(PageCallDetailIntro.page1) }

    fun onClickNext(page: PageCallDetailIntro) {
        when (page) {
            PageCallDetailIntro.page3 -> {
                // The flag is saved only through the last page's button, so closing the sheet any
                // other way leaves it unset.
                prefsLazy.put(PrefKey.IS_SHOW_CALL_DETAIL_INTRO_POPUP, true)
                dismiss()
            }
            else -> binding.viewPager.setCurrentItem(page.ordinal + 1)
        }
    }

    override fun onBind(binding: CallDetailIntroBinding): Unit = with(binding) onBind@{
        setFragment(this@CallDetailIntroBottomSheetFragment)

        viewPager.adapter = BaseDataBindingRecyclerViewAdapter<PageCallDetailIntro>().apply {
            addItem(BaseDataBindingRecyclerViewAdapter.ItemType<PageCallDetailIntroBinding, PageCallDetailIntro>(R.layout.page_call_detail_intro) { page ->
                setPage(page)
            })
        }

        // Adds one tab per page so the tab count matches the pager.
        PageCallDetailIntro.values().forEach { _ -> tabLayout.addTab(tabLayout.newTab()) }
        // Maps the selected index back to its enum value; indices match because the pager items
        // are the same values in the same order.
        viewPager.attachTabLayout(tabLayout) { i -> liveCurrentPage.postValue(PageCallDetailIntro.values()[i]) }

        // Declaration order sets the page order; reordering the enum reorders the pages and moves
        // which page saves the flag.
        BindingAdapters.setItems(viewPager, PageCallDetailIntro.values().toList())
    }

    /**
     * Holds each page's image, title, body text and button label as resource ids.
     */
    enum class PageCallDetailIntro(val imgRes: Int, val title: Int, val content: Int, val button: Int) {
        page1(R.drawable.img_guide_01, R.string.guide_1_1, R.string.guide_1_2, R.string.next),
        page2(R.drawable.img_guide_02, R.string.guide_2_1, R.string.guide_2_2, R.string.next),
        page3(R.drawable.img_guide_03, R.string.guide_3_1, R.string.guide_3_2, R.string.confirm)
    }

    companion object {
        fun getInstance() = CallDetailIntroBottomSheetFragment()
    }
}
