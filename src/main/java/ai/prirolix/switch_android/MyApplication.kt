/*
 * Boots the app in onCreate: it stores itself in the companion, starts Koin with five modules,
 * tracks activity lifecycles, feeds call-state changes to a handler and installs the global RxJava
 * error handler. The companion then offers static entry points for the application, its context,
 * strings, analytics calls, support-messenger sign-in and push identity, and its accessors read
 * the stored instance. Settings resolves server addresses and keys from system properties, with
 * local defaults.
 */
package ai.prirolix.switch_android

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.callbacks.ActivityLifecycleTracker
import app.callbacks.CallEventHandler
import app.callbacks.RxActionConsumer
import app.di.AppModules
import app.di.appModule
import app.di.billingServiceModule
import app.di.networkModule
import app.model2.AnalyticsEvent
import app.model2.FacebookEvent
import app.prefs.UserPrefs
import app.voip.call.CallModule
import app.voip.call.CallStateStore
import com.onesignal.OneSignal
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the app's modules and registers what runs for every screen.
 */
class MyApplication : Application() {

    // Credentials of the US number lookup (AreaCodeItemBinding)
    @JvmField val twilioAccountSid: String = settings.twilioAccountSid
    /**
     * Both credentials are read from Settings when the application object is constructed, before
     * onCreate, so later changes to the system properties don't reach them.
     */
    @JvmField val twilioAuthToken: String = settings.twilioAuthToken

    override fun onCreate() {
        super.onCreate()
        // Set first so that code run from here on can reach the application through the companion;
        // any read before this throws, as app is lateinit.
        app = this
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule, AppModules.appModule, networkModule, billingServiceModule, CallModule.module)
        }
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        // Must follow startKoin, since get resolves CallStateStore from the modules started above;
        // CallEventHandler then receives the store's changes.
        get<CallStateStore>().observe(CallEventHandler(this))
        // Errors no subscriber handles: logout on an expired session, else a toast
        RxJavaPlugins.setErrorHandler(RxActionConsumer.errorHandler)
    }

    /**
     * Where the app finds its servers: system properties, so that a run points them at this machine.
     */
    object Settings {
        /**
         * Each getter reads the property again on every access, so a value set at run time is seen
         * at the next read.
         */
        val apiUrl: String get() = System.getProperty("switch.apiUrl", "http://127.0.0.1:8080/")
        /**
         * Falls back to whatever apiUrl resolves to, so setting only switch.apiUrl moves both.
         */
        val twilioApiUrl: String get() = System.getProperty("switch.twilioApiUrl", apiUrl)
        val twilioAccountSid: String get() = System.getProperty("switch.twilioAccountSid", "")
        val twilioAuthToken: String get() = System.getProperty("switch.twilioAuthToken", "")
        val sipServer: String get() = System.getProperty("switch.sipServer", "127.0.0.1")
        val sipPort: String get() = System.getProperty("switch.sipPort", "5060")
        val googleClientId: String get() = System.getProperty("switch.googleClientId", "local.apps.googleusercontent.com")
        val callbotNumber: String get() = System.getProperty("switch.callbotNumber", "01000000000")
        /**
         * Defaults to callbotNumber's resolved value, so one property can set both numbers.
         */
        val altCallbotNumber: String get() = System.getProperty("switch.altCallbotNumber", callbotNumber)
    }

    companion object {
        // The application and its resources under each name the code reads them by
        private lateinit var app: MyApplication

        /**
         * Both companion and analytics below are the companion object itself, letting callers
         * reach these members under either name.
         */
        @JvmField
        val companion = this

        @JvmStatic
        val settings = Settings

        /**
         * These accessors all return the same stored application and differ only in name and Java
         * visibility; the property is seen from Java as instanceValue.
         */
        @JvmStatic
        fun getInstance(): MyApplication = app

        fun instance(): MyApplication = app

        val instance: MyApplication @JvmName("instanceValue") get() = app

        val application: MyApplication get() = app

        val globalApplication: MyApplication get() = app

        val globalApplicationContext: Context get() = app

        val appContext: Context get() = app

        fun appContext(): Context = app

        @JvmStatic
        fun getContext(): Context = app

        fun getApplicationContext(): Context = app

        val analytics get() = this

        /**
         * Formats the resource string with args through the stored application; the three
         * functions below forward here.
         */
        fun getString(id: Int, vararg args: Any?): String = app.getString(id, *args)

        fun stringResource(id: Int, vararg args: Any?): String = getString(id, *args)

        @JvmStatic
        fun getStringResource(id: Int, vararg args: Any?): String = getString(id, *args)

        fun getResString(id: Int, vararg args: Any?): String = getString(id, *args)

        @JvmStatic
        fun trackEvent(event: String) {
            // Sends a track call carrying only the event name, with no properties.
            Analytics.with(instance).track(event)
        }

        @JvmStatic
        fun identify(userId: String, traits: Map<String, Any?>?) {
            // Null traits send an empty Traits; otherwise every entry is copied in, and no options
            // are passed.
            Analytics.with(instance).identify(userId, Traits().apply { traits?.let { putAll(it) } }, null)
        }

        @JvmStatic
        fun logEvent(event: FacebookEvent, parameters: Bundle) {
            // Every Bundle key becomes a property with its value, and the event goes out under its
            // eventName.
            Analytics.with(instance).track(event.eventName,
                Properties().apply { parameters.keySet().forEach { put(it, parameters.get(it)) } })
        }

        @JvmStatic
        fun sendToFirestore(event: AnalyticsEvent, data: Map<String, Any?>) {
            // Goes to the analytics client as a track call under event.name, with data copied into
            // its properties.
            Analytics.with(instance).track(event.name, Properties().apply { putAll(data) })
        }

        // With a session (its token), the support messenger knows the signed-in user
        @JvmStatic
        fun setUpSession(token: String?, userId: String?) {
            // Registers only when a non-empty token is given; a null userId falls back to the id
            // stored in UserPrefs, resolved through Koin.
            if (!token.isNullOrEmpty()) Intercom.client().registerIdentifiedUser(Registration.create().withUserId(userId ?: app.get<UserPrefs>().userId))
        }

        // Pushes reach this device by the server's user id
        @JvmStatic
        fun setupPushNotification(userId: String, token: String?) {
            // Only userId is passed on; the push service matches this device to that id.
            OneSignal.setExternalUserId(userId)
        }
    }
}
