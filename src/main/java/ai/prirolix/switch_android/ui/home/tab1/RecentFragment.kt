/*
 * Shows the calls home tab: a horizontal banner strip picked by region and view-model flags, and a
 * three-page pager of call lists tied to a tab layout. onBind wires the layout, fills the banners,
 * links the pager to listFilter, and subscribes each page's repository subject through buildPage
 * to an updater on the main thread. runOnResume refreshes usage and alarm data and installs
 * fallbackAction on the shared MainViewModel. That action unfavorites or deletes the ids in
 * selectedItems, depending on the current listFilter. listFilter decides both the visible page and
 * the shared contactSort value.
 */
package ai.prirolix.switch_android.ui.home.tab1

import app.textutil.ActionConsumer
import app.callbacks.RxActionConsumer
import ui.adapter.ListAdapter
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.MainViewModel
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import app.events.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.redbible.baseview.BaseDataBindingFragment as BaseFragment
import recent.AbsentListUpdater
import recent.CallForwardingBannerAction
import recent.CallbotClickAction
import recent.DeleteSelectedAction
import recent.FavoriteListUpdater
import recent.InviteReferralBannerAction
import recent.RecentListUpdater
import recent.SampleCallBannerAction
import recent.ShortcutItemBinder
import recent.TabListBinder
import recent.TabSelectedListener
import recent.TutorialBannerAction
import recent.UnfavoriteAction
import com.bumptech.glide.Glide
import app.data.CallIdsFunction
import app.data.CallbackConsumer
import app.databinding.HomeTabsBinding
import app.rx.addTo
import ui.adapter.setItems
import io.reactivex.Observable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.PrefKey
import app.callactions.CallDetailConsumer as ProgressDialogObserver
import ui.DialogHolder
import app.textutil.AppTextUtils
import app.textutil.attachTabLayout
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

@Suppress("DEPRECATION")
class RecentFragment : BaseFragment<HomeTabsBinding>(
    layoutResourceId = R.layout.fragment_tab1
) {
    // Each page's list, once TabListBinder has bound it
    var recentList: RecyclerView? = null
    var absentList: RecyclerView? = null
    var favoriteList: RecyclerView? = null

    /**
     * Logs the "RecentActivity" analytics event each time the base class runs setupProperties.
     */
    override fun setupProperties(instance: Bundle?) {
        super.setupProperties(instance)
        AnalyticsTracker.trackEvent(MyApplication.instance, "RecentActivity")
    }

    /**
     * Koin scopes tab1ViewModel to this fragment, while mainViewModel and tab4ViewModel are shared
     * with the host activity, so values such as isEnabled and contactSort are seen outside this
     * tab.
     */
    val tab1ViewModel: Tab1ViewModel by viewModel()
    val mainViewModel: MainViewModel by sharedViewModel()
    val tab4ViewModel: Tab4ViewModel by sharedViewModel()

    /**
     * Starts true to match the strip's untranslated position; the guard below skips the animation
     * when the state does not change. Hiding moves the strip up by its own height, so a 240 px
     * strip goes to translationY -240; a strip not yet laid out has height 0 and does not move.
     */
    private var tabBarVisible = true
    fun setTabBarVisible(visible: Boolean) {
        if (tabBarVisible != visible) {
            tabBarVisible = visible
            if (visible) {
                binding.itemRecyclerView.animate().translationY(0f)
            } else {
                binding.itemRecyclerView.animate()
                    .translationY(-binding.itemRecyclerView.height.toFloat())
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 105 with RESULT_OK reloads all calls; other results are ignored. The
        // reload is added to the fragment with addTo(this).
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            tab1ViewModel.repository.loadAllCalls().subscribe().addTo(this)
        }
    }

    /**
     * The view model gets the base back handling as a lambda and decides whether to call it.
     */
    override fun onBackPressed(): Boolean = tab1ViewModel.handleBackPressed { super.onBackPressed() }

    /**
     * Binds this fragment and both view models into the layout before any observers are
     * registered.
     */
    override fun onBind(binding: HomeTabsBinding) {
        binding.setTab1Handler(this)
        binding.setTab1ViewModel(tab1ViewModel)
        binding.setTab4ViewModel(tab4ViewModel)
        tab1ViewModel.bindLifecycle(this)

        // Glide scopes the request to homeImage, so it follows that view's lifecycle.
        Glide.with(binding.homeImage).load(R.raw.crown_badge).into(binding.homeImage)

        // The banner strip scrolls horizontally and has a single item type, NewbiBanner, rendered
        // by ShortcutItemBinder.
        val y: RecyclerView = binding.itemRecyclerView
        y.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        y.adapter = ListAdapter<Any>().apply { addType(ListAdapter.ItemType<NewbiBanner>(R.layout.list_newbi_banner, ShortcutItemBinder)) }

        // The region comes from the default locale's country, but the Japan preference is checked
        // first and overrides it.
        val isKorean: Boolean = (Locale.getDefault().country == "KR")
        val onReferral = InviteReferralBannerAction(this)
        val onBanner01 = TutorialBannerAction(this)
        val onBanner02 = SampleCallBannerAction(this)
        val onBanner03 = CallbotClickAction(this)
        val onBanner04 = CallForwardingBannerAction(this)
        // Branches are tried in order, and the first match wins: Japan gives four _ja banners with
        // no referral. Full banners give referral plus banners 01 to 04. Basic banners give only
        // 01 to 03. Otherwise the strip shows referral plus 01 to 03. Because full is tested
        // before basic, full wins when both flags are true. For example, a US locale with only
        // showBasicBanners true shows the three _en banners.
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
        } else if (!isKorean) {
            // Fallback when neither banner flag is set, for a non-KR locale.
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
        // Page index is the enum ordinal: RECENTLY 0, ABSENT 1, FAVORITE 2. This matches the tab
        // order because both iterate ListFilter.values().
        tab1ViewModel.listFilter.observe(viewLifecycleOwner, Observer { pager.currentItem = it.ordinal })
        // While editing, the main tab bar shows the delete button (unselect on the favorite page)
        tab1ViewModel.selectMode.observe(viewLifecycleOwner, Observer { mainViewModel.isEnabled.value = it })
        // The shared contactSort mirrors every listFilter change, so the main screen knows which
        // page the delete button acts on.
        tab1ViewModel.listFilter.observe(viewLifecycleOwner, Observer { mainViewModel.contactSort.value = it })
        // Set to the number of filters (3), so every page stays alive and each page's list stays
        // bound while switching tabs.
        pager.offscreenPageLimit = ListFilter.values().size
        // Each pager item is a ListFilter value, rendered by TabListBinder.
        pager.adapter = ListAdapter<Any>().apply {
            addType(
                ListAdapter.ItemType<ListFilter>(
                    R.layout.list_call_pager,
                    TabListBinder(this@RecentFragment)
                )
            )
        }
        val z = binding.tabLayout
        ListFilter.values().forEach { z.addTab(z.newTab().setText(it.titleRes)) }
        // Tab titles come from each filter's titleRes; attachTabLayout links tab selection with
        // the pager through TabSelectedListener.
        pager.attachTabLayout(z, TabSelectedListener(this@RecentFragment, binding))

        // Each page follows the same pipeline: its repository subject's emissions are turned into
        // page data by buildPage with the page's filter. They are then moved to the main thread,
        // because the updaters touch views, and the subscription is added to the view model with
        // addTo.
        run {
            val model = tab1ViewModel
            val response = RecentListUpdater(this)
            model.repository.recentSubject
                .map { model.buildPage(ListFilter.RECENTLY, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response).addTo(model)
        }
        run {
            val model = tab1ViewModel
            val response = AbsentListUpdater(this)
            model.repository.absentSubject
                .map { model.buildPage(ListFilter.ABSENT, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response).addTo(model)
        }
        run {
            val model = tab1ViewModel
            val response = FavoriteListUpdater(this)
            model.repository.favoriteSubject
                .map { model.buildPage(ListFilter.FAVORITE, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response).addTo(model)
        }

        // This is registered after the list subscriptions are set up: a new example call redraws
        // the recent page.
        tab1ViewModel.focusedCall.observe(viewLifecycleOwner, Observer {
            // Pushes the recent subject's current value again so the recent page is rebuilt.
            // LiveData delivers any existing value as soon as this observer is registered, so
            // recentSubject must already hold a value, or the !! throws.
            tab1ViewModel.repository.recentSubject.onNext(tab1ViewModel.repository.recentSubject.value!!)
        })
    }

    /**
     * Runs on every resume and replaces fallbackAction each time, so the closure always captures
     * this fragment instance.
     */
    override fun runOnResume() {
        super.runOnResume()
        tab4ViewModel.fetchUsage()
        // The notice card shows the newest of the user's alarms (the list the alarms screen loads)
        tab4ViewModel.authRepository.getAlarm(2, tab4ViewModel.cachedRepository.userId)
            .subscribe({ tab4ViewModel.alarm.postValue(it.maxByOrNull { alarm -> alarm.createdAt }) }, ActionConsumer.errorConsumer).addTo(tab4ViewModel)
        // A null shared value counts as disabled.
        tab1ViewModel.isEnabled = mainViewModel.isEnabled.value == true
        // listFilter is read when the action runs, not when it is installed; a null filter falls
        // through to the delete branch.
        mainViewModel.fallbackAction = {
            when (tab1ViewModel.listFilter.value ?: ListFilter.RECENTLY) {
                ListFilter.FAVORITE -> {
                    // With nothing selected on the favorite page, only a toast is shown.
                    if (tab1ViewModel.selectedItems.value.isNullOrEmpty()) {
                        AppTextUtils.showToastLogged(
                            getString(R.string.selectToUnselect)
                        )
                    } else {
                        val context = requireContext()
                        // replace any leftover progress dialog with a new one
                        val shownDialog = DialogHolder.dialog
                        // A new progress dialog is created only when none exists or the existing
                        // one is hidden; a dialog already showing is left in place. Both the
                        // dismiss and the new dialog are posted to the main thread.
                        if (shownDialog == null || !shownDialog.isShowing) {
                            DialogHolder.dialog?.let {
                                Observable.just(it).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
                            }
                            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(ProgressDialogObserver(context, true))
                        }
                        val viewModel = tab1ViewModel
                        val action = UnfavoriteAction(this)
                        val value: List<String> = viewModel.selectedItems.value!!
                        if (value.isEmpty()) {
                            action(false)
                        } else {
                            // One setFavorite(id, false) call runs per selected id. takeLast(1)
                            // passes only the final result once the merged stream completes, so
                            // three ids still reach the consumer once. After a 300 ms delay, a
                            // reload of all calls is started without waiting, then
                            // CallbackConsumer runs on the main thread.
                            Observable.fromIterable(value)
                                .flatMap { id -> viewModel.repository.setFavorite(id, false) }
                                .takeLast(1)
                                .delay(300L, TimeUnit.MILLISECONDS)
                                .doOnNext { viewModel.repository.loadAllCalls().subscribe() }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(CallbackConsumer(viewModel, action))
                                .addTo(viewModel)
                        }
                    }
                }
                else -> {
                    // Covers the recent and absent pages.
                    val calls = tab1ViewModel.selectedItems.value
                    if (calls.isNullOrEmpty()) {
                        AppTextUtils.showToastLogged(
                            getString(R.string.selectToDelete)
                        )
                    } else {
                        val viewModel = tab1ViewModel
                        val action = DeleteSelectedAction(this)
                        var selection: List<String> = viewModel.selectedItems.value!!
                        if (selection.isNotEmpty()) {
                            // public calls are never deleted, they only mark the example as deleted
                            if (selection.firstOrNull { it.startsWith("PUBLIC") } != null) {
                                // Clearing focusedCall fires the observer registered in onBind,
                                // which redraws the recent page. The filter then removes every
                                // PUBLIC id, so ["PUBLIC_1", "a", "b"] leaves callIds ["a", "b"].
                                viewModel.focusedCall.postValue(null)
                                viewModel.preferences.put(PrefKey.IS_DELETED_EXAMPLE, true)
                                selection = selection.filter { !it.startsWith("PUBLIC") }
                            }
                            val repository = viewModel.repository
                            val callIds = selection.toTypedArray()
                            // Ensures a token first, then applies CallIdsFunction to it with the
                            // ids and the repository. Each emission removes the same ids from the
                            // repository on the main thread, and completion reports action(true).
                            repository.repositoryToken.ensureToken().flatMap { CallIdsFunction(callIds, repository, 0).apply(it) as Observable<*> }
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext { repository.removeCalls(true, *callIds) }
                                .doOnComplete { action(true) }
                                .subscribe()
                        } else {
                            action(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * One banner in the strip: a drawable resource and the action run on click.
     */
    data class NewbiBanner(
        @DrawableRes val img: Int,
        val onClick: () -> Unit
    )

    /**
     * Declaration order sets both the pager page order and the tab order; titleRes is the tab
     * label.
     */
    enum class ListFilter(val titleRes: Int) { RECENTLY(R.string.recentTab), ABSENT(R.string.absentTab), FAVORITE(R.string.favorite) }

    companion object {
        const val NO_FLAGS = 0
    }
}
