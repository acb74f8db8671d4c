package scope

import resolution.InstanceContext
import app.callbacks2.ProviderDefinition

/**
 * Single Provider
 */
class SingleInstanceProvider<T>(
    holder: ProviderDefinition<T>
) : Provider<T>(holder) {

    /**
     * Single instance holder
     */
    var instance: T? = null

    /**
     * Create instance from beanDefinition
     * @param context - resolution context
     */
    override fun createInstance(context: InstanceContext): T {
        // Returns the held instance once it exists; otherwise builds one from the definition.
        return instance ?: super.createInstance(context)
    }

    /**
     * Get instance
     * @param context - resolution context
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(context: InstanceContext): T {
        // The lock ensures concurrent first calls create the instance only once.
        synchronized(this) {
            if (this.instance == null) {
                this.instance = createInstance(context)
            }
        }
        // Read after the lock is released.
        val instance = this.instance ?: throw IllegalStateException("Single instance created couldn't return value")
        return instance
    }
}
