package app.sip

import android.net.Uri

/**
 * The SIP address of this number for the given account user: sip:<number>@<user>.
 */
fun String.sipAddress(user: String): Uri = Uri.parse("sip:$this@$user")
