/*
 * Hosts a four-tab main screen that swaps tab fragments by hiding and showing them in one
 * container, and raises startup dialogs and popups. The starting tab is first read from
 * preferences at construction, then replaced in setupProperties by the view model's choice. onBind
 * shows that tab with selectTab and gives each tab view a TabClickListener carrying its index.
 * selectTab persists the index, marks the tab view and updates currentTab, which back presses then
 * follow. Fragments are added under the tab's name, and restoredTab finds them again by that name
 * after recreation.
 */
package ai.prirolix.switch_android.ui

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import app.analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.redbible.baseview.BaseDataBindingActivity as BaseActivity
import app.callbacks.DismissWelcomeAction
import app.callbacks.PopUpCancelAction
import app.callbacks.PopUpConfirmAction
import app.callbacks.RenewAction
import app.callbacks.ShowPopUpAction
import app.callbacks.TabClickListener
import com.segment.analytics.Properties
import app.databinding.MainActivityBinding as ActivityMainBinding
import app.events.BasicDialog
import home.fragments.Tab4Fragment
import app.model4.Alarm
import app.model2.MainTab
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.number.AreaCodeFragment as CountryPickerDialog
import ui.SelectNumberAction
import ui.SelectedNumberLambda
import ui2.NotiTwoButtonDialogFragment
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.contacts.ContactsFragment as Tab2Fragment
import app.ui.KeypadFragment as Tab3Fragment
import app.textutil.AppTextUtils

class MainActivity : BaseActivity<ActivityMainBinding>(R.layout.activity_main) {

    private val mainViewModel: MainViewModel by viewModel()
    private val tab4ViewModel: Tab4ViewModel by viewModel()

    /**
     * Holds the last tab index, the welcome flag, the stored step and the outbound quota read in
     * onBind.
     */
    private val preferences: UserPrefs by inject()

    private val reviewViewModel: ReviewViewModel by viewModel()

    companion object {
        private const val DEFAULT_TAB_INDEX = 0

        // Shows the popup only when mainViewModel.isPopUpShown reports the alarm id as not yet
        // shown. It logs a PopUp event with the alarm name, then hands the activity and alarm to
        // both the cancel and confirm actions. Being in the companion, it takes the activity
        // explicitly and reaches its private view model.
        fun showPopUp(activity: MainActivity, alarm: Alarm) {
            if (!activity.mainViewModel.isPopUpShown(alarm.id)) {
                Analytics.track("PopUp", Properties().apply { put("popup name", alarm.name) })
                val dialog = NotiTwoButtonDialogFragment()
                dialog.setImageUrl(alarm.imgUrl)
                dialog.onCancel = PopUpCancelAction(activity, alarm)
                dialog.onConfirm = PopUpConfirmAction(activity, alarm)
                dialog.show(activity.supportFragmentManager)
            }
        }
    }

    private val tabFragments by lazy {
        // A recreated screen reuses the tab fragments the manager restored (added under the tab's
        // name)
        listOf(
            restoredTab(MainTab.Recent) ?: RecentFragment(),
            restoredTab(MainTab.Contacts) ?: Tab2Fragment(),
            restoredTab(MainTab.Keypad) ?: Tab3Fragment(),
            restoredTab(MainTab.MyInfo) ?: Tab4Fragment()
        )
    }

    /**
     * A missing tag or a fragment of another type yields null, so the caller builds a new
     * fragment.
     */
    private inline fun <reified T> restoredTab(tab: MainTab) = supportFragmentManager.findFragmentByTag(tab.name) as? T
    /**
     * The ordinal indexes both four-entry lists, so any tab passed around must have an ordinal
     * from 0 to 3, in the same order as tabFragments.
     */
    private var currentTab: MainTab

    init {
        // With nothing stored, the default 0 picks MainTab.values()[0]. setupProperties later
        // overwrites this value.
        val indexTab = preferences.get(PrefKey.LAST_TAB_INDEX, DEFAULT_TAB_INDEX)
        currentTab = MainTab.values()[indexTab as Int]
    }

    /**
     * Same order as tabFragments, so index 2 is both the third tab view and the third fragment.
     */
    private fun getTabViews(): List<View> =
        listOf(binding.firstTab, binding.secondTab, binding.thirdTab, binding.fourthTab)

    /**
     * Code 102 or 103 with RESULT_OK is handled here and not forwarded. Any other combination,
     * including 102 with a cancelled result, goes to all four tab fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 102 && resultCode == RESULT_OK -> {
                ActivityNavigator(this, null).toReferral().start()
            }
            requestCode == 103 && resultCode == RESULT_OK -> {
                mainViewModel.fetchPopUp {
                    showPopUp(this, it)
                }
            }
            else -> tabFragments.forEach { f -> f.onActivityResult(requestCode, resultCode, data) }
        }
    }

    override fun onBackPressed() {
        // The activity's default back handling runs only when the current tab's fragment returns
        // true.
        if (tabFragments[currentTab.ordinal].onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onBind(binding: ActivityMainBinding): Unit = with(binding) onBind@{
        setActivity(this@MainActivity)
        setViewModel(mainViewModel)

        mainViewModel.bindLifecycle(this@MainActivity)

        MyApplication.setUpSession(preferences.getAccessToken(), null)

        // Show the initial tab
        selectTab(currentTab)

        // Set tab's action
        getTabViews().forEachIndexed { index, view ->
            view.setOnClickListener(TabClickListener(this@MainActivity, index))
        }

        // The flag is written before the dialog is shown, so the welcome dialog appears once. On
        // that run, popups are not fetched here.
        if (!preferences.get(PrefKey.IS_SHOW_WELCOME_DIALOG, false)) {
            preferences.put(PrefKey.IS_SHOW_WELCOME_DIALOG, true)
            val dialog = BasicDialog.newInstance(false).apply {
                this.setCancelable(false)
                this.setTitle(this@MainActivity.getString(R.string.welcomeSwitchTitle))
                this.setContent(this@MainActivity.getString(R.string.welcomeSwitchContent))
                this.setOnConfirm(DismissWelcomeAction(this@MainActivity))
            }
            dialog.show(supportFragmentManager)
        } else {
            mainViewModel.fetchPopUp(ShowPopUpAction(this@MainActivity))
        }

        // Dialog to show depends on the ordinal of the stored step
        when (preferences.getStep().ordinal) {
            // The renew dialog appears only when both conditions hold: no remaining outbound calls
            // (zero or negative) and no unlimited plan.
            5 -> {
                if (preferences.remainedOutbound <= 0 && !preferences.isUnlimited) {
                    val dialog = BasicDialog().apply {
                        this.setTitle(this@MainActivity.getString(R.string.renewYourSubscriptionTitle))
                        this.setMessage(this@MainActivity.getString(R.string.renewYourSubscriptionMessage))
                        this.setButtonText(this@MainActivity.getString(R.string.renewPlan))
                        this.setOnConfirm(RenewAction(this@MainActivity))
                    }
                    // Show the dialog
                    dialog.show(supportFragmentManager)
                }
            }

            6 -> {
                // Passes the chosen name, together with the activity, to
                // SelectedNumberLambda.instance.
                showCountryPicker { SelectedNumberLambda.instance(it, this@MainActivity) }
            }

            7 -> {
                val dialog = BasicDialog.newInstance(false).apply {
                    this.setTitle(this@MainActivity.getString(R.string.getSwitchNumberLastStepDialogTitle))
                    this.setContent(this@MainActivity.getString(R.string.getSwitchNumberLastStepDialogContent))
                    this.setButtonText(this@MainActivity.getString(R.string.selectNumber))
                    this.setOnConfirm(SelectNumberAction(supportFragmentManager))
                }
                dialog.show(supportFragmentManager)
            }

            else -> {}
        }
    }

    /**
     * The action runs later, once per selection the picker reports, not when the picker is shown.
     */
    private fun showCountryPicker(action: (name: String) -> Unit) {
        val picker = CountryPickerDialog.newInstance("US")
        picker.setOnNumberSelected {
            action(it)
        }
        picker.show(supportFragmentManager)
    }

    /**
     * Stores the ordinal first, so the next construction starts from it. It then hides every
     * fragment the manager holds, not only the tab fragments. Next it shows the target fragment if
     * it is already added, otherwise it adds it under tab.name for restoredTab. Screen tracking
     * happens only on the show branch. Example: ordinal 1 selects the second view and the second
     * fragment.
     */
    fun selectTab(tab: MainTab) {
        preferences.put(PrefKey.LAST_TAB_INDEX, tab.ordinal)
        val tabViews = getTabViews()
        tabViews.forEach { it.isSelected = false }
        tabViews[tab.ordinal].isSelected = true

        val fragment = tabFragments[tab.ordinal]

        val fragments = supportFragmentManager.fragments
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { transaction.hide(it) }

        if (fragment.isAdded) {
            Analytics.track(tab.screenName(), null)
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fragment, fragment, tab.name)
        }
        // commit only schedules the transaction, so isAdded can remain false until the manager
        // runs it.
        transaction.commit()
        currentTab = tab
    }

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        // Replaces the tab chosen in init with the one resolveStartTab derives from the launching
        // intent. The lambda shows a login-required toast and starts login from the application
        // context.
        currentTab = mainViewModel.resolveStartTab(intent, this) {
            AppTextUtils.showToast(getString(R.string.needToLogin))
            ActivityNavigator(MyApplication.instance(), null).toLogin().start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume. Whether the review prompt appears is left to the view model.
        reviewViewModel.showReviewIfNeeded(this)
    }
}
