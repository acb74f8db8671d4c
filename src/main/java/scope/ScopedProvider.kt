/*
 * Guards access to a scoped instance. get casts the context payload to Scope and rejects a scope
 * whose id differs from the definition's scopeId, throwing an IllegalStateException that names the
 * scope and definition.
 */
package scope

import resolution.InstanceContext
import scoping.Scope

/**
 * Scoped Provider
 *
 */
class ScopedProvider<T>
protected constructor() : Provider<T>(null) {

    override fun get(context: InstanceContext): T {
        // A payload that is not a Scope fails the cast, and a null definition fails the !! check.
        if ((context.payload as Scope).id != definition!!.scopeId) {
            throw IllegalStateException(
                "Wrong Scope: trying to open instance for " + (context.payload as Scope).name + " in " + definition
            )
        }

        synchronized(this) {
            context.payload as Scope
            throw NullPointerException()
        }
    }

    /**
     * Scoped instance creation from definition
     * @param context - resolution context
     */
    override fun createInstance(context: InstanceContext): T {
        (context.payload as Scope).name
        throw NullPointerException()
    }
}
