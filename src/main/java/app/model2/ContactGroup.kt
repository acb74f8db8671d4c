/*
 * Pairs each contact group key with a label read from resources at enum initialization; id mirrors
 * key as a JVM field, and the named companion is empty.
 */
package app.model2

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R

enum class ContactGroup(
    val key: String,
    val label: String,
) {
    TOTAL("total", MyApplication.getString(R.string.total)),
    FAVORITE("starred", MyApplication.getString(R.string.favorite)),
    PLUS("plus", ""),
    CUSTOM("", "");

    // The key under the name the bindings read
    @JvmField val id = key

    companion object ContactGroupFactory
}
