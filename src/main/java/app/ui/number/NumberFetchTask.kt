/*
 * On every accept, fetches available numbers over HTTP with the given user and password, and
 * ignores the emitted Int. Each response line is parsed from JSON into AvailableNumbers and then
 * handed to response on the main thread through CallbackConsumer. Those subscriptions are added to
 * owner. accept blocks on network I/O, so it has to be called off the Android main thread.
 */
package app.ui.number

import ai.prirolix.switch_android.MyApplication
import app.rx.addTo
import app.data.CallbackConsumer
import app.model4.AvailableNumbers
import ui.GsonProvider
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.Authenticator
import java.net.HttpURLConnection
import java.net.URL
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class NumberFetchTask(
        private val url: String,
        private val user: String,
        private val password: String,
        private val owner: AreaCodeFragment,
        private val response: (String) -> Unit

) : Consumer<Int> {

    override fun accept(value: Int) {

        // The lookup goes to the host the settings name (this machine in a local run)
        val targetURL = URL(url.replace("https://api.twilio.com/", MyApplication.settings.twilioApiUrl))

        // Replaces the process-wide default Authenticator, so every later connection uses it; it
        // answers only the lookup's host.
        Authenticator.setDefault(PasswordAuthenticator(user, password, targetURL.host))
        // openConnection does not connect yet; connect() below opens the link once caching has
        // been turned off.
        val connection = targetURL.openConnection() as HttpURLConnection
        try {
            // Turning caches off makes every call fetch a fresh response.
            connection.useCaches = false
            connection.connect()

            // Any status other than 200 produces no callback, so response is never called.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {

                BufferedReader(InputStreamReader(connection.inputStream)).use { reader ->
                    var response: String? = null
                    // Each line is parsed as a complete JSON document and triggers its own
                    // callback; a one-line body therefore gives one callback.
                    while (reader.readLine().also { response = it } != null) {
                        // The !! throws NullPointerException if GsonProvider.gson has not been
                        // set.
                        val model = GsonProvider.gson!!.fromJson(response, AvailableNumbers::class.java)
                        // just(1) with observeOn moves delivery onto the main thread, and the
                        // parsed model travels inside CallbackConsumer.
                        Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                CallbackConsumer(
                                    this.response,
                                    model
                                ))
                            .addTo(owner)
                    }
                }
            }
        } finally {
            // The finally block disconnects even when reading or parsing throws; the exception
            // still reaches the caller.
            connection.disconnect()
        }
    }
}
