package app.registry

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.overrideError
import org.koin.core.qualifier.Qualifier
import scope.SingleInstanceProvider

/**
 * Holds the factories registered under their mapping.
 */
internal class FactoryRegistry(val allowOverride: Boolean) {

    val factories = hashMapOf<String, InstanceFactory<*>>()

    val processors = hashSetOf<Qualifier>()

    var observers = hashSetOf<SingleInstanceProvider<*>>()

    /**
     * Register a factory with the registry.
     *
     * @param mapping Key the factory is registered under.
     * @param factory Instance to register.
     * @param allowSilentOverride Whether a factory already registered under the same
     * mapping may be replaced.
     */
    fun register(mapping: String, factory: InstanceFactory<*>, allowSilentOverride: Boolean) {
        // Without silent override, an existing mapping goes to overrideError before the
        // map is changed; otherwise the new factory replaces the old one.
        if (!allowSilentOverride && factories.containsKey(mapping))
            overrideError(factory, mapping)

        factories[mapping] = factory
    }

    /**
     * The no-argument form sets allowOverride to false.
     */
    constructor() : this(false)
}
