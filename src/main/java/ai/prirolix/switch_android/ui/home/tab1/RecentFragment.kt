package ai.prirolix.switch_android.ui.home.tab1

import adapter.ListAdapter
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.MainViewModel
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import callbacks.AbsentCallsCallback
import callbacks.CallListConsumer
import callbacks.CallListMapper
import callbacks.CallPageBinder
import callbacks.DeleteResultCallback
import callbacks.FavoriteCallsCallback
import callbacks.InvokeCallbackAction
import callbacks.NewbiBannerBinder
import callbacks.RecentBanner01Click
import callbacks.RecentBanner02Click
import callbacks.RecentBanner03Click
import callbacks.RecentBanner04Click
import callbacks.RecentCallsCallback
import callbacks.ReferralBannerClick
import callbacks.StateObserver
import callbacks.TabConfigurator
import callbacks.UnfavoriteResultCallback
import com.bumptech.glide.Glide
import app.data.CallIdsFunction
import app.data.CallbackConsumer
import app.data.SharedFunctions
import app.databinding.HomeTabsBinding
import dialog.DismissDialogConsumer
import ext.addTo
import ext.setItems
import m7.m_2
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.PrefKey
import progress.ProgressDialogObserver
import rx.ResponseConsumer
import ui.DialogHolder
import app.textutil.AppTextUtils
import util.ErrorConsumer
import util.attachTabLayout
import java.util.Locale
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class RecentFragment : BaseFragment<HomeTabsBinding>(
    layoutResourceId = R.layout.fragment_tab1
) {
    lateinit var recentList: RecyclerView
    lateinit var absentList: RecyclerView
    lateinit var favoriteList: RecyclerView

    override fun setupProperties(instance: Bundle?) {
        super.setupProperties(instance)
        Analytics.logScreen(MyApplication.instance, "RecentActivity")
    }

    val tab1ViewModel: Tab1ViewModel by viewModel()
    val mainViewModel: MainViewModel by sharedViewModel()
    val tab4ViewModel: Tab4ViewModel by sharedViewModel()

    private var tabBarVisible = true
    private fun setTabBarVisible(visible: Boolean) {
        // Calling this with the current state does nothing, so an animation already running is not
        // restarted.
        if (tabBarVisible != visible) {
            tabBarVisible = visible
            if (visible) {
                binding.itemRecyclerView.animate().translationY(0f)
            } else {
                // The list moves up by its own height. Before the first layout the height is 0, so
                // hiding it then has no visible effect.
                binding.itemRecyclerView.animate()
                    .translationY(-binding.itemRecyclerView.height.toFloat())
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 105 with RESULT_OK reloads all calls. A cancelled result leaves the lists
        // as they are.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            tab1ViewModel.repository.loadAllCalls().p().addTo(this)
        }
    }

    /**
     * The view model decides whether to handle back itself. It gets the default handling as a
     * lambda to fall back on.
     */
    override fun onBackPressed(): Boolean = tab1ViewModel.handleBackPressed { super.onBackPressed() }

    override fun onBind(binding: HomeTabsBinding) {
        binding.tab1Handler = this
        binding.tab1ViewModel = tab1ViewModel
        binding.tab4ViewModel = tab4ViewModel
        tab1ViewModel.bindLifecycle(this)

        Glide.with(binding.imgCrown).load(R.raw.crown_badge).into(binding.imgCrown)

        val y: RecyclerView = binding.itemRecyclerView
        y.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        y.adapter = ListAdapter<Any>().apply { addType(ListAdapter.ItemType<Any>(R.layout.list_newbi_banner, NewbiBannerBinder.INSTANCE)) }

        // The default locale's country code decides between the Korean images and the _en images
        // in the branches below.
        val isKorean: Boolean = (Locale.getDefault().country == "KR")
        val onReferral = ReferralBannerClick(this)
        val onBanner01 = RecentBanner01Click(this)
        val onBanner02 = RecentBanner02Click(this)
        val onBanner03 = RecentBanner03Click(this)
        val onBanner04 = RecentBanner04Click(this)
        // The Japan check comes first. Those users always get the four Japanese banners, whatever
        // showFullBanners or showBasicBanners return.
        if (tab1ViewModel.preferences.isJapan()) {
            y.setItems(
                listOf(
                    NewbiBanner(R.drawable.img_recent_banner_01_ja, onBanner01),
                    NewbiBanner(R.drawable.img_recent_banner_02_ja, onBanner02),
                    NewbiBanner(R.drawable.img_recent_banner_03_ja, onBanner03),
                    NewbiBanner(R.drawable.img_recent_banner_04_ja, onBanner04)
                )
            )
        } else if (tab1ViewModel.showFullBanners() && isKorean) {
            y.setItems(
                listOf(
                    NewbiBanner(R.drawable.img_recent_banner_referral, onReferral),
                    NewbiBanner(R.drawable.img_recent_banner_01, onBanner01),
                    NewbiBanner(R.drawable.img_recent_banner_02, onBanner02),
                    NewbiBanner(R.drawable.img_recent_banner_03, onBanner03),
                    NewbiBanner(R.drawable.img_recent_banner_04, onBanner04)
                )
            )
        } else if (tab1ViewModel.showFullBanners() && !isKorean) {
            y.setItems(
                listOf(
                    NewbiBanner(R.drawable.img_recent_banner_referral_en, onReferral),
                    NewbiBanner(R.drawable.img_recent_banner_01_en, onBanner01),
                    NewbiBanner(R.drawable.img_recent_banner_02_en, onBanner02),
                    NewbiBanner(R.drawable.img_recent_banner_03_en, onBanner03),
                    NewbiBanner(R.drawable.img_recent_banner_04_en, onBanner04)
                )
            )
        } else if (tab1ViewModel.showBasicBanners() && isKorean) {
            y.setItems(
                listOf(
                    NewbiBanner(R.drawable.img_recent_banner_01, onBanner01),
                    NewbiBanner(R.drawable.img_recent_banner_02, onBanner02),
                    NewbiBanner(R.drawable.img_recent_banner_03, onBanner03)
                )
            )
        } else if (tab1ViewModel.showBasicBanners() && !isKorean) {
            y.setItems(
                listOf(
                    NewbiBanner(R.drawable.img_recent_banner_01_en, onBanner01),
                    NewbiBanner(R.drawable.img_recent_banner_02_en, onBanner02),
                    NewbiBanner(R.drawable.img_recent_banner_03_en, onBanner03)
                )
            )
        } else if (tab1ViewModel.preferences.isReferralUsed() || !isKorean) {
            y.setItems(
                listOf(
                    NewbiBanner(R.drawable.img_recent_banner_referral_en, onReferral),
                    NewbiBanner(R.drawable.img_recent_banner_01_en, onBanner01),
                    NewbiBanner(R.drawable.img_recent_banner_02_en, onBanner02),
                    NewbiBanner(R.drawable.img_recent_banner_03_en, onBanner03)
                )
            )
        } else {
            y.setItems(
                listOf(
                    NewbiBanner(R.drawable.img_recent_banner_referral, onReferral),
                    NewbiBanner(R.drawable.img_recent_banner_01, onBanner01),
                    NewbiBanner(R.drawable.img_recent_banner_02, onBanner02),
                    NewbiBanner(R.drawable.img_recent_banner_03, onBanner03)
                )
            )
        }

        val pager = binding.viewPager
        tab1ViewModel.listFilter.f(StateObserver(this, 1))
        // Keeps every filter page alive at once (one per ListFilter value, three now), so
        // switching tabs does not recreate the page lists.
        pager.offscreenPageLimit = ListFilter.values().size
        pager.adapter = ListAdapter<Any>().apply {
            addType(
                ListAdapter.ItemType<Any>(
                    R.layout.list_call_pager,
                    CallPageBinder(this@RecentFragment)
                )
            )
        }
        val z = binding.tabLayout
        pager.attachTabLayout(z, TabConfigurator(this@RecentFragment, binding))

        // Recent, absent and favorite calls each get their own subscription. Each one is tied to
        // the view model through addTo rather than to this fragment.
        run {
            val model = tab1ViewModel
            val response = RecentCallsCallback(this)
            model.repository.recentCalls
                .n(CallListMapper(model, 2))
                .o(n7.a_2.a())
                .r(ResponseConsumer(response, 8), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4).addTo(model)
        }
        run {
            val model = tab1ViewModel
            val response = AbsentCallsCallback(this)
            model.repository.absentCalls
                .n(CallListMapper(model, 1))
                .o(n7.a_2.a())
                .r(ResponseConsumer(response, 7), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4).addTo(model)
        }
        run {
            val model = tab1ViewModel
            val response = FavoriteCallsCallback(this)
            model.repository.favoriteCalls
                .n(CallListMapper(model, 4))
                .o(n7.a_2.a())
                .r(ResponseConsumer(response, 9), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4).addTo(model)
        }

        // This is registered after the list subscriptions are set up.
        tab1ViewModel.focusedCall.f(StateObserver(this, 0))
    }

    override fun runOnResume() {
        super.runOnResume()
        tab4ViewModel.refresh()
        // The enabled flag is copied again on each resume, so a change made while the fragment was
        // paused shows up on return.
        tab1ViewModel.isEnabled = mainViewModel.isEnabled
        // This is reassigned on every resume so the action captures this fragment and its current
        // view models.
        mainViewModel.fallbackAction = {
            when (tab1ViewModel.listFilter.d() ?: ListFilter.RECENTLY) {
                ListFilter.FAVORITE -> {
                    if (tab1ViewModel.selectedCallIds.d().isNullOrEmpty()) {
                        AppTextUtils.showToastLogged(
                            getString(R.string.selectToUnselect)
                        )
                    } else {
                        val context = requireContext()
                        // replace any leftover progress dialog with a new one
                        val shownDialog = DialogHolder.dialog
                        // A progress dialog that is still showing is left as it is, so a second
                        // one is never stacked on top. A stale one that is no longer showing is
                        // dismissed before a new one opens.
                        if (shownDialog == null || !shownDialog.isShowing) {
                            DialogHolder.dialog?.let {
                                m_2.m(it).o(n7.a_2.a())
                                    .r(DismissDialogConsumer.INSTANCE, ErrorConsumer.INSTANCE, t7.a_2.c, t7.a_2.d_4)
                            }
                            m_2.m(1).o(n7.a_2.a()).q(ProgressDialogObserver(context, true))
                        }
                        val viewModel = tab1ViewModel
                        val action = UnfavoriteResultCallback(this)
                        // Non-null here because the check above only reaches this branch when the
                        // selection was non-empty.
                        val value: List<String> = viewModel.selectedCallIds.d()!!
                        if (value.isEmpty()) {
                            action(false)
                        } else {
                            m_2.j(value)
                                .i(SharedFunctions.DEFAULT_LIST_WRAPPER)
                                .n(CallListMapper(viewModel, 0))
                                .u(1)
                                .e(300L, TimeUnit.MILLISECONDS)
                                .g(CallListConsumer(viewModel, 1), t7.a_2.d_4, t7.a_2.c, t7.a_2.c)
                                .o(n7.a_2.a())
                                .r(CallbackConsumer(viewModel, action), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4)
                                .addTo(viewModel)
                        }
                    }
                }
                else -> {
                    val calls = tab1ViewModel.selectedCallIds.d()
                    if (calls.isNullOrEmpty()) {
                        AppTextUtils.showToastLogged(
                            getString(R.string.selectToDelete)
                        )
                    } else {
                        val viewModel = tab1ViewModel
                        val action = DeleteResultCallback(this)
                        // This is a var so the PUBLIC ids can be filtered out of it below.
                        var selection: List<String> = viewModel.selectedCallIds.d()!!
                        if (selection.isNotEmpty()) {
                            // public calls are never deleted, they only mark the example as deleted
                            if (selection.firstOrNull { it.startsWith("PUBLIC") } != null) {
                                viewModel.focusedCall.k(null)
                                viewModel.preferences.put(PrefKey.IS_DELETED_EXAMPLE, true)
                                selection = selection.filter { !it.startsWith("PUBLIC") }
                            }
                            val repository = viewModel.repository
                            val callIds = selection.toTypedArray()
                            repository.session.get().d(CallIdsFunction(callIds, repository, 1))
                                .o(n7.a_2.a())
                                .g(CallListConsumer(viewModel, 0), t7.a_2.d_4, t7.a_2.c, t7.a_2.c)
                                .g(t7.a_2.d_4, t7.a_2.d_4, InvokeCallbackAction(action, 0), t7.a_2.c)
                                .p()
                        } else {
                            action(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * A banner page holds a drawable resource and the handler that runs when it is tapped.
     */
    data class NewbiBanner(
        @DrawableRes val img: Int,
        val onClick: () -> Unit
    )

    /**
     * The declaration order is the page order. Adding a value also raises the pager's offscreen
     * page limit.
     */
    enum class ListFilter { RECENTLY, ABSENT, FAVORITE }

    companion object {
        const val NO_FLAGS = 0
    }
}
