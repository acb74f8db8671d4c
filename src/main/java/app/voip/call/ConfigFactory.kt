package app.voip.call

import config.Config

/**
 * Config takes no arguments, so this entry looks nothing up in scope.
 */
object ConfigFactory : Function2<da.a_2, aa.a_2, Config> {
    override fun invoke(scope: da.a_2, it: aa.a_2): Config {
       return Config()
    }
}
