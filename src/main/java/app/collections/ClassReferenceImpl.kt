package app.collections

import kotlin.reflect.KCallable

/**
 * Reference to a Java class, used where Kotlin reflection is not available.
 * Only [equals], [hashCode] and [toString] are supported.
 */
class ClassReferenceImpl(
        override val jClass: Class<*>,
        moduleName: String) : ClassProvider {

    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    /**
     * Only jClass counts; moduleName is ignored, so two references to one class are equal.
     */
    override fun equals(other: Any?): Boolean = other is ClassReferenceImpl && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String =
            jClass.toString() + " (Kotlin reflection is not available)"
}
