/*
 * Koin definition for SipAccount, an import alias of ConnectionPreference. It returns what
 * getInstance gives for the application instead of constructing a new object.
 */
package app.voip.call

import app.calls.ConnectionPreference as SipAccount
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object SipAccountFactory : Function2<Scope, ParametersHolder, SipAccount> {
    override fun invoke(scope: Scope, it: ParametersHolder): SipAccount {
        return SipAccount.getInstance(
            scope.androidApplication()
        )
    }
}
