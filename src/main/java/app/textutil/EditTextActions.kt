package app.textutil

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.model2.ResultStatus

object EditTextActions {
    fun EditText.setDoneAction(clickListener: View.OnClickListener) {
        imeOptions = EditorInfo.IME_ACTION_DONE
        // The IME action and the listener are set together, so the keyboard shows Done for this
        // field.
        setOnEditorActionListener(ImeActionListener(clickListener, 1))
    }

    fun EditText.setSearchAction(clickListener: View.OnClickListener) {
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        setOnEditorActionListener(ImeActionListener(clickListener, 0))
    }

    fun EditText.setActivatedState(editTextState: ResultStatus) {
        // Activated only in DEFAULT; any other status, such as ERROR, clears it.
        isActivated = editTextState == ResultStatus.DEFAULT
    }
}
