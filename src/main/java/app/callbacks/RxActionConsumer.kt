/*
 * A single RxJava Consumer whose behaviour is fixed by an integer action code, with shared
 * instances for each code exposed from the companion. Code 0 handles errors: it dismisses the
 * current progress dialog on the main thread, checks connectivity, then turns a server error name
 * from an HTTP error body into a logout or a toast. The other codes each have one side effect:
 * analytics, a toast, dismissing a dialog, clearing the call cache or resetting a flag. Apart from
 * the code, an instance holds no state, so one instance can serve many subscriptions.
 */
package app.callbacks

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.analytics.Analytics
import android.app.Dialog
import android.net.NetworkInfo
import app.calls.NetworkMonitor
import app.model3.ErrorResponse
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import com.redbible.baseview.BaseDataBindingActivity
import com.google.gson.JsonSyntaxException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import net.SessionLogout
import org.koin.android.ext.android.get
import retrofit2.HttpException
import ui.CallStatusHolder
import ui.DialogHolder
import ui.GsonProvider
import java.net.UnknownHostException
import io.reactivex.exceptions.OnErrorNotImplementedException

/**
 * Codes 0 and 3 cast their argument without checking, so a value of the wrong type throws
 * ClassCastException. Any code outside 0–4 falls to the flag reset.
 */
class RxActionConsumer(@JvmField val action: Int) : Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(o: Any) {
        when (action) {
            0 -> {
                val e1 = o as Throwable
                // A new SessionLogout is made on each error; it supplies the application context
                // and performs any logout.
                val sessionLogout = SessionLogout()
                val callProgressDialog = DialogHolder.dialog
                if (callProgressDialog != null) {
                    // The dialog is sent to dismissHandler (code 3) on the main thread, and
                    // failures of that step go to ActionConsumer.errorConsumer.
                    Observable.just(callProgressDialog)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(dismissHandler, ActionConsumer.errorConsumer)
                }
                val networkMonitor = sessionLogout.app.get<NetworkMonitor>()
                val activeNetworkInfo: NetworkInfo? = networkMonitor.connectivityManager.activeNetworkInfo
                // A null NetworkInfo counts as offline; in that case only the connectivity toast
                // appears and the error itself is not examined.
                val connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                if (!connected) {
                    val checkInternet = sessionLogout.app.getString(R.string.checkInternet)
                    AppTextUtils.showToastLogged(checkInternet)
                } else if (e1 is OnErrorNotImplementedException) {
                    val e = e1
                    val cause = e.cause
                    if (cause is HttpException) {
                        // A missing body, or a body that is not valid JSON, yields null, and then
                        // no logout or toast happens.
                        val errorResponse = if (cause.response()?.errorBody() != null) {
                            try {
                                GsonProvider.gson!!
                                        .fromJson(cause.response()?.errorBody()!!.charStream(), ErrorResponse::class.java)
                            } catch (jsonException: JsonSyntaxException) {
                                null
                            }
                        } else {
                            null
                        }


                        errorResponse?.let {
                            // "not-found" logs out with the missing-user message. "expired-jwt"
                            // only shows a retry toast and keeps the session. An unknown name
                            // shows the server's message, or nothing when that message is null.
                            when (it.name) {
                                "unauthorized", "cognito-signout-error", "cognito-refresh-token-error" -> {
                                    val unauthorized = sessionLogout.app.getString(R.string.tokenExpiredLogout)
                                    sessionLogout.logout(unauthorized)
                                }

                                "not-found" -> {
                                    val notExistUserLogout = sessionLogout.app.getString(R.string.notExistUserLogout)
                                    sessionLogout.logout(notExistUserLogout)
                                }

                                "cognito-password-attempts-exceeded" -> sessionLogout.logout(it.message.orEmpty())

                                "expired-jwt" -> {
                                    val tryAgain = sessionLogout.app.getString(R.string.tryAgain)
                                    AppTextUtils.showToastLogged(tryAgain)
                                }

                                else -> it.message?.also(AppTextUtils::showToast)
                            }
                        }
                    } else if (cause is UnknownHostException) {
                        //No internet connection
                        val checkInternet = sessionLogout.app.getString(R.string.checkInternet)
                        // An unresolved host gets the same toast as having no network.
                        AppTextUtils.showToastLogged(checkInternet)
                    } else {
                        if (cause is NullPointerException) {
                            //Null Pointer
                        }
                    }

                    // The stack trace is printed for every unwrapped error, whatever its cause.
                    e1.printStackTrace()
                } else if (e1 is NullPointerException) {

                }
            }
            // The emitted value is ignored; each emission records one download event.
            1 -> Analytics.track("Download Audio", null)

            2 -> AppTextUtils.showToast(MyApplication.getStringResource(R.string.requestRedecodingComplete))

            3 -> (o as Dialog).dismiss()

            // This clears the shared call cache in CallStatusHolder.
            4 -> CallStatusHolder.callCache.clear()

            else -> BaseDataBindingActivity.showingDialog = false
        }


    }

    companion object {


        /**
         * These instances are shared; for example, errorHandler can be passed as the onError
         * argument of any subscription.
         */
        @JvmField
        val errorHandler = RxActionConsumer(0)

        @JvmField
        val downloadHandler = RxActionConsumer(1)

        @JvmField
        val redecodingHandler = RxActionConsumer(2)

        @JvmField
        val dismissHandler = RxActionConsumer(3)

        @JvmField
        val clearListHandler = RxActionConsumer(4)

        /**
         * Code 5 is outside the explicit branches, so this handler clears
         * BaseDataBindingActivity.showingDialog.
         */
        @JvmField
        val resetFlagHandler = RxActionConsumer(5)

    }
}
