/*
 * Holds a possibly null referral code with its use count and plan weeks.
 */
package app.model4

data class ReferralCode(
    val code: String?,
    val usedCount: Int,
    val unlimitedPlanWeeks: Int
)
