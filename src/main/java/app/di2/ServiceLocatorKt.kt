/*
 * Looks up an instance of the given class in the global Koin container and throws if Koin hasn't
 * been started.
 */
package app.di2

import org.koin.core.context.GlobalContext

fun <T> inject(clazz: Class<*>): T {
    val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
    return koin.get(clazz.kotlin, null, null)
}
