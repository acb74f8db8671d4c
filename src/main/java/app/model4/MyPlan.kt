/*
 * Describes a held plan; only tier and cycle must be given, the rest default to empty, null or
 * zero.
 */
package app.model4

import app.model2.BillingCycle
import app.model2.SubscriptionTier
import java.util.Date

data class MyPlan(
    val planId: SubscriptionTier,
    val cycle: BillingCycle,
    val name: String = "",
    val endAt: Date? = null,
    val startAt: Date? = null,
    val couponId: String? = null,
    val price: Int = 0,
    val nextPaymentAt: Date? = null,
)
