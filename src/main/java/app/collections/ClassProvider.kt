package app.collections

/**
 * Declaration container that is backed by a Java class.
 */
interface ClassProvider : d9.d_2 {
    /**
     * The Java class behind this container.
     */
    val jClass: Class<*>
}
