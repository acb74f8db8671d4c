package ai.prirolix.switch_android.ui

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import android.content.Intent
import androidx.lifecycle.r_2
import base.BaseDataBindingActivity
import callbacks.CallbackDispatcher
import com.google.firebase.messaging.FirebaseMessaging
import com.redbible.baseview.viewmodel.BaseViewModel
import com.segment.analytics.Properties
import app.data.AuthRepository
import app.data.ChainHelper
import app.model4.Alarm
import app.textutil.ActionConsumer
import extensions.disposedBy
import listeners.NavigationConsumer
import listeners.TokenCompleteListener
import app.model3.LiveDataFactory
import app.model2.DeepLinkScreen
import app.model2.MainTab
import app.prefs.ContactManager
import app.prefs.PrefKey
import app.prefs.UserPrefs
import tracking.Analytics
import ui.PlanDialogs

/**
 * Holds the dialed and selected numbers, the enabled flag and the contact sort order for the main
 * screen, and subscribes to the user and contacts streams for its own lifetime.
 */
class MainViewModel(
    val repositoryCached: UserPrefs,
    val repositoryAuth: AuthRepository,
    val repositoryContacts: ContactManager
) : BaseViewModel() {
    val dialedNumber = LiveDataFactory.create("")
    val selectedNumber = LiveDataFactory.create("")

    val isEnabled = r_2<Boolean>()

    val contactSort = r_2<RecentFragment.ListFilter>()

    lateinit var fallbackAction: () -> Unit

    init {
        // Defaults are set before the subscriptions below start, so observers never see these
        // values unset.
        isEnabled.j(false)
        contactSort.j(RecentFragment.ListFilter.RECENTLY)
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener(this, 1))
        val daisukiUser = repositoryAuth.user().p()

        daisukiUser.disposedBy(this)

        repositoryContacts.contactsSubject.r(
            CallbackDispatcher(this),
            t7.a_2.e_4,
            t7.a_2.c,
            t7.a_2.d_4
        ).disposedBy(this)
    }

    fun resolveStartTab(
        intent: Intent?,
        activity: BaseDataBindingActivity<*>,
        fallbackAction: () -> Unit
    ): MainTab {
        // The stored value is used as a MainTab ordinal, so it must be below
        // MainTab.values().size. With no stored value, 0 picks the first tab.
        val lastOpened =
            MainTab.values()[repositoryCached[PrefKey.LAST_TAB_INDEX, 0]]

        // Incoming intents are handled only with auto-login on. Otherwise the fallbackAction
        // parameter runs (not the property of the same name) and the last tab is returned.
        if (repositoryCached.isAutoLogin) {
            intent?.let {

                // The number is the text after the first colon: "tel:0101234" gives "0101234".
                // With no colon, or null data (which prints as "null"), it gives "".
                val phoneNumber = it.data.toString().split(":").let { phoneNumber ->
                    if (phoneNumber.size >= 2) phoneNumber[1] else ""
                }

                // Both call branches return early, so deep-link handling below is skipped for
                // these actions.
                when (it.action) {
                    Intent.ACTION_VIEW, Intent.ACTION_DIAL -> {
                        dialedNumber.k(phoneNumber)
                        Analytics.track(
                            "Outbound call in appschema",
                            Properties().apply {
                                c.put("to", phoneNumber)
                                c.put("type", "DIAL")
                            }
                        )

                        return MainTab.Keypad
                    }
                    Intent.ACTION_CALL -> {
                        dialedNumber.k(phoneNumber)
                        // CALL only pre-fills the number and shows the dialog, and the user stays
                        // on the last tab.
                        PlanDialogs.showSubscriptionDialog(phoneNumber, activity)
                        Analytics.track(
                            "Outbound call in appschema",
                            Properties().apply {
                                c.put("to", phoneNumber)
                                c.put("type", "CALL")
                            }
                        )

                        return lastOpened
                    }
                }

                // Known screens map to a tab. Any other non-null data is passed to navigate() and
                // the last tab is kept. Null data falls through to the final return.
                when (it.data?.let { it1 -> DeepLinkScreen.screenFromUri(it1) }) {
                    DeepLinkScreen.Home ->
                        return MainTab.Recent
                    DeepLinkScreen.Contacts ->
                        return MainTab.Contacts
                    DeepLinkScreen.Keypad ->
                        return MainTab.Keypad
                    DeepLinkScreen.Plan, DeepLinkScreen.MyInfo ->
                        return MainTab.MyInfo
                    else ->
                        it.data?.let { it1 ->
                            DeepLinkScreen.navigate(activity, it1)
                            return lastOpened
                        }
                }
            }
        } else {
            fallbackAction()
        }

        return lastOpened
    }

    fun observeUser(
        onNext: (Alarm) -> Unit
    ) {
        ChainHelper
            .request(repositoryAuth, 8, repositoryAuth.repositoryToken.currentToken())
            .o(n7.a_2.a())
            .r(
                NavigationConsumer(onNext, 0),
                ActionConsumer.errorConsumer,
                t7.a_2.c,
                t7.a_2.d_4
            ).disposedBy(this)
    }
}
