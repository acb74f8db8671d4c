/*
 * Decides whether to prompt for an update by turning minVersion and the installed versionName into
 * weighted numbers and comparing them, so showNoti needs only an older install and showForce also
 * needs forceUpdate.
 */
package app.model4

import ai.prirolix.switch_android.MyApplication
import kotlin.math.pow

data class ForceUpdate(
    val forceUpdate: Boolean,
    val minVersion: String,
    val callDebugging: Boolean,
    val os: String,
) {

    val showForce: Boolean get() = forceUpdate && needUpdate()
    val showNoti: Boolean get() = needUpdate()

    // Compared with the installed version
    private fun needUpdate(version: String = MyApplication.getContext().let { it.packageManager.getPackageInfo(it.packageName, 0).versionName!! }): Boolean {
        val requiredVersion = toComparableNumber(minVersion)
        val currentVersion = toComparableNumber(version)
        return requiredVersion > currentVersion
    }

    // Weights the dotted parts by 10^4, 10^2 and 1 so versions compare as plain numbers
    private fun toComparableNumber(version: String): Float {
        return version.split(".").mapIndexed { index, ch ->
            val exp = (2 - index) * 2
            val multi = 10.0.pow(exp.toDouble())
            // Each dotted part must parse as an integer or toInt throws; for example, "1.2.3"
            // gives 1×10000 + 2×100 + 3 = 10203.
            ch.toInt() * multi.toFloat()
        }.sum()
    }

}
