package scope

import resolution.InstanceContext
import app.callbacks2.ProviderDefinition

/**
 * Unscoped Provider for a definition.
 * Allow to build an instance from [ProviderDefinition] each time it is needed.
 *
 */
class UnscopedProvider<T>(
    definition: ProviderDefinition<T>
) : Provider<T>(definition) {

    @Suppress("UNCHECKED_CAST")
    override fun get(context: InstanceContext): T {
        // A new instance is built on every call; nothing is cached between calls.
        val instance: T = createInstance(context)

        return instance
    }
}
