/*
 * Models a phone contact with its numbers, groups and flags. It feeds KoreanSearchMatcher through
 * searchName and searchNumber, and the spannable getters ask the matcher to highlight matches in
 * the name or in the numbers.
 */
package app.model3

import android.text.Spannable
import app.model2.LocaleOption
import java.util.ArrayList

class Contact (
    var id: String? = null,
    var name: String = "",
    var phoneNumber: String = "",
    var numberList: ArrayList<PhoneNumber> = ArrayList(),
    var company: String? = null,
    var role: String? = null,
    var position: String? = null,
    var lang: LocaleOption? = null,
    var groups: ArrayList<ContactGroup> = ArrayList(),
    var starred: Boolean = false,
    var record: Boolean = true,
    var rawContactId: ArrayList<String> = ArrayList()
) : KoreanSearchMatcher(), java.io.Serializable {
    /**
     * For an empty name, firstOrNull() is null and the initial is the empty string "".
     */
    val firstInitial: String
        get() = name.firstOrNull()?.toString() ?: ""

    /**
     * Recomputed on each read, so the matcher always sees the current name and numbers.
     */
    override val searchName: String get() = name
    override val searchNumber: List<String> get() = numberList.map { it.number }

    val spannableName: Spannable
        get() = getMatchedSpannableText(name)

    /**
     * Numbers "010" and "02" become "010, 02"; highlight positions refer to this joined text.
     */
    val spannableNumber: Spannable
        get() = getMatchedSpannableText(numberList.map { it.number }.joinToString(", "))

    /**
     * Passes the separate numbers rather than the joined string.
     */
    fun getSpannableNumberLength(): Int? {
        return getMatchedSpannableTextLength(numberList.map { it.number }.toMutableList())
    }

    /**
     * Example: ["", ""] gives true, while ["", "5"] gives false.
     */
    fun isEmptyNumber(): Boolean {
        if (numberList.isEmpty()) return true
        if (numberList.any { it.number.isNotEmpty() }) return false
        else return true
    }
}
