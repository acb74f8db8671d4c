/*
 * Keeps an EditText within config.maxLength by cutting the overflow after each edit, and reports
 * it either as a toast or through the config's LiveData error text and ERROR state.
 */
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
        // The excess characters just before the cursor are removed in one edit, so the re-entered
        // call finds the length within bounds.
        if (editText.text.length > config.maxLength) {
            val excess = editText.text.length - config.maxLength
            // If the cursor sits nearer the start than the excess, the cut is taken from the end
            // of the text instead; with max 5, "abcdefg" and the cursor at 7, characters 5 to 7
            // go.
            val end = editText.selectionEnd.takeIf { it >= excess } ?: editText.text.length
            val start = end - excess
            editText.text.delete(start, end)
            editText.setSelection(start)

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
