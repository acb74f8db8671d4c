package app.model2

/**
 * billing cycle
 */

enum class  BillingCycle {
    /**
     * none is a real constant for having no cycle, not null.
     */
    none,
    yearly,
    monthly,
}
