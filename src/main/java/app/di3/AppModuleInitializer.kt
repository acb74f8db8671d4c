package app.di3

import android.app.Application
import android.content.Context
import app.callbacks2.InstanceDefinition
import app.callbacks2.Lifetime
import app.defaults.CallDefaults
import app.di.FactoryBuilder
import app.di4.makeInstanceKey
import app.registry.FactoryRegistry
import kotlin.Unit

/**
 * Registers the captured Context as a singleton, resolvable both as Context and as Application.
 */
class AppModuleInitializer(private val context: Context) : Function1<FactoryRegistry, Unit> {
    override fun invoke(registry: FactoryRegistry) {
        val factory = ContextFactory(context)
        val instanceDefinition = InstanceDefinition(
            CallDefaults.DEFAULT_QUALIFIER,
            Context::class,
            null,
            factory,
            Lifetime.Singleton,
            emptyList()
        )

        // The key repeats the definition's null and default qualifier, so unqualified Context
        // lookups find this factory.
        val instanceFactory = FactoryBuilder.create(
            instanceDefinition,
            registry,
            makeInstanceKey(
                Context::class,
                null,
                CallDefaults.DEFAULT_QUALIFIER
            ),
            false
        )
        if (registry.allowOverride) {
            registry.observers.add(instanceFactory)
        }

        // Also bind the same instance as Application
        instanceFactory.definition.secondaryTypes += Application::class
        // The same factory is registered under the Application key, so both types resolve to one
        // shared instance.
        registry.register(
            makeInstanceKey(
                Application::class,
                instanceFactory.definition.callbackOptions,
                instanceFactory.definition.qualifier
            ),
            instanceFactory,
            true
        )
    }
}
