/*
 * Pairs a Call2 with a history view type, which defaults to CALL, and a mutable last flag.
 */
package app.model3

import app.model2.HistoryItemKind
import app.model4.Call2

data class CallViewData(
    val viewType: HistoryItemKind = HistoryItemKind.CALL,
    val rawData: Call2,
    var last: Boolean = false,
)
