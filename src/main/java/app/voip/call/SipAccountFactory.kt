package app.voip.call

import calls.SipAccount

/**
 * Resolves to SipAccount.getInstance for the application taken from scope, not to a freshly built
 * SipAccount.
 */
object SipAccountFactory : Function2<da.a_2, aa.a_2, SipAccount> {
    override fun invoke(scope: da.a_2, it: aa.a_2): SipAccount {
        return SipAccount.getInstance(
            v8.a_2.a(scope)
        )
    }
}
