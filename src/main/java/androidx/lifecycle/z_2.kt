/*
 * Supplies a parameter holder lazily: each invoke adds the saved-state handle to the same holder
 * and returns it.
 */
package androidx.lifecycle

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

class z_2(
    val holder: ParametersHolder,
    val handle: SavedStateHandle
) : Lambda<ParametersHolder>(0), () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        holder.add(handle)
        return holder
    }
}
