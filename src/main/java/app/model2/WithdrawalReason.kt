/*
 * Each withdrawal reason carries a fixed English phrase, which stays the same whatever the device
 * language, beside a string resource id for the wording shown to the user.
 */
package app.model2

import ai.prirolix.switch_android.R

/***
 * 회원탈퇴 사유 관련
 */

enum class WithdrawalReason(
    @JvmField val text: String,
    @JvmField val textRes: Int,
) {
    REASON1("Bad Call Quality", R.string.withdrawal9),
    REASON2("Expensive", R.string.withdrawal10),
    REASON3("Use Another Service", R.string.withdrawal11),
    REASON4("Too Many Errors", R.string.withdrawal12),
    REASON5("Bad Text Recognition", R.string.withdrawal24),
    REASON6("Complex and Difficult", R.string.withdrawal13),
    REASON7("Do not have Features", R.string.withdrawal14),
    REASON8("No More Use", R.string.withdrawal15),
    REASON9("Another Reason", R.string.withdrawal16),
}
