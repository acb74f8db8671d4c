/*
 * Describes the purchasable products: store SKU, display strings read from resources at enum
 * initialization, a product type string and a background drawable. title is a var, so an
 * assignment changes it for every user of that constant for the rest of the process.
 */
package app.model2

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R

/**
 * 결제 상품 정보
 */
enum class ProductPlan(
    @JvmField val sku : String,
    @JvmField var title : String,
    @JvmField val description : String,
    @JvmField val paymentLabel : String,
    @JvmField val badge : String,
    @JvmField val productType: String,
    val backgroundRes: Int,
) {
    /**
     * YEAR_FREE and MONTH_FREE carry the type "subs"; MIN60 below carries "inapp".
     */
    YEAR_FREE(
        "prirolix_switch_annual_200_free",
        MyApplication.getString(R.string.paymentAnnualTitle),
        MyApplication.getString(R.string.planYealyDes),
        MyApplication.getString(R.string.yearlyPayment),
        MyApplication.getString(R.string.sales20Percent),
        "subs",
        R.drawable.rect_gradient_green_sb300_sb600_10dp
    ),
    MONTH_FREE(
        "prirolix_switch_monthly_20_free",
        MyApplication.getString(R.string.paymentMonthlyTitle),
        MyApplication.getString(R.string.planMonthlyDes),
        MyApplication.getString(R.string.mothlyPayment),
        "",
        "subs",
        R.drawable.rect_radius_sb600_10dp
    ),
    /**
     * The description joins two resource strings with a newline into one text.
     */
    MIN60(
        "prirolix_switch_60_min",
        MyApplication.getString(R.string.oneTime60MinuteRecharge),
        MyApplication.getString(R.string.add60MinutesOfOutgoingCalls) + "\n" +MyApplication.getString(R.string.validUntilUsedWithTimeLimit),
        "",
        "",
        "inapp",
        R.drawable.rect_radius_sb600_10dp
    );

    /**
     * findBySku scans values() in declaration order and returns the first match, e.g.
     * "prirolix_switch_60_min" gives MIN60; values() builds a new array on every call.
     */
    companion object ProductPlanLookup {
        // 일치하는 sku 가 없으면 NoSuchElementException
        fun findBySku(sku: String) = ProductPlan.values().first { it.sku == sku }
    }

}
