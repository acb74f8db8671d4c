/*
 * A three-argument function that ignores its country, Int and Boolean arguments and always returns
 * 0.
 */
package app.ui.number

import ai.prirolix.switch_android.ui.number.SelectCountryActivity
import kotlin.jvm.internal.Lambda

object ZeroResultLambda : Lambda<Int>(3),
        (SelectCountryActivity.Country, Int, Boolean) -> Int {

    override fun invoke(t1: SelectCountryActivity.Country, t2: Int, t3: Boolean): Int {
        return 0
    }
}
