/*
 * Registers the given Context as a Koin singleton in the root scope with no qualifier, and makes
 * the same instance resolvable as Application. A ContextFactory returns the fixed context, a
 * SingleInstanceFactory wraps the definition, and saveMapping indexes that factory under each
 * type's key.
 */
package app.di3

import android.app.Application
import android.content.Context
import kotlin.Unit
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class AppModuleInitializer(private val context: Context) : Function1<Module, Unit> {
    override fun invoke(registry: Module) {
        val factory = ContextFactory(context)
        val instanceDefinition = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            Context::class,
            null,
            factory,
            Kind.Singleton,
            emptyList()
        )

        val instanceFactory = SingleInstanceFactory(instanceDefinition)
        // Passing false means a second Context mapping with the same key is treated as an override
        // error.
        registry.saveMapping(
            indexKey(
                Context::class,
                null,
                ScopeRegistry.rootScopeQualifier
            ),
            instanceFactory,
            false
        )
        // The instance is queued for eager creation only when the module is marked createdAtStart.
        if (registry.createdAtStart) {
            registry.eagerInstances.add(instanceFactory)
        }

        // Also bind the same instance as Application
        instanceFactory.beanDefinition.secondaryTypes += Application::class
        // Reuses the same factory under the Application key, so both types resolve to one
        // instance; true allows this mapping to replace an existing one.
        registry.saveMapping(
            indexKey(
                Application::class,
                instanceFactory.beanDefinition.qualifier,
                instanceFactory.beanDefinition.scopeQualifier
            ),
            instanceFactory,
            true
        )
    }
}
