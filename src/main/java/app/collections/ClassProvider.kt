package app.collections

import kotlin.reflect.KDeclarationContainer

/**
 * Declaration container that is backed by a Java class.
 */
interface ClassProvider : KDeclarationContainer {
    /**
     * The Java class behind this container.
     */
    val jClass: Class<*>
}
