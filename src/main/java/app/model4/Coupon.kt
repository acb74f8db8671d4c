/*
 * Describes a coupon by its value, maxValue and rate, a ChargeType, and from and to Dates.
 */
package app.model4

import app.model2.ChargeType
import java.util.Date

data class Coupon(
    val id: String,
    val name: String,
    val value: Int,
    val maxValue: Int,
    val rate: Int,
    val type: ChargeType,
    val from: Date,
    val to: Date
)
