package app.textutil

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.model2.ResultStatus
import app.model3.EditTextModel
import app.textutil.AppTextUtils.showToastLogged

class ConfiguredMaxLengthWatcher(
    val editText: EditText,
    val config: EditTextModel
): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // setText re-enters this watcher, so one trailing character is trimmed per pass until the
        // length fits.
        if (editText.text.length > config.maxLength) {
            editText.setText(editText.text.dropLast(1))
            editText.setSelection(config.maxLength)

            // The error is shown as a toast or through the live text and state, never both.
            if (config.maxLengthToast) {
                showToastLogged(config.maxLengthErrorString)
            } else {
                config.liveErrorText.postValue(config.maxLengthErrorString)
                config.liveState.postValue(ResultStatus.ERROR)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
