/*
 * Serializable record of one alarm notice: ids, caller, text, target screen and url, creation
 * time, notice type, name and image url. Only callId, noticeId, caller and screen may be null.
 */
package app.model4

import app.model2.NoticeType
import java.io.Serializable
import java.util.Date

data class Alarm(
        val id: String,
        val callId: String?,
        val noticeId: String?,
        val caller: String?,
        val title: String,
        val body: String,
        val screen: String?,
        val url: String,
        val createdAt: Date,
        val type: NoticeType,
        val name: String,
        val imgUrl: String
) : Serializable
