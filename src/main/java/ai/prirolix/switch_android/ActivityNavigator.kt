package ai.prirolix.switch_android

import ai.prirolix.switch_android.ui.common.IamPortCardRegisterActivity
import ai.prirolix.switch_android.ui.home.TutorialActivity
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanPromotionActivity
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelRequestActivity
import ai.prirolix.switch_android.ui.home.tab4.setting.ReferralActivity
import ai.prirolix.switch_android.ui.notices.AlarmActivity
import ai.prirolix.switch_android.ui.notices.NoticesActivity
import android.net.Uri
import app.model2.ExternalLink
import data.IntegrationType
import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.contact.AddContactActivity
import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity
import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity
import ai.prirolix.switch_android.ui.call.CallActivity
import ai.prirolix.switch_android.ui.call.IncomingActivity
import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineActivity
import ai.prirolix.switch_android.ui.note.NoteAddActivity
import ai.prirolix.switch_android.ui.login.LoginActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.model2.ContactActionType
import app.model3.Contact
import app.model3.ContactGroup
import app.model4.Call2
import java.io.Serializable
import ai.prirolix.switch_android.ui.login.VerificationEmailActivity
import ai.prirolix.switch_android.ui.common.WebViewActivity
import ai.prirolix.switch_android.ui.number.SelectCountryActivity
import ai.prirolix.switch_android.ui.number.SelectCountryCompleteActivity
import ai.prirolix.switch_android.ui.number.VerifyNumberJpActivity
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity

/**
 * Builds the intents that move between the app's screens. A result is delivered to the fragment
 * when one is given, else to the activity.
 */
class ActivityNavigator(val context: Context?, val fragment: Fragment? = null) {

    /**
     * clearTask starts the screen on a new task, dropping the screens behind it; finish closes the
     * calling activity once the screen is started.
     */
    inner class MyIntent @JvmOverloads constructor(
        cls: Class<*>,
        private val clearTask: Boolean = false,
        private val finish: Boolean = false
    ) {
        val intent = Intent(context, cls)

        // The Java callers pass Kotlin's default-argument mask as a fourth argument.
        constructor(cls: Class<*>, clearTask: Boolean, finish: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) : this(cls, clearTask, finish)

        fun putExtra(key: String, value: Any?): MyIntent {
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
            }
            return this
        }

        fun start() {
            val ctx = context ?: return
            if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
            if (finish) (ctx as? Activity)?.finish()
        }

        fun startForResult(requestCode: Int) {
            if (fragment != null) fragment.startActivityForResult(intent, requestCode)
            else (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    fun toLogin() = MyIntent(LoginActivity::class.java, clearTask = true)

    // signedUp: true after sign-up, false after a login; the main screen starts the same way
    fun toMain(signedUp: Boolean) = MyIntent(MainActivity::class.java, clearTask = true)

    // The detail screen reads the call id from CallDetailActivity.callId; isLogin goes in "data"
    fun toCallDetail(callId: String, isLogin: Boolean) = MyIntent(CallDetailActivity::class.java).putExtra("data", isLogin).also { CallDetailActivity.callId = callId }
    fun withType(callId: String, isLogin: Boolean) = toCallDetail(callId, isLogin)

    fun toTimeline(contact: Contact) = MyIntent(TimelineActivity::class.java).putExtra("data", contact)
    fun contactDetail(contact: Contact) = toTimeline(contact)
    fun contactIntent(contact: Contact) = toTimeline(contact)

    // The note screen for a call's tags
    fun toCall(call: Call2) = MyIntent(NoteAddActivity::class.java).putExtra("data", call)
    fun toNoteAdd(call: Call2) = toCall(call)

    // The contact selection screen: "data" is the ContactActionType ordinal, "contact" the group (ADD_GROUP_MEMBER)
    fun openTab2Search(type: ContactActionType, group: ContactGroup?) = MyIntent(Tab2SearchFunctionActivity::class.java).putExtra("data", type.ordinal).putExtra("contact", group)

    // Adds (contact null) or edits a contact; "data" opens its timeline after saving
    fun openContactEdit(contact: Contact?, openTimeline: Boolean, isCreating: Boolean) = MyIntent(AddContactActivity::class.java).putExtra("contact", contact).putExtra("data", openTimeline).putExtra("data1", isCreating)

    // A number with no contact yet: the new-contact screen with the number filled in
    fun toContact(contact: Contact) = openContactEdit(contact, false, true)
    fun putContact(contact: Contact) = toContact(contact)

    fun afterLogin(signedUp: Boolean) = MyIntent(MainActivity::class.java, clearTask = true)

    // The mail-verification screen; "data" true sends the mail again on opening
    fun afterEmailSent(resend: Boolean) = MyIntent(VerificationEmailActivity::class.java).putExtra("data", resend)

    fun toWebView(url: String) = MyIntent(WebViewActivity::class.java).putExtra("data", url)
    fun toWebView(link: ExternalLink) = openLink(link)
    fun integration(type: IntegrationType) = openLink(type.link)

    fun toSelectCountry() = MyIntent(SelectCountryActivity::class.java)

    fun toSelectCountryComplete(number: String) = MyIntent(SelectCountryCompleteActivity::class.java).putExtra("data", number)

    fun toVerifyNumberJp() = MyIntent(VerifyNumberJpActivity::class.java)

    fun toInAppBilling(number: String) = MyIntent(InAppBillingActivity::class.java).putExtra("number", number)
    fun toPaymentList(number: String) = toInAppBilling(number)

    fun toAlarm() = MyIntent(AlarmActivity::class.java)

    fun toNoticeList() = MyIntent(NoticesActivity::class.java)

    // "data": ask before closing (true from the My-info tab)
    fun toTutorial(askOnClose: Boolean) = MyIntent(TutorialActivity::class.java).putExtra("data", askOnClose)

    fun toReferral() = MyIntent(ReferralActivity::class.java)

    fun toPlanPromotion() = MyIntent(PlanPromotionActivity::class.java)

    fun toCardRegister() = MyIntent(IamPortCardRegisterActivity::class.java)
    fun cardIntent() = toCardRegister()

    // The KR call-forwarding request chat
    fun toInboundRequest() = MyIntent(PritaRelRequestActivity::class.java)
    fun toInbound() = toInboundRequest()
    fun inbound() = toInboundRequest()
    fun forwardingSettings() = toInboundRequest()

    fun toDialer(number: String) = MyIntent(Activity::class.java).also { it.intent.setAction(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Uri.encode(number))).component = null }

    fun viewUrl(url: String) = MyIntent(Activity::class.java).also { it.intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(url)).component = null }

    // A mail to support: subject, and the user's account e-mail in the text
    fun toSupportEmail(subject: String, email: String) = MyIntent(Activity::class.java).also { it.intent.setAction(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, email).component = null }

    // Links that open outside go to the browser, the others to the in-app web view
    // The system's details page of this app (to grant permissions)
    fun toAppSettings() = MyIntent(Activity::class.java).also { it.intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", context?.packageName, null)).component = null }

    fun openLink(link: ExternalLink) = if (link.openExternally) viewUrl(link.getLocalizedUrl()) else toWebView(link.getLocalizedUrl()).putExtra("title", link.title)

    // The screen of the call in progress (the call itself is in CallStateStore)
    fun callNavigation() = MyIntent(CallActivity::class.java)

    // The ringing screen of an incoming call, for the ring notification; it reads the call from CallStateStore
    fun incomingCallIntent(number: String) = MyIntent(IncomingActivity::class.java).intent

    // The main screen, for the missed-call notification
    fun missedCallIntent(missed: Boolean) = MyIntent(MainActivity::class.java).intent

    companion object {
        // openContactEdit as the Java callers call it: the navigator first, Kotlin's default-argument mask last
        @JvmStatic fun openContactEdit(navigator: ActivityNavigator, contact: Contact?, openTimeline: Boolean, isCreating: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) = navigator.openContactEdit(contact, openTimeline, isCreating)
        @JvmStatic fun toAddContact(navigator: ActivityNavigator, contact: Contact?, openTimeline: Boolean, isCreating: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) = navigator.openContactEdit(contact, openTimeline, isCreating)
    }
}
