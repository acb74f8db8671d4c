/*
 * Touch listener that hides the keyboard of a ContactSearchActivity on each touch and returns
 * false, so the touch is not consumed and the view handles it as usual.
 */
package app.events

import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity
import android.view.MotionEvent
import android.view.View

class TouchDispatcher : View.OnTouchListener {
    constructor(context: ContactSearchActivity) {
        this.target = context
        this.kind = 1
    }

    private val target: Any
    private val kind: Int

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(kind) {
            1 -> {
                with(target as ContactSearchActivity) {
                    hideKeyboard()
                }
                return false
            }
        }
        return false
    }
}
