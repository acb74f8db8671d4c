package app.provider

import scope.Scope

interface ContentProvider {
    fun scope(): Scope
}
