/*
 * Input filter for a phone number row that also drives the row's error display, setting or
 * clearing it on each edit.
 */
package app.contact.ui

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import app.databinding.AddContactBinding5 as NumberItemBinding
import app.model2.ResultStatus
import app.textutil.EditTextActions
import java.util.regex.Pattern

// Rejects input that does not match the pattern and shows the error state for non-empty input
class PhoneNumberFilter(
    private val pattern: Pattern,
    private val binding: NumberItemBinding
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Only the inserted text is matched, not the whole field; a deletion passes an empty
        // source, which fails the pattern, returns empty (so the deletion still happens) and shows
        // no error.
        return if (pattern.matcher(source).matches().not()) {
            if (source?.isNotEmpty() == true) {
                with(EditTextActions) { binding.etNumber.setActivatedState(ResultStatus.ERROR) }
                binding.titleView.visibility = View.VISIBLE
            }

            ""
        } else {
            with(EditTextActions) { binding.etNumber.setActivatedState(ResultStatus.NORMAL) }
            binding.titleView.visibility = View.GONE
            // Returning null accepts the inserted text unchanged.
            null
        }
    }
}
