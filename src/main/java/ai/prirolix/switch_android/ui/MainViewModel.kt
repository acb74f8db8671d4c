/*
 * Decides which main tab to open from the launching intent, and keeps the dialed number, contact
 * name, enabled flag and contact sort order as LiveData for the views. The init block sets
 * defaults, registers for the messaging token, and starts the token refresh and the contacts
 * subscription, each handed to disposedBy with this view model. resolveStartTab reads the last
 * opened tab from preferences and, for auto-login users, turns a dial, call or deep-link intent
 * into a tab, posting the dialed number along the way. fetchPopUp and isPopUpShown serve the
 * pop-up alarms.
 */
package ai.prirolix.switch_android.ui

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import app.callbacks.CallbackDispatcher
import com.google.firebase.messaging.FirebaseMessaging
import com.redbible.baseview.viewmodel.BaseViewModel
import com.segment.analytics.Properties
import app.data.AuthRepository
import app.data.ChainHelper
import app.model4.Alarm
import app.textutil.ActionConsumer
import app.rx.addTo as disposedBy
import listeners.NavigationConsumer
import listeners.TokenCompleteListener
import app.model3.LiveDataFactory
import app.model2.DeepLinkScreen
import app.model2.MainTab
import app.prefs.ContactManager
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.analytics.Analytics
import ui.PlanDialogs
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds the dialed number and its contact name, the enabled flag and the contact sort order for
 * the main screen, and subscribes to the user and contacts streams for its own lifetime.
 */
class MainViewModel(
    val repositoryCached: UserPrefs,
    val repositoryAuth: AuthRepository,
    val repositoryContacts: ContactManager
) : BaseViewModel() {
    @JvmField
    val dialedNumber = LiveDataFactory.create("")
    @JvmField
    val contactName = LiveDataFactory.create("")

    @JvmField
    val isEnabled = MutableLiveData<Boolean>()

    @JvmField
    val contactSort = MutableLiveData<RecentFragment.ListFilter>()

    lateinit var fallbackAction: () -> Unit

    /**
     * The defaults are set synchronously with setValue, so observers attached later start from a
     * disabled state and the RECENTLY sort.
     */
    init {
        isEnabled.setValue(false)
        contactSort.setValue(RecentFragment.ListFilter.RECENTLY)
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener(this))
        val daisukiUser = repositoryAuth.refreshToken().subscribe()

        daisukiUser.disposedBy(this)

        repositoryContacts.contactsSubject.subscribe(CallbackDispatcher(this)).disposedBy(this)
    }

    fun resolveStartTab(
        intent: Intent?,
        activity: BaseDataBindingActivity<*>,
        fallbackAction: () -> Unit
    ): MainTab {
        // The stored index must lie within MainTab.values(); with nothing stored it is 0, the
        // first tab, which every path that picks no tab returns.
        val lastOpened =
            MainTab.values()[repositoryCached.getTyped(PrefKey.LAST_TAB_INDEX, 0)]

        // Without auto-login the intent is never read: fallbackAction runs and the last opened tab
        // is returned.
        if (repositoryCached.isAutoLogin) {
            intent?.let {

                // Takes the piece after the first colon, so tel:0101234 gives 0101234; a null data
                // becomes the text null, which has no colon and gives an empty number.
                val phoneNumber = it.data.toString().split(":").let { phoneNumber ->
                    if (phoneNumber.size >= 2) phoneNumber[1] else ""
                }

                // VIEW and DIAL intents return here, before the deep-link mapping below, so only
                // other actions reach that mapping.
                when (it.action) {
                    Intent.ACTION_VIEW, Intent.ACTION_DIAL -> {
                        dialedNumber.postValue(phoneNumber)
                        Analytics.track(
                            "Outbound call in appschema",
                            Properties().apply {
                                putValue("to", phoneNumber)
                                putValue("type", "DIAL")
                            }
                        )

                        return MainTab.Keypad
                    }
                    Intent.ACTION_CALL -> {
                        dialedNumber.postValue(phoneNumber)
                        // A CALL intent opens the subscription dialog for the number and keeps the
                        // last opened tab instead of switching to the keypad.
                        PlanDialogs.showSubscriptionDialog(phoneNumber, activity)
                        Analytics.track(
                            "Outbound call in appschema",
                            Properties().apply {
                                putValue("to", phoneNumber)
                                putValue("type", "CALL")
                            }
                        )

                        return lastOpened
                    }
                }

                // Known deep-link screens map to a tab; any other data goes to
                // DeepLinkScreen.navigate, and with no data the when falls through to the final
                // return.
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

    fun isPopUpShown(id: String): Boolean =
        id in repositoryCached.getStringList(PrefKey.RECENT_EVENT_POPUP_IDS)

    fun fetchPopUp(
        onNext: (Alarm) -> Unit
    ) {
        // Results arrive on the main thread and each reaches onNext through NavigationConsumer;
        // errors go to the shared error consumer, and the subscription is handed to disposedBy
        // with this view model.
        ChainHelper
            .mapItem<Alarm>(repositoryAuth, 8, repositoryAuth.repositoryToken.ensureToken())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NavigationConsumer(onNext),
                ActionConsumer.errorConsumer).disposedBy(this)
    }
}
