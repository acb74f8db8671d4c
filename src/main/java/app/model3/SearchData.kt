/*
 * Holds one search result as an optional contact and an optional call, both null by default.
 */
package app.model3

data class SearchData(val contact: Contact? = null, val call: CallViewData? = null)
