/*
 * Keeps user settings as text, reading each key from an in-memory map first and otherwise from the
 * storage hooks a subclass supplies. put writes the text form to the map and hands the raw value
 * to saveToStorage, and typed reads parse that text back with Gson using the default value's
 * class. It also saves sign-in and login results as many keys at once, derives the server
 * environment and tracks rated calls. At logout it wipes the session but keeps the UUID and
 * environment.
 */
package app.prefs

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.model2.CountryCode
import app.model2.Environment
import app.model2.UserFlag
import app.model4.EmailSignIn
import app.model4.UserConfigs
import app.model4.UserRaw
import app.prefs.PrefKey.*
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import io.intercom.android.sdk.Intercom
import java.lang.reflect.Type
import ui.GsonProvider

/**
 * User preferences cached for the session on top of the platform's local storage.
 * The session cache is cleared at logout.
 */
abstract class UserPrefs {

    /**
     * Called by logout2 before the map is cleared and the kept keys are re-saved.
     */
    internal abstract fun onSessionCleared()
    abstract fun loadFromStorage(key : PrefKey) : String?
    abstract fun saveToStorage(key : PrefKey, value: Any?)

    val gson: Gson = GsonProvider.gson

    /**
     * Keyed by PrefKey name. A key mapped to null still counts as cached, so storage is not reread
     * for it until the map is cleared.
     */
    val cache = HashMap<String, String?>()  // Cache values of the session

    /**
     * A null or empty list is stored as an empty string, which getStringList reads back as an
     * empty list.
     */
    fun putList(key: PrefKey, list : List<String>?) {
        put(key, list?.joinToString(separator = ",") ?: "")
    }

    // A set of texts (the record-off numbers) is kept as a list, so getStringList reads it back
    fun put(key: PrefKey, value: Set<String>) = putList(key, value.toList())

    fun putSettings(settings:UserConfigs) {
        put(MARKETING_INFORMATION, settings.MARKETING_INFORMATION)
        put(SWITCH_NOTIFICATION, settings.SWITCH_NOTIFICATION)
        put(CALL_RECORDING, settings.CALL_RECORDING)
        put(CALL_LANGUAGE, settings.CALL_LANGUAGE)
        put(CALL_SUMMARY, settings.CALL_SUMMARY)
    }

    /**
     * The map gets value.toString(), so true becomes "true" and 5 becomes "5", while saveToStorage
     * receives the value itself.
     */
    fun put(key : PrefKey, value: Any?) {
        cache[key.name] = value?.toString()
        saveToStorage(key, value)
    }

    fun getRaw(key : PrefKey) : String? {
        if(cache.containsKey(key.name)) {
            return cache[key.name]
        }
        // A miss loads from storage and caches the result, even null, so each key reaches storage
        // at most once until the map is cleared.
        val data = loadFromStorage(key)
        cache[key.name] = data      // Refresh
        return data
    }

    /**
     * Picks the Twilio API URL when IS_TWILIO parses as true.
     */
    val apiUrl get() = if(isTwilio) MyApplication.settings.twilioApiUrl else MyApplication.settings.apiUrl

    /**
     * The text is returned as T without parsing, so this fits string defaults; other types go
     * through getTyped.
     */
    fun <T> getOrDefault(key : PrefKey, defValue : T) : T {
        val raw = getRaw(key)
        return if(raw != null) raw as T else defValue
    }

    // Value shortcuts by specific primitive types
    fun getAccessToken() = getOrDefault(TOKEN, "")
    val switchNumber    get() = getOrDefault(SWITCH_NUMBER, "")
    val email           get() = getOrDefault(EMAIL, "")
    val userId          get() = getOrDefault(PrefKey.USER_ID, "")
    val userStatus      get()= getTyped(USER_STATUS, UserFlag.new_user)

    val phoneNumber     get() = getTyped(PHONE_NUMBER,"")

    val readNotices get()= getOrDefault(READ_NOTICES, "")

    val isUnlimited get()=getTyped(IS_UNLIMITED, false)
    val remainedOutbound get()=getTyped(REMAINED_OUTBOUND, 0)

    val isMarketingOptIn get()=getTyped(MARKETING_INFORMATION, false)

    val isIdentityVerified get()=getTyped(IS_COMPLETED_IDENTITY_VERIFICATION, false)
    val isAutoLogin get()=getTyped(AUTO_LOGIN, false)
    /**
     * Signed in just means TOKEN holds non-empty text.
     */
    val isSignedIn get()= getAccessToken().isNotEmpty()
    val isTwilio get()=getTyped(IS_TWILIO, false)

    // Saved server, else derived from the app name
    val serverEnvironment get() = Environment.values().firstOrNull { getTyped(SERVER_URL, "") == it.name }
        ?: MyApplication.stringResource(R.string.app_name).let { appName ->
            if(appName == MyApplication.stringResource(R.string.appNameBaseReal)) Environment.REAL
            else if(appName == MyApplication.stringResource(R.string.appNameJpBaseReal)) Environment.REALJP
            else if(appName == MyApplication.stringResource(R.string.appNameBaseDev)) Environment.DEV
            else if(appName == MyApplication.stringResource(R.string.appNameJpBaseDev)) Environment.DEVJP
            else if(appName == MyApplication.stringResource(R.string.appNameBaseStage)) Environment.STAGE // Default to STAGE
            else if(appName == MyApplication.stringResource(R.string.appNameJpBaseStage)) Environment.STAGEJP
            else Environment.STAGE // Default to STAGE
        }

    fun getStringList(key : PrefKey) : List<String> {
        // "a,,b" gives [a, b]. An empty or missing value splits to one empty entry, which is
        // dropped, so the result is an empty list.
        val data = getOrDefault(key, "").split(",")

        // Skip empty entries
        val justify = ArrayList<String>()

        data.forEach {
            val row = it
            if(row.isNotEmpty()) justify.add(row)
        }
        return justify
    }

    // Parses the stored text as JSON of the default value's type
    fun <T : Any> getTyped(key : PrefKey, defValue : T) : T {
        // Example: stored "true" with default false parses to true, and stored "5" with default 0
        // parses to 5. A missing key gives null text, for which Gson returns null, so the default
        // comes back.
        val returns: T? = gson.fromJson(getRaw(key), defValue.javaClass as Type)
        return if(returns==null) defValue else returns
    }

    /**
     * True for the three JP environments, whether the environment was saved or derived from the
     * app name.
     */
    val isJapanServer get() = serverEnvironment.let{ it == Environment.REALJP || it == Environment.STAGEJP|| it == Environment.DEVJP}

    /**
     * The refresh token is written only when present; otherwise the earlier one stays.
     */
    fun saveTokens(it: EmailSignIn) {
        put(TOKEN, it.accessToken)
        val refreshToken = it.refreshToken
        if(refreshToken != null) {
            put(REFRESH_TOKEN, refreshToken)
        }
    }

    // The signed-in user as the server last sent it; the next start signs in with it
    fun saveLoginResult(it: UserRaw) {
        // Missing numbers are saved as empty strings. IS_TWILIO comes from the country being US,
        // and identity verification from status equal to mobile_verified.
        val user = it.user
        put(USER_ID, user.userId)
        put(EMAIL, user.email)
        put(NAME, user.name)
        put(PHONE_NUMBER, user.number ?: "")
        put(SWITCH_NUMBER, user.switchNumber ?: "")
        put(SIP_NUMBER, it.sipInfo.user)
        put(SIP_PASSWORD, it.sipInfo.secret)
        put(USER_STATUS, user.userStatus)
        put(IS_COMPLETED_IDENTITY_VERIFICATION, user.status == UserFlag.mobile_verified)
        put(IS_UNLIMITED, user.plan.unlimited)
        put(REMAINED_OUTBOUND, user.plan.remainedOutbound)
        put(IS_TWILIO, user.country == CountryCode.US)
        put(PLAN, user.paidPlan.id)
        put(PLAN_NAME, user.paidPlan.name)
        put(IN_APP_PURCHASED_BEFORE, user.inAppPurchase.inAppPurchasedBefore)
        put(IS_JP_ADULT, user.isJpAdult())
        put(AUTO_LOGIN, true)
    }

    val isVerifiedNonTwilio get()=isIdentityVerified&&!isTwilio

    fun hasPlan() = getOrDefault(PLAN, "").isNotEmpty()

    // The same reads and writes under the other names the code calls them by
    fun <T : Any> get(key: PrefKey, defValue: T): T = getTyped(key, defValue)
    fun set(key: PrefKey, value: Any?) = put(key, value)
    fun putString(key: PrefKey, value: String?) = put(key, value)
    fun putBoolean(key: PrefKey, value: Boolean) = put(key, value)
    fun putLong(key: PrefKey, value: Long) = put(key, value)
    fun putSignIn(it: EmailSignIn) = saveTokens(it)
    fun getStep() = userStatus
    fun getPlanType() = userStatus
    fun userType() = userStatus
    fun isJapan() = isJapanServer
    fun isKoreaRegion() = !isJapanServer
    fun isMarketingPushOn() = isMarketingOptIn
    fun useCountryPrefix() = isTwilio
    fun markRated(callId: String) = addRatedCall(callId)
    /**
     * Runs the action at once on the calling thread.
     */
    fun perform(action: () -> Unit) = action()

    // Keeps the UUID and the server environment across the logout
    fun logout2() {
        // The UUID and environment are read before the clear below. The environment may be the one
        // derived from the app name rather than a saved one.
        val holdUuid = getTyped(UUID, "")

        val holdEnvironment = serverEnvironment

        onSessionCleared()
        cache.clear()
        // Nulled so the next addRatedCall reloads the list from storage.
        ratedCallIds = null

        FirebaseAuth.getInstance().signOut()    // Reset Firebase login
        Intercom.client().logout()
        // Written back through put, so both the map and storage hold them again.
        put(UUID, holdUuid)
        put(SERVER_URL, holdEnvironment)

    }

    /**
     * Loaded from RATED_CALL_LIST on the first addRatedCall after start or logout, then written
     * back whole on each call.
     */
    var ratedCallIds: HashSet<String>? = null
    fun addRatedCall(callId: String) {
        val key = RATED_CALL_LIST
        // Example: stored "c1,c2" and callId c3 give a set of c1, c2 and c3, saved as comma-joined
        // text in the set's iteration order.
        if(ratedCallIds==null) {
            ratedCallIds = HashSet<String>()
            getOrDefault(key, "").split(",").forEach {
                ratedCallIds?.add(it)
            }
        }
        ratedCallIds?.add(callId)
        putList(key, ratedCallIds?.toList())
    }
}
