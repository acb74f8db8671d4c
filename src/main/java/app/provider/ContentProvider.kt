/*
 * Gives implementers a Koin Scope from which to resolve dependencies.
 */
package app.provider

import org.koin.core.scope.Scope

interface ContentProvider {
    fun scope(): Scope
}
