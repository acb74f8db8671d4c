/*
 * Formats second counts as clock-style durations, and minutes or plain numbers with comma
 * grouping.
 */
package app.textutil

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object DurationFormatter {
    val decimalFormat: DecimalFormat = DecimalFormat("#,###")

    fun formatDuration(
        totalSeconds: Long
    ): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // Hours appear only when nonzero: 3725 gives "1:02:05", 125 gives "02:05".
        return if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    fun Long.secondsToMinutes(): Long {
        val seconds = BigDecimal.valueOf(this)
        // Rounds up to whole minutes: 61 gives 2, 60 gives 1, 0 gives 0.
        val minutes = seconds.divide(BigDecimal(60), 0, RoundingMode.CEILING)
        return minutes.longValueExact()
    }

    fun Long.formatMinutes(): String = decimalFormat.format(this.secondsToMinutes())
    fun Int.formatNumberWithCommas(): String = decimalFormat.format(this)
}
