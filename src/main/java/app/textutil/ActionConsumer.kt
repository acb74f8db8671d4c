/*
 * Routes each value an RxJava stream emits to a side effect picked by kind: a toast for a String,
 * a click for a listener and view pair, analytics tracking, or the steps run when phone
 * registration completes. Kinds 0 and 1 cast the value and throw ClassCastException on another
 * type, and every other kind ignores the value. Kind 6 reads the shared dialog in DialogHolder,
 * hops to the main thread to dismiss it, and logs one Facebook event and one analytics event.
 * Toasts touch the UI, so callers such as AppTextUtils.showToast observe on the main thread before
 * subscribing.
 */
package app.textutil

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.number.SelectCountryCompleteActivity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.analytics.Analytics
import app.callbacks.RxActionConsumer
import app.model2.FacebookEvent
import com.segment.analytics.Properties
import io.reactivex.functions.Consumer
import ui.DialogHolder
import java.util.Date
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The behavior is picked by kind. The companion caches one instance per kind (lazily built, but
 * defaultErrorConsumer is a plain field for Java callers), and
 * kinds above 6 fall to the ignored branch.
 */
class ActionConsumer(val kind: Int = 0): Consumer<Any> {
    companion object {
        val toastConsumer: ActionConsumer by lazy { ActionConsumer() }
        val clickConsumer: ActionConsumer by lazy { ActionConsumer(1) }
        val paymentConsumer: ActionConsumer by lazy { ActionConsumer(2) }
        val errorConsumer: ActionConsumer by lazy { ActionConsumer(3) }
        val downloadConsumer: ActionConsumer by lazy { ActionConsumer(4) }
        val silentErrorConsumer: ActionConsumer by lazy { ActionConsumer(5) }
        val registrationConsumer: ActionConsumer by lazy { ActionConsumer(6) }
        /**
         * Kind 7 lands in the else branch, so this consumer drops whatever it receives; it is
         * created when the class is initialised, not on first access.
         */
        @JvmField
        val defaultErrorConsumer = ActionConsumer(7)
    }

    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                val msg = o as String
                when {
                    // From Android 11 custom toast views are deprecated, so a plain text toast is
                    // used there; older versions inflate the dark layout and put the message into
                    // its tvTitle view.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        Toast.makeText(
                            MyApplication.instance,
                            msg,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {
                        Toast(MyApplication.instance).apply {
                            val view: View = (MyApplication.instance.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                    ).inflate(R.layout.toast_dark, null)

                            // If the layout has no tvTitle the message is not set, but the toast
                            // is still shown.
                            view.findViewById<TextView?>(R.id.tvTitle)?.text = msg
                            setView(view)
                            duration = Toast.LENGTH_LONG
                            show()
                        }
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = o as Pair<View.OnClickListener, View>
                pair.first.onClick(pair.second)
            }
            2 -> {
                Analytics.track("Payment Basic60 Success", null)
            }
            3 -> {
                // Errors are ignored.
            }
            4 -> {
                Analytics.track("Download Text", null)
            }
            5 -> {
                // Errors are ignored.
            }
            6 -> {
                val q = SelectCountryCompleteActivity.resultCode
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    // Dismissal goes through an Observable observed on the main thread so accept
                    // can run on any thread; failures go to defaultErrorConsumer, which ignores
                    // them.
                    Observable.just(dialog)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxActionConsumer.dismissHandler, defaultErrorConsumer)
                }

                MyApplication.logEvent(
                    FacebookEvent.CustomizeProduct,
                    Bundle().apply {
                        putString(
                            "fb_description",
                            "phone_number_registered"
                        )
                    }
                )

                val properties = Properties().apply {
                    putValue(
                        "date",
                        Date().formatDateTimeSeconds()
                    )
                    putValue(
                        "carrier",
                        "twilio"
                    )
                }

                Analytics.track("Phone Number Registration Completed", properties)
            }
            else -> {
                // Errors are ignored.
            }
        }
    }
}
