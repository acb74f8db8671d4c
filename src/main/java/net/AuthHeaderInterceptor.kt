/*
 * Adds identity and client headers to each outgoing OkHttp request. A device id is read from
 * UserPrefs once, or generated as a random UUID and saved there when the stored value is empty,
 * then cached in deviceId for later calls. Each request is rebuilt with a fresh header set holding
 * the bearer token, OS tag, device id, app version, language, timezone and carrier name, and is
 * then passed on down the chain.
 */
package net

import ai.prirolix.switch_android.MyApplication
import android.content.Context
import android.telephony.TelephonyManager
import app.prefs.PrefKey
import app.prefs.UserPrefs
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class AuthHeaderInterceptor(private val prefs: UserPrefs) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val url = original.url().toString()
        val request = original.newBuilder()

        // The lock keeps concurrent requests on OkHttp threads from each generating and storing a
        // different UUID; only a call that finds deviceId null does the lookup.
        synchronized(this) {
            if (deviceId == null) {
                var uuid: String = prefs.getTyped<String>(PrefKey.UUID, "")
                if (uuid.isEmpty()) {
                    uuid = UUID.randomUUID().toString()
                    prefs.put(PrefKey.UUID, uuid)
                }
                deviceId = uuid
            }
        }

        val telephonyManager =
            MyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val headers = Headers.Builder()
            .add(authHeader, "Bearer ${prefs.getTyped<String>(PrefKey.TOKEN, "")}")
            .add(osHeader, "aos")
            .add(deviceIdHeader, deviceId ?: "")
            .add(appVersionHeader, "1.5.1")
            .add(
                languageHeader,
                if (Locale.getDefault().language == "ko") {
                    "ko"
                } else {
                    "en"
                }
            )
            .add(timezoneHeader, TimeZone.getDefault().id)
            .add(carrierHeader, telephonyManager.networkOperatorName)
            .build()

        // headers() replaces the whole header set, so headers already on the original request are
        // not carried over; the URL, method and body are copied as they were.
        val newRequestBuilder = request
            .headers(headers)
            .url(url)
            .method(original.method(), original.body())

        return chain.proceed(newRequestBuilder.build())
    }

    /**
     * Null until the first intercept call; it is public and mutable, so it can also be set from
     * outside.
     */
    var deviceId: String? = null

    private val authHeader = "Authorization"
    private val osHeader = "X-Os"
    private val deviceIdHeader = "X-Device-Id"
    private val appVersionHeader = "X-App-Version"
    private val languageHeader = "X-App-Language"
    private val timezoneHeader = "X-App-Timezone"
    private val carrierHeader = "x-app-carrier"
}
