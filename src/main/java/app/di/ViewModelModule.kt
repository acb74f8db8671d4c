/*
 * Registers EmptyFactory as a factory, so each lookup yields a new InputValidator.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

val billingServiceModule : Module = module {
    factory(definition = EmptyFactory)
}
