/*
 * Shows the tutorial as swipeable pages in a ViewPager2, with the page set picked from the user's
 * server and the device country. onBind sets up the adapter and the page-change listener and logs
 * the first page view. finish is overridden, so closing can first show a confirmation dialog whose
 * wording depends on whether the last page was reached. Only that dialog's confirm action really
 * finishes the activity.
 */
package ai.prirolix.switch_android.ui.home

import ui.adapter.DataBindingAdapter
import ai.prirolix.switch_android.BR
import ai.prirolix.switch_android.R
import android.app.Activity
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import com.segment.analytics.Properties
import app.prefs.UserPrefs
import app.databinding.TutorialBinding
import app.events.BasicDialog as CommonDialog
import java.util.Locale
import app.model3.Tutorial
import org.koin.android.ext.android.inject
import app.analytics.Analytics as AnalyticsTracker
import ui2.TutorialPageChangeListener

class TutorialActivity : BaseDataBindingActivity<TutorialBinding>(R.layout.activity_tutorial, true) {

    @JvmField val isFirstPageShown = MutableLiveData<Boolean>()
    @JvmField val isLastPageShown = MutableLiveData<Boolean>()

    private val localeService: UserPrefs by inject()

    /**
     * The Japan server check comes first, so a Korean-locale device on the Japan server still gets
     * the Japanese pages. Each Tutorial pairs an image with a raw resource.
     */
    @JvmField val tutorialPages: List<Tutorial> =
            if (localeService.isJapanServer) listOf(
                    Tutorial(R.drawable.img_tutorial_ja_01, R.raw.tutorial_com_ja_01),
                    Tutorial(R.drawable.img_tutorial_ja_02, R.raw.tutorial_com_ja_02))
            else if (Locale.getDefault().country == "KR") listOf(
                    Tutorial(R.drawable.img_tutorial_kr_01, R.raw.tutorial_com_kor_01),
                    Tutorial(R.drawable.img_tutorial_kr_02, R.raw.tutorial_com_kor_02))
            else listOf(
                    Tutorial(R.drawable.img_tutorial_en_01, R.raw.tutorial_com_en_01),
                    Tutorial(R.drawable.img_tutorial_en_02, R.raw.tutorial_com_en_02))

    private var showCloseDialog: Boolean = false

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        // With no bundle, the dialog is shown. With a bundle, the "data" flag decides, and a
        // missing flag reads as false.
        showCloseDialog = bundle == null || bundle.getBoolean("data")
    }

    override fun onBind(binding: TutorialBinding) {
        binding.setActivity(this)
        AnalyticsTracker.track("Tutorial Page View", Properties().apply {
            // Only the first page is logged here.
            this["page level"] = 1
        })
        val viewPager = binding.viewPager
        // Setting the limit to the page count keeps every page alive, which is two pages for each
        // list above.
        viewPager.offscreenPageLimit = tutorialPages.size
        val adapter = DataBindingAdapter<Tutorial>()
        adapter.addItemType(DataBindingAdapter.ItemType(R.layout.list_tutorial) { itemBinding: ViewDataBinding, item: Tutorial ->
            itemBinding.setVariable(BR.tutorial, item)
        })
        viewPager.adapter = adapter
        // The listener receives both the pager and this activity.
        val pageCallback = TutorialPageChangeListener(viewPager, this)
        viewPager.registerOnPageChangeCallback(pageCallback)
    }

    override fun finish() {
        // The result is set before any dialog, so RESULT_OK is also returned when the activity
        // closes through the dialog.
        setResult(Activity.RESULT_OK)
        if (showCloseDialog) {
            // With two pages, lastIndex is 1, so being on page index 1 counts as success.
            val isSuccess = binding.viewPager.currentItem >= tutorialPages.lastIndex
            // Calling super.finish directly avoids re-entering this override, which would show the
            // dialog again.
            val closeTutorial = {
                super.finish()
            }
            val dialog = CommonDialog.newInstance(false)
            dialog.setTitle(getString(if (isSuccess) R.string.tutorialSuccessCloseTitle else R.string.tutorialCloseTitle))
            dialog.setContent(getString(if (isSuccess) R.string.tutorialSuccessCloseContent else R.string.tutorialCloseContent))
            // The activity closes only when the dialog is confirmed.
            dialog.setOnConfirm { closeTutorial() }
            dialog.show(supportFragmentManager)
        } else {
            super.finish()
        }
    }
}
