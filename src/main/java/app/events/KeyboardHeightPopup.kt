/*
 * Watches for the soft keyboard with an invisible popup window over the activity. The popup is
 * zero wide and full height, and it resizes with the input method, so its content view lays out
 * again when the keyboard opens or closes. Each global layout pass goes to a
 * KeyboardVisibilityListener built with that view and this popup. Callers read keyboardHeight and
 * set keyboardListener.
 */
package app.events

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.callactions.DispatchRunnable

/**
 * popupwindow 를 이용한 키보드 감지 wrapper
 * keyboardListener 에 리스너를 등록하여 사용
 */
class KeyboardHeightPopup private constructor(activity: Activity): PopupWindow(activity) {

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun create(activity: Activity) : KeyboardHeightPopup {
            return KeyboardHeightPopup(activity)
        }
    }

    @JvmField
    var keyboardHeight: Int = 0

    @JvmField
    var keyboardListener: ((hide: Boolean, keyboardHeight: Int) -> Unit)? = null

    init {
        val view = View(activity)

        contentView = view // 투명한 view 가 non-null 이 필요함

        // 키보드 표시 감지
        view.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(view, this))
        // 투명한 배경
        view.setBackgroundDrawable(ColorDrawable(0))
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED

        // The popup is never shown during construction; showing is left to a DispatchRunnable
        // posted to the decor view's queue, which runs after this initializer.
        if(!isShowing) {
            activity.window.decorView.let { w ->
                w.post(DispatchRunnable(this, w))
            }
        }
    }

    fun setKeyboardListener(keyboardListener: ((hide: Boolean, keyboardHeight: Int) -> Unit)?) {
        this.keyboardListener = keyboardListener
    }
}
