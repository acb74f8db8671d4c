/*
 * Wraps a list of notice entries, each Serializable so it can be written through Java
 * serialization.
 */
package app.model4

import app.model2.NoticeType
import java.io.Serializable
import java.util.Date

data class Notice(
    val notices: ArrayList<Notices>
) {
    data class Notices(
        val id: String,
        val type: NoticeType,
        val title: String,
        val content: String,
        val createdAt: Date,
    ) : Serializable
}
