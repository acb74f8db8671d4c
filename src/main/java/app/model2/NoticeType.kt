/*
 * Gives each notice kind an icon and a title read from resources once at enum initialization, with
 * label exposing that same title as a JVM field.
 */
package app.model2

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R

enum class NoticeType(
    val iconRes : Int,
    val title : String,
){
    UPDATE(R.drawable.ico_notice_up,MyApplication.getString(R.string.update)),
    EVENT(R.drawable.ico_notice_event,MyApplication.getString(R.string.event)),
    /**
     * NOTICE and every kind below it share one icon and one title, so only UPDATE and EVENT look
     * distinct.
     */
    NOTICE(R.drawable.ico_notice_noti, MyApplication.getString(R.string.notification)),
    CATCH_CALL(R.drawable.ico_notice_noti, MyApplication.getString(R.string.notification)),
    EXTRA(R.drawable.ico_notice_noti, MyApplication.getString(R.string.notification)),
    RE_DECODING(R.drawable.ico_notice_noti, MyApplication.getString(R.string.notification)),
    ADVERTISE(R.drawable.ico_notice_noti, MyApplication.getString(R.string.notification)),
    ;

    // The title under the name the notice bindings read
    @JvmField val label = title
}
