/*
 * Reformats an EditText's content after each change. It keeps at most the first 10 characters,
 * dots included, and adds a dot when the text reaches length 4 or 7 while the user types. The
 * caller must add the watcher to the EditText. It rewrites the text and moves the cursor to the
 * end, and ignoreChange makes it skip the one callback that its own setText triggers.
 */
package ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class PhoneNumberFormatter(val editText: EditText) {
    val watcher = PhoneTextWatcher()

    inner class PhoneTextWatcher : TextWatcher {
        private var ignoreChange = false
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (ignoreChange) {
                ignoreChange = false
            } else {
                // Ten characters include the dots, as in "1234.56.78".
                var phone = if (editText.text.length >= 10) editText.text.toString().substring(
                    0,
                    10
                ) else editText.text.toString()
                phone = formatPhone(formatPhone(phone, 4, start, before), 7, start, before)
                // Set before setText because setText fires onTextChanged synchronously; that
                // nested call only clears the flag.
                ignoreChange = true
                editText.setText(phone)
                editText.setSelection(editText.text.length)
            }
        }

        // When the text is exactly [at] characters long, appends a '.' while typing
        // and drops the last character otherwise.
        fun formatPhone(
            phone: String,
            at: Int,
            start: Int,
            before: Int
        ): String {
            var local: String = phone
            if (local.length == at) {
                // Backspacing over the dot of "1234." leaves "1234" with start 4, so the else
                // branch cuts it to "123".
                local =
                    if (before <= at && start < at) {
                        local + "."
                    } else {
                        local.substring(
                            0, if (local.length - 1 >= 0) local.length - 1 else 0
                        )
                    }
            }
            return local
        }

    }

}
