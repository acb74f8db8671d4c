package app.ui.survey

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets a multi-line answer field scroll its own text inside the question list: the list does not
 * take the touch while the field is touched.
 */
object EditTextTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
        return false
    }
}
