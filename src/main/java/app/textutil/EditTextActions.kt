/*
 * Sets EditText keyboard action keys and the activated state.
 */
package app.textutil

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.model2.ResultStatus

object EditTextActions {
    @JvmStatic
    fun EditText.setDoneAction(clickListener: View.OnClickListener) {
        // The IME option decides which action key the keyboard shows; the same ImeActionListener
        // class serves both setters, told apart by its second argument.
        imeOptions = EditorInfo.IME_ACTION_DONE
        setOnEditorActionListener(ImeActionListener(clickListener, 1))
    }

    @JvmStatic
    fun EditText.setSearchAction(clickListener: View.OnClickListener) {
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        setOnEditorActionListener(ImeActionListener(clickListener, 0))
    }

    @JvmStatic
    fun EditText.setActivatedState(editTextState: ResultStatus) {
        // Activated only in NORMAL; any other status, such as ERROR, clears it.
        isActivated = editTextState == ResultStatus.NORMAL
    }
}
