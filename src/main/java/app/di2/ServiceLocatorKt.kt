package app.di2

/**
 * Throws IllegalStateException when Koin has not been started. The result is cast to whatever T
 * the caller expects.
 */
fun <T> inject(clazz: Class<*>): T {
    val koin = u9.a_2.b ?: error("KoinApplication has not been started")
    return koin.a.d.a(clazz.kotlin, null, null)
}
