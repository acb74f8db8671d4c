package app.model4

import app.model2.CountryCode
import app.model2.UserFlag
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * Pairs a user record with its SIP credentials, and builds the dial strings for call forwarding
 * from the user's carrier and forwarding number.
 */
data class UserRaw(
        val user: User,
        val sipInfo: SipInfo) {

    /**
     * A carrier starting with "SK" gives "*73"; any other carrier, including null or empty, gives
     * "*710".
     */
    fun getDisconnectNumberForCall(): String {
        return if (user.carrier != null && user.carrier.startsWith("SK")) {
            "*73"
        } else {
            "*710"
        }
    }

    /**
     * Appends a trailing "*" only when the carrier is non-null, non-empty and does not start with
     * "SK"; for example, forwarding number "123" with carrier "AB" gives "*71123*", while null or
     * "SK..." gives "*71123".
     */
    fun getForwardingNumberForCall(): String {
        return "*71" + user.forwardingNumber +
                (if (user.carrier != null && user.carrier.isNotEmpty()
                        && !user.carrier.startsWith("SK")) "*"
                else "")
    }

    data class User(
            val userId: String,
            val email: String,
            val name: String,
            val number: String?,
            val switchNumber: String?,
            val forwardingNumber: String,
            val paidPlan: PaidPlan,
            val remaining: Remaining,
            val plan: Plan,
            val charge: Charge,
            val storage: Storage,
            val inAppPurchase: InAppPurchase,
            val carrier: String?,
            val status: UserFlag,
            val country: CountryCode?,
            val isExistUsersAdditionalInfo: Boolean,
            val birthday: String?
    ) {
        /**
         * Recomputed on each read from status, country, switchNumber and inAppPurchase; the
         * branches are tested in order, so the first match wins.
         */
        val userStatus: UserFlag
            get() {
                // A user counts as verified through any one of three routes: mobile verification,
                // a US or JP country, or an earlier in-app purchase.
                val isVerifiedUser = isMobileVerified() || isForeigner() || inAppPurchase.inAppPurchasedBefore

                return if (!isVerifiedUser) {
                    UserFlag.new_user
                } else if (isMobileVerified() && !isForeigner()) {
                    UserFlag.kct_user
                } else if (isForeigner() && hasSwitchNumber() && inAppPurchase.subscribingNow) {
                    UserFlag.has_twilio_number_on_subscribe
                } else if (isForeigner() && hasSwitchNumber() && !inAppPurchase.subscribingNow) {
                    UserFlag.has_twilio_number_off_subscribe
                } else if (isForeigner() && !hasSwitchNumber() && !inAppPurchase.subscribingNow) {
                    UserFlag.none_twilio_number_off_subscribe
                } else if (!hasSwitchNumber() && inAppPurchase.subscribingNow) {
                    UserFlag.none_twilio_number_on_subscribe
                } else {
                    UserFlag.new_user
                }
            }

        fun isJpAdult(): Boolean {
            val allowNameRegex = Pattern.compile("""^(.+)@(.+)$""")
            val allowPasswdRegex = Pattern.compile("""^(?=.*?[A-Za-z])(?=.*?[0-9]).{6,}$""")
            val allowPhoneRegex = Pattern.compile("""^[+]?[0-9]{3,13}$""")

            // Null, empty or under-6-character birthdays return false before parsing.
            if (birthday == null || birthday.isEmpty() || birthday.length < 6) {
                return false
            }

            // birthday is expected as yyyyMMdd, optionally separated by dots
            val birthDay = birthday.replace(".", "")

            try {
                val year = Integer.parseInt(birthDay.substring(0, 4))
                val month = Integer.parseInt(birthDay.substring(4, 6)) - 1
                val day = Integer.parseInt(birthDay.substring(6, 8))

                val birthDayCal = Calendar.getInstance()
                // Calendar is lenient by default, so an out-of-range month or day rolls into the
                // next period instead of failing.
                birthDayCal.set(year, month, day)

                val today = Calendar.getInstance()
                val age = today.get(Calendar.YEAR) - birthDayCal.get(Calendar.YEAR)
                val fmonth = today.get(Calendar.MONTH) - birthDayCal.get(Calendar.MONTH)
                val dmonth = today.get(Calendar.DAY_OF_MONTH) - birthDayCal.get(Calendar.DAY_OF_MONTH)

                // Age is the year difference, adjusted by month and day; someone whose birthday
                // month is still ahead in their 20th-birthday year counts as under age, and on the
                // exact 20th birthday dmonth is 0, so the result is false until the following day.
                return when {
                    age > 20 -> true
                    age == 20 && fmonth > 0 -> true
                    age == 20 && fmonth == 0 && dmonth > 0 -> true

                    else -> false
                }
            } catch (e: Exception) {
            }

            return false
        }

        private fun isForeigner(): Boolean {
            // Only the US and JP country codes count here; a null country is not foreign.
            return country == CountryCode.US || country == CountryCode.JP
        }

        private fun isMobileVerified(): Boolean {
            return status == UserFlag.mobile_verified
        }

        private fun hasSwitchNumber(): Boolean {
            // An empty switch number counts the same as null.
            return switchNumber != null && switchNumber.isNotEmpty()
        }

    }

    data class PaidPlan(
            val id: String,
            val name: String,
            val outbound: Long,
            val inbound: Long
    )

    data class Remaining(
            val startAt: Date,
            val endAt: Date
    )

    data class Plan(
            val outbound: Long,
            val remainedOutbound: Long,
            val unlimited: Boolean
    )

    data class Charge(
            val outbound: Long,
            val remainedOutbound: Long
    )

    data class Storage(
            val storage: Long,
            val remainedStorage: Long
    )

    data class SipInfo(
            val user: String,
            val secret: String
    )

    data class InAppPurchase(
            val inAppPurchasedBefore: Boolean,
            val productId: String,
            val subscribingNow: Boolean
    )


}
