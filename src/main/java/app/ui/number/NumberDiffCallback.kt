/*
 * Treats two Area items as the same only when both their number and their name are equal;
 * AreaCodeFragment uses it as the adapter's diff callback.
 */
package app.ui.number

import app.model3.Area
import kotlin.jvm.internal.Lambda

object NumberDiffCallback : Lambda<Boolean>(2), (Area, Area) -> Boolean {

    override fun invoke(t1: Area, t2: Area): Boolean {
        return t1.number == t2.number && t1.name == t2.name
    }
}
