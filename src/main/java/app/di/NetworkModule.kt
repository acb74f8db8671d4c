/*
 * Registers ApiServiceFactory as a single, so one ApiClient is shared per Koin application.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

val networkModule : Module = module {
    single(definition = ApiServiceFactory)
}
