/*
 * Describes an offered plan with prices and minute allowances; unlike MyPlan, cycle may be null
 * and no field has a default.
 */
package app.model4

import app.model2.BillingCycle
import app.model2.SubscriptionTier

data class Plan(
    val planId: SubscriptionTier,
    val cycle: BillingCycle?,
    val name: String,
    val detail: String,
    val summary: String,
    val price: Int,
    val origMonthlyPrice: Int,
    val monthlyPrice: Int,
    val inboundMin: Int,
    val outboundMin: Int,
    val storageMin: Int,
)
