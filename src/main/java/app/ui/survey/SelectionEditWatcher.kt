/*
 * Copies the answer field's text into the dialog after each edit; only afterTextChanged does any
 * work.
 */
package app.ui.survey

import android.text.Editable
import android.text.TextWatcher
import app.databinding.InputFieldBinding

/**
 * Keeps the text typed into a free-text selection as the dialog's typedAnswer.
 */
class SelectionEditWatcher(
    private val dialog: SurveySelectDialog,
    private val binding: InputFieldBinding,
) : TextWatcher {
    /**
     * Reads the text from binding, so typedAnswer holds the field's whole current text, and
     * clearing the field sets it to an empty string.
     */
    override fun afterTextChanged(editable: Editable?) {
        dialog.typedAnswer = binding.inputText.text.toString()
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
