/*
 * Decides what happens when the user tries to place a call, based on flags in UserPrefs, and
 * either shows the matching dialog or starts the call flow. showSubscriptionDialog checks its
 * cases in a fixed order and acts on the first that holds. In order, these are: renew the
 * subscription, pick an area-code number, a last-step number dialog, identity verification, a plan
 * upgrade, or otherwise fetching the repository token, running CallFlowHandler and handing the
 * result to ActionConsumer on the main thread. The activity's fragment manager is used when an
 * activity is given.
 */
package ui

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.call.detail.NoRemainedOutboundBottomFragment
import androidx.fragment.app.FragmentManager
import app.analytics.Analytics
import com.redbible.baseview.BaseDataBindingFragment as BaseFragment
import app.calls.NetworkCallSwitcher
import app.data.ActionConsumer
import app.data.CallFlowHandler
import app.data.CallRepository
import com.redbible.baseview.BaseDataBindingActivity
import app.rx.addTo as lifecycle
import app.events.BasicDialog
import app.events.ConfirmCancelDialog
import app.login.listeners.IdentityVerificationFragment
import app.model2.UserFlag
import app.prefs.UserPrefs
import app.ui.number.AreaCodeFragment
import com.segment.analytics.Properties
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import retrofit2.Response
import org.koin.android.ext.android.get

/**
 * The context is taken once, when the object is first accessed; the services are looked up in Koin
 * at each use.
 */
object PlanDialogs {
    @JvmField
    val appContext = MyApplication.instance
    val callManager get() = MyApplication.instance.get<NetworkCallSwitcher>()
    val preferences get() = MyApplication.instance.get<UserPrefs>()
    val subscriptionService get() = MyApplication.instance.get<CallRepository>()

    /**
     * At least one of activity and fragment must be non-null, or the fragment!! lookups throw a
     * NullPointerException.
     */
    fun showSubscriptionDialog(number: String, activity: BaseDataBindingActivity<*>?=null, fragment: BaseFragment<*>?=null) {
        val fragmentManager = activity?.supportFragmentManager ?: fragment!!.childFragmentManager
        when {
            // This case is checked before the identity and quota cases, so a user with this status
            // and no remaining outbound calls sees the renew dialog and not the upgrade sheet.
            preferences.userStatus == UserFlag.has_twilio_number_off_subscribe && preferences.remainedOutbound <= 0 -> {
                val dialog = ConfirmCancelDialog()
                dialog.title.postValue(appContext.getString(R.string.renewYourSubscriptionTitle))
                dialog.content.postValue(appContext.getString(R.string.renewYourSubscriptionMessage))
                dialog.confirmText.postValue(appContext.getString(R.string.renewPlan))
                dialog.setOnConfirm(CallControl(dialog))
                dialog.show(fragmentManager)
            }
            preferences.userStatus == UserFlag.none_twilio_number_on_subscribe -> {
                val handler = SelectedNumberLambda.instance
                // The picker is fixed to US area codes; a chosen number reaches
                // SelectedNumberLambda through NumberPickedLambda along with the picker's
                // activity.
                val picker = AreaCodeFragment.newInstance("US")
                picker.onNumberSelected = NumberPickedLambda(handler, picker)
                picker.show(fragmentManager)
            }
            preferences.userStatus == UserFlag.none_twilio_number_off_subscribe -> {
                val dialog = BasicDialog.newInstance(isCancelable = false)
                dialog.title.postValue(appContext.getString(R.string.getSwitchNumberLastStepDialogTitle))
                dialog.content.postValue(appContext.getString(R.string.getSwitchNumberLastStepDialogContent))
                dialog.confirmText.postValue(appContext.getString(R.string.selectNumber))
                dialog.setOnConfirm(SelectNumberAction(fragmentManager))
                dialog.show(fragmentManager)
            }
            // The callbot flag is true when the dialed number equals either callbot number of the
            // current server environment.
            !preferences.isIdentityVerified -> {
                showConfirmDialog(fragmentManager, number == preferences.serverEnvironment.callbotNumber || number == preferences.serverEnvironment.altCallbotNumber)
            }
            // Unlimited users skip this quota check; other users with zero or fewer remaining
            // outbound calls get the upgrade sheet, whose button opens the plan screen.
            !preferences.isUnlimited && preferences.remainedOutbound <= 0 -> {
                NoRemainedOutboundBottomFragment.instance.setOnClickPlanUpgrade(OpenPlanLambda(activity, fragment)).show(
                    activity?.supportFragmentManager ?: fragment!!.childFragmentManager
                )
            }
            else -> {
                // The token fetch runs first, then CallFlowHandler is flat-mapped with the
                // argument 5. The success consumer gets the number and the error consumer gets the
                // fragment manager. The subscription is passed to addTo (imported as lifecycle)
                // with the activity or, when there is none, the fragment.
                subscriptionService.repositoryToken
                    .fetch()
                    .flatMap(CallFlowHandler(subscriptionService, 5) as Function<Boolean, Observable<Response<Void>>>)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ActionConsumer(number, activity, fragment),
                        ActionConsumer(fragmentManager, activity, fragment))
                    .lifecycle(activity ?: fragment!!)
            }
        }
    }

    /**
     * Tracks a registration-start event whose location is callbot or outbound. It then opens
     * Japanese number verification on the Japan server, or country selection elsewhere, for a
     * result with code 102 when forResult is set.
     */
    class RegistrationStartLambda(val callbot: Boolean, val fragment: IdentityVerificationFragment, val forResult: Boolean) : () -> Unit{
        override fun invoke(){
            Analytics.track("Phone Number Registration Start", Properties().putValue("location", if(callbot) "callbot" else "outbound"))
            if(preferences.isJapanServer){
                ActivityNavigator(fragment.activity).toVerifyNumberJp().start()
            }else {
                if (forResult) {
                    ActivityNavigator(fragment.activity).toSelectCountry().startForResult(102)
                } else {
                    ActivityNavigator(fragment.activity).toSelectCountry().start()
                }
            }
        }
    }

    /**
     * forResult defaults to false, so the call from showSubscriptionDialog opens country selection
     * without waiting for a result.
     */
    fun showConfirmDialog(fragmentManager: FragmentManager, callbot: Boolean, forResult: Boolean = false) {
        val dialog = IdentityVerificationFragment()
        dialog.onCancel = RegistrationStartLambda(callbot, dialog, forResult)
        dialog.show(fragmentManager)
    }

}
