/*
 * Keeps one instance for each Koin definition. get builds it under this provider's lock on the
 * first call and returns the cached value after that. drop passes the current instance to the
 * definition's onClose callback and clears it, so the next get builds a new one.
 */
package scope

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.core.scope.Scope

/**
 * Single Provider
 */
class SingleInstanceProvider<T>(
    holder: BeanDefinition<T>
) : InstanceFactory<T>(holder) {

    /**
     * Single instance holder
     */
    var instance: T? = null

    /**
     * Create instance from beanDefinition
     * @param context - resolution context
     */
    override fun create(context: InstanceContext): T {
        return instance ?: super.create(context)
    }

    override fun isCreated(context: InstanceContext?): Boolean = (instance != null)

    override fun drop(scope: Scope?) {
        // If nothing was created yet, onClose receives null.
        beanDefinition.callbacks.onClose?.invoke(instance)
        instance = null
    }

    override fun dropAll() {
        drop()
    }

    /**
     * Get instance
     * @param context - resolution context
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(context: InstanceContext): T {
        // The lock means concurrent first calls create the instance only once.
        synchronized(this) {
            if (this.instance == null) {
                this.instance = create(context)
            }
        }
        val instance = this.instance ?: throw IllegalStateException("Single instance created couldn't return value")
        return instance
    }
}
