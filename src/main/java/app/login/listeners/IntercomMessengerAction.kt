package app.login.listeners

import io.intercom.android.sdk.Intercom

// Opens the Intercom messenger (customer service)
object IntercomMessengerAction : () -> Unit {
    override fun invoke() {
        Intercom.client().displayMessenger()
    }
}
