package app.analytics

import ai.prirolix.switch_android.MyApplication
import com.segment.analytics.Properties

/**
 * Sends the app's events to Segment.
 */
object Analytics {

    /**
     * properties may be null: the event is then sent without any.
     */
    @JvmStatic
    fun track(event: String, properties: Properties?) {
        com.segment.analytics.Analytics.with(MyApplication.instance).track(event, properties)
    }

    @JvmStatic
    fun logEvent(event: String, properties: Properties?) = track(event, properties)
}
