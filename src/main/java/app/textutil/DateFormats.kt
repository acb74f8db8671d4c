/*
 * Shared SimpleDateFormat instances, built once on first use of DateFormats with patterns from
 * string resources and the locale current at that moment, and Date extensions that format through
 * them; later locale changes are not picked up.
 */
package app.textutil

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormats {
    val dateTimeSecFormat = SimpleDateFormat(MyApplication.stringResource(R.string.yyyyMMddhhmmss), Locale.getDefault())
    val dateTimeFormat    = SimpleDateFormat(MyApplication.stringResource(R.string.yyyyMMddhhmm),   Locale.getDefault())
    /**
     * Only this pattern is fixed in code: the AM/PM marker, then 12-hour hours and minutes, for
     * example "PM 03:07" with an English locale.
     */
    val timeFormat        = SimpleDateFormat("a hh:mm",                                      Locale.getDefault())
    val dateWeekFormat    = SimpleDateFormat(MyApplication.stringResource(R.string.yyyyMMddEEE),    Locale.getDefault())
    val dateFormat        = SimpleDateFormat(MyApplication.stringResource(R.string.yyyyMMdd),       Locale.getDefault())
    val dateTimeDetailFormat = SimpleDateFormat(
        MyApplication.stringResource(R.string.yyyyMMddEEEhhmmDetail),
        Locale.getDefault()
    )
}

fun Date.formatDateWeek(): String = DateFormats.dateWeekFormat.format(this)
fun Date.formatDate():     String = DateFormats.dateFormat.format(this)
fun Date.formatDateTime():      String = DateFormats.dateTimeFormat.format(this)

fun Date.formatDateTimeSeconds(): String = DateFormats.dateTimeSecFormat.format(this)
fun Date.formatDateTimeDetail(): String = DateFormats.dateTimeDetailFormat.format(this)
