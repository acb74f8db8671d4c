/*
 * Keeps a free-text survey question's answer in step with its input field. After every edit it
 * replaces the question's answer with the current text, then asks the activity's view model to
 * recompute completion.
 */
package app.ui.survey

import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity
import android.text.Editable
import android.text.TextWatcher
import app.databinding.SurveyBinding
import app.model4.Survey
import app.model4.SurveyAnswers

class AnswerTextWatcher(
        private val question: Survey.Question,
        private val binding: SurveyBinding,
        private val activity: SurveyActivity
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Reads the bound field rather than the callback argument; both hold the same text once
        // the edit is applied.
        val s = binding.answerInput.text.toString()
        // The answer has no selected keys and one text entry, so clearing the field stores a list
        // holding a single empty string, not an empty list.
        val answer = SurveyAnswers.Answer(question.id, emptyList(), listOf(s))
        question.answer = answer
        activity.viewModel.updateCompleted()
    }

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // No-op
    }

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // No-op
    }
}
