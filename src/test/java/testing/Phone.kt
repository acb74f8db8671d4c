package testing

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.call.CallActivity
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.telephony.TelephonyManager
import android.view.View
import android.widget.LinearLayout
import app.model3.CallNotificationType
import com.voipgrid.vialer.sip.SipService
import com.voipgrid.vialer.sip.SipService2
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

// What the call tests share: the screens a test opened (closed at its end as the system would), the phone's
// SIM, the call caches the app keeps app-wide, and the way to a call accepted from its ring notification.

/** The screens a test opened, closed at its end (close(), in @After) as the system would. */
class Screens {
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(screen: ActivityController<T>) = screen.also { opened += it }

    fun close() = opened.forEach { it.pause().stop().destroy() }
}

/** A phone whose SIM holds this number (the signed-in user's); with telephonyFeature the phone also says it has telephony. */
fun simHolds(number: String = "+821012345678", telephonyFeature: Boolean = false) {
    val phone = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java))
    phone.setLine1Number(number)
    phone.setSimState(TelephonyManager.SIM_STATE_READY)
    phone.setVoiceCapable(true)
    if (telephonyFeature) shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("android.hardware.telephony", true)
}

/** Forgets the names the ring notification looked up (cached app-wide); with missedCalls also the missed-call counts. */
fun forgetCallNames(missedCalls: Boolean = false) {
    ui.CallStatusHolder.callCache.clear()
    if (missedCalls) {
        ui.CallStatusHolder.missedCallCounts.clear()
        ui.CallStatusHolder.callerNumberMissedCalls.clear()
    }
}

/** The notifications the app shows. */
fun notifications() =
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

/** The key of a dial pad (the keypad tab's or the call screen's) inside this view that types this digit. */
fun key(screen: View, digit: String) = views(screen).single { it is LinearLayout && it.tag == digit }

/** Types the number on the dial pad inside this view, one key tap at a time. */
fun dial(screen: View, number: String) = number.forEach { tap(key(screen, it.toString()), 200) }

/** A call accepted from its ring notification: its call screen, the SIP service running it and the SIP engine. */
data class AcceptedCall(val screen: CallActivity, val service: ServiceController<SipService>, val engine: SipService2)

/**
 * Starts the main screen, lets a call from number ring and accepts it from its notification, then opens the
 * call screen; idles 1.5 s after each step and openMillis after the call screen opens.
 */
fun Screens.acceptedCall(number: String, callId: String, openMillis: Long = 1500): AcceptedCall {
    val app = RuntimeEnvironment.getApplication()
    open(Robolectric.buildActivity(MainActivity::class.java)).setup()
    idle(1500)
    val engine = GlobalContext.get().get<SipService2>()
    engine.simulateIncoming(number, callId)
    idle(1500)
    val accept = notifications().getNotification(CallNotificationType.IN_CALL_RING.id).actions[1].actionIntent
    val service = Robolectric.buildService(SipService::class.java, shadowOf(accept).savedIntent).create().startCommand(0, 1)
    idle(1500)
    val call = open(Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity)).setup().get()
    idle(openMillis)
    return AcceptedCall(call, service, engine)
}
