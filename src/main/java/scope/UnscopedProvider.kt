package scope

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.core.scope.Scope

/**
 * Unscoped Provider for a definition.
 * Allow to build an instance from [BeanDefinition] each time it is needed.
 *
 */
class UnscopedProvider<T>(
    definition: BeanDefinition<T>
) : InstanceFactory<T>(definition) {

    @Suppress("UNCHECKED_CAST")
    override fun get(context: InstanceContext): T {
        // A new instance is built on every call; nothing is cached between calls.
        val instance: T = create(context)

        return instance
    }

    override fun isCreated(context: InstanceContext?): Boolean = false

    override fun drop(scope: Scope?) {
        beanDefinition.callbacks.onClose?.invoke(null)
    }

    override fun dropAll() {
        drop()
    }
}
