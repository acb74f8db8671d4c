package androidx.lifecycle

import arguments.ParameterHolder
import app.collections.LambdaBase

class z_2(
    val holder: ParameterHolder,
    val handle: x_2
) : LambdaBase(0), () -> ParameterHolder {
    /**
     * Appends handle on every call, so repeated calls add duplicates.
     */
    override fun invoke(): ParameterHolder {
        holder.values.add(handle)
        return holder
    }
}
