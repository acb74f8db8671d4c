/*
 * Checks that starting MainActivity sends this device's push token to the server with the
 * signed-in user's id, and registers that user with Intercom. setUp fixes the FirebaseMessaging
 * token and logs Intercom out before signing in. That way, any token or registered user id seen
 * afterwards has to come from the activity's start.
 */
package ai.prirolix.switch_android.ui

import com.google.firebase.messaging.FirebaseMessaging
import io.intercom.android.sdk.Intercom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.idle
import testing.startSignedIn
import testing.stopApp

// The main screen registers the device's push token for the signed-in user and signs the user in to the
// support messenger.
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        FirebaseMessaging.setToken("fcm-token-of-this-device")
        Intercom.client().logout()
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
        // The token is cleared after the server stops, so later tests do not start with it.
        FirebaseMessaging.setToken(null)
    }

    @Test
    fun thePushTokenReachesTheServer() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Exactly one received request may carry the token in its args; a second send would fail
        // single().
        val sent = server.received().map { it.getAsJsonObject("args") }
            .single { it.get("token")?.asString == "fcm-token-of-this-device" }
        assertEquals("user-demo", sent.get("userId").asString)
        // The account is read under the server's lock, and the token must appear once among its
        // devices.
        val devices = synchronized(server) { server.account("demo@example.com").getAsJsonArray("devices") }
        assertEquals(1, devices.count { it.asJsonObject.get("token").asString == "fcm-token-of-this-device" })
        assertEquals("user-demo", Intercom.client().registeredUserId)
    }
}
