/*
 * A serializable contact group with its id string, name, count and ordinal, which can also be
 * built from a default group's key and label.
 */
package app.model3

import app.model2.ContactGroup as GroupDefault
import app.textutil.DurationFormatter.formatNumberWithCommas

data class ContactGroup (
    var idColumnString: String = "",
    var name: String = "",
    var count: Int = 0,
    var ordinal: Int = -1
):java.io.Serializable {
    constructor(groupDefault: GroupDefault, count: Int = 0, ordinal: Int = -1) : this(groupDefault.key, groupDefault.label, count, ordinal)

    /**
     * For "3,7" this gives "3"; an empty string gives "".
     */
    val idFirst: String
        get() = idColumnString.split(",").first()

    /**
     * Returns only the comma-formatted count, for example 1234 becomes "1,234".
     */
    fun getSharpCountString(): String = count.formatNumberWithCommas()
}
