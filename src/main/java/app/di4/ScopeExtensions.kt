/*
 * Extension helpers around a dependency Scope. They resolve the Android Context and build
 * ViewModels through a ViewModelProvider, picking the factory by whether a saved-state registry is
 * present. They also compose definition index keys and convert coroutine results to and from
 * completion states. Small numeric and range helpers and system-property readers round it out.
 * resolveViewModel finds the component's scope and then hands off to createViewModel. createResult
 * turns a failed Result into a Failure, and unwrapResult turns a Failure back into Result.failure.
 */
package app.di4

import android.content.ComponentCallbacks
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a0_2
import app.completion.CompletedWithHandler
import app.completion.Failure
import app.container.Scope
import app.errors.StatusException
import viewmodel.ViewModelFactory
import app.lookup.SegmentLookup
import app.model.Qualifier
import app.naming.ClassNameUtils
import app.params.DefinitionParameters
import app.resolution.ResolutionException
import app.state.OwnerHolder
import app.ui.utils.CreationParams
import java.io.Closeable
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import scope.InstanceDefinition

/**
 * The Context comes from the scope's get(); any exception there is replaced by a
 * ResolutionException that does not carry the original cause.
 */
internal fun Scope.resolveContext(): Context = try {
    get()
} catch (e: Exception) {
    throw ResolutionException(
        "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."
    )
}

/**
 * A null receiver is ignored. With no cause, an exception from close() propagates. With a cause, a
 * close failure is added to it as suppressed, so the cause stays the primary error.
 */
internal fun Closeable?.closeQuietly(cause: Throwable?) = when {
    this == null -> {
        // do nothing
    }
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}

/**
 * Equal bounds are allowed; for example, 15 coerced to 0..10 gives 10 and -3 gives 0.
 */
internal fun Int.coerceInInt(minimum: Int, maximum: Int): Int {
    if (minimum > maximum) throw IllegalArgumentException(
        "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
    )
    if (this < minimum) return minimum
    if (this > maximum) return maximum
    return this
}

internal fun Long.coerceInLong(minimum: Long, maximum: Long): Long {
    if (minimum > maximum) throw IllegalArgumentException(
        "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
    )
    if (this < minimum) return minimum
    if (this > maximum) return maximum
    return this
}

/**
 * Counts down by one, both ends included: 3 downTo 1 yields 3, 2, 1; if to is above the receiver
 * the progression is empty.
 */
internal infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, step = -1)
}

internal fun <T : ViewModel> ComponentCallbacks.resolveViewModel(
    qualifier: Qualifier?,
    clazz: KClass<T>,
    owner: () -> OwnerHolder,
    parameters: (() -> DefinitionParameters)?
): T {

    // The state argument is left at its default here, so only the qualifier, owner and parameters
    // reach creation.
    return SegmentLookup.scopeOf(this).createViewModel(qualifier, owner, clazz, parameters = parameters)
}

/**
 * The owner lambda is invoked exactly once, and its store and registry decide both where the
 * ViewModel lives and which factory builds it.
 */
internal fun <T : ViewModel> Scope.createViewModel(
    qualifier: Qualifier? = null,
    owner: () -> OwnerHolder,
    clazz: KClass<T>,
    state: (() -> Any)? = null,
    parameters: (() -> DefinitionParameters)? = null
): T {
    val ownerHolder = owner()
    // the state is not handed on to the parameters
    val creationParams = CreationParams(clazz, qualifier, null, parameters, ownerHolder.store, ownerHolder.stateRegistry)
    // a registry owner needs the saved-state aware factory
    val factory = if (creationParams.registryOwner != null) {
        a0_2(this, creationParams)
    } else {
        ViewModelFactory(this, creationParams)
    }
    val provider = ViewModelProvider(creationParams.viewModelStore, factory)
    val javaClass = creationParams.clazz.java
    val paramsQualifier = creationParams.qualifier
    // A qualifier's toString becomes the provider key, so different qualifiers give separate
    // instances of the same class in one store; without one, the provider's default key for the
    // class is used.
    return if (paramsQualifier != null) {
        provider.get(paramsQualifier.toString(), javaClass)
    } else {
        provider.get(javaClass)
    }
}

/**
 * Produces "fullName:typeQualifierValue:scopeQualifier"; a null type qualifier leaves the middle
 * segment empty.
 */
internal fun indexKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String {
    val qualifierValue = typeQualifier?.value ?: ""
    return "${ClassNameUtils.fullName(clazz)}:$qualifierValue:$scopeQualifier"
}

/**
 * Always throws, with status 0, naming the existing definition and the mapping it clashes at.
 */
internal fun overrideError(factory: InstanceDefinition<*>, mapping: String) {
    throw StatusException("Already existing definition for ${factory.definition} at $mapping", 0)
}

/**
 * With no exception, the value is returned as is, or wrapped with the handler when one is given; a
 * failure becomes a Failure holding the exception.
 */
internal fun <T> createResult(result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)?): Any? {
    val exception = result.exceptionOrNull()
    return if (exception == null) {
        val value = result.getOrNull()
        if (onCancellation == null) value else CompletedWithHandler(value, onCancellation)
    } else {
        Failure(exception)
    }
}

/**
 * The upper end is exclusive: 2 until 5 gives 2..4. Int.MIN_VALUE returns an empty range because
 * to - 1 would overflow.
 */
internal infix fun Int.until(to: Int): IntRange {
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, to - 1)
}

internal fun Long.minLong(other: Long) = if (this > other) other else this

/**
 * The receiver's direction is kept and only the magnitude changes. fromClosedRange may pull last
 * in to fit the step: 0..10 stepBy 3 yields 0, 3, 6, 9.
 */
internal fun IntProgression.stepBy(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

internal fun systemProp(
    propertyName: String,
    defaultValue: Long,
    minValue: Long = 1,
    maxValue: Long = Long.MAX_VALUE
): Long {
    // An unset or unreadable property gives the default. A non-numeric value or one outside
    // minValue..maxValue throws IllegalStateException, and the default lower bound is 1.
    val value = systemProp(propertyName) ?: return defaultValue
    val parsed = value.toLongOrNull()
        ?: error("System property '$propertyName' has unrecognized value '$value'")
    if (parsed !in minValue..maxValue) {
        error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
    }
    return parsed
}

/**
 * Parsing and range checks run in Long; since the bounds come from Int values, an in-range result
 * fits the toInt conversion.
 */
internal fun systemProp(
    propertyName: String,
    defaultValue: Int,
    minValue: Int = 1,
    maxValue: Int = Int.MAX_VALUE
): Int = systemProp(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

/**
 * A SecurityException is treated like an unset property and yields null.
 */
internal fun systemProp(propertyName: String): String? = try {
    System.getProperty(propertyName)
} catch (e: SecurityException) {
    null
}

// a failed state becomes a failed result, anything else a successful one
@Suppress("UNCHECKED_CAST")
internal fun <T> unwrapResult(state: Any?, continuation: Continuation<T>): Result<T> =
    if (state is Failure) Result.failure(state.cause) else Result.success(state as T)
