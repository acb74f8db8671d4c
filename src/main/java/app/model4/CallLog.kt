/*
 * Groups contacts and calls with a separate total call count.
 */
package app.model4

import app.model3.Contact

class CallLog(
    val contacts: List<Contact>,
    val calls: List<Call2>,
    val callTotalCount: Int
)
