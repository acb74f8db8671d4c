/*
 * Koin definition that creates a new Config; its single registration gives every consumer the same
 * instance.
 */
package app.voip.call

import config.Config
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ConfigFactory : Function2<Scope, ParametersHolder, Config> {
    override fun invoke(scope: Scope, it: ParametersHolder): Config {
       return Config()
    }
}
