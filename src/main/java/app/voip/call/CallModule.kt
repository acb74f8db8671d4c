/*
 * Exposes the Koin module declared by CallModuleDefinition; passing false leaves its singletons to
 * be created on first request.
 */
package app.voip.call

import org.koin.dsl.module

object CallModule {

    val module = module(false, CallModuleDefinition)

}
