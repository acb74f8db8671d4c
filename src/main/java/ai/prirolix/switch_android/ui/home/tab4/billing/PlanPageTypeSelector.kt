package ai.prirolix.switch_android.ui.home.tab4.billing

/**
 * The plan pager's view type is the page number itself: 0 plans and add-ons, 1 minute packs.
 */
object PlanPageTypeSelector : (Int, Int, Boolean) -> Int {
    override fun invoke(page: Int, position: Int, isLast: Boolean): Int = page
}
