/*
 * The three subscription tiers, as bare constants with no data.
 */
package app.model2

/***
 * subscription tier
 */

enum class SubscriptionTier {
    free,
    unlimited,
    premium,
}
