package app.textutil

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.textutil.AppTextUtils.showToastLogged

class MaxLengthWatcher(
    val editText: EditText,
    val maxLength: Int
): TextWatcher {
    private var changeStart = 0
    private var changeEnd = 0

    override fun afterTextChanged(s: Editable?) {
        // setText runs this watcher again, so each pass drops characters from the end of the
        // last inserted text until the text fits. The cursor then goes to the end.
        if (editText.text.length > maxLength) {
            val cutStart = maxOf(changeStart, changeEnd - (editText.text.length - maxLength))
            editText.setText(editText.text.removeRange(cutStart, changeEnd))
            editText.setSelection(maxLength)
            showToastLogged(MyApplication.instance.getString(R.string.Contacts71, maxLength.toString()))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changeStart = start
        changeEnd = start + count
    }
}
