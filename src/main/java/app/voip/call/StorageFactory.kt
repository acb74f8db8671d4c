/*
 * Koin definition that constructs Storage from the Android application in the scope; its single
 * registration keeps one instance.
 */
package app.voip.call

import storage.Storage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object StorageFactory : Function2<Scope, ParametersHolder, Storage> {
    override fun invoke(scope: Scope, it: ParametersHolder): Storage {
        return Storage(
            scope.androidApplication()
        )
    }
}
