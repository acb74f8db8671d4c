/*
 * Binds a free-text survey question to a reused item view: it sets the data-binding variables,
 * attaches a touch listener and installs a fresh AnswerTextWatcher. The watcher is stored in the
 * EditText's tag so the next bind of the same view can remove it.
 */
package app.ui.survey

import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity
import app.databinding.SurveyBinding
import app.model4.Survey

class EditTextBinder(
        private val activity: SurveyActivity) : Function2<SurveyBinding, Survey.Question, Unit> {
    override fun invoke(itemBinding: SurveyBinding, item: Survey.Question) {
        (itemBinding.answerInput.tag as? AnswerTextWatcher)?.let {
            itemBinding.answerInput.removeTextChangedListener(it)
        }
        itemBinding.survey = item
        itemBinding.setActivity(activity)
        val editText = itemBinding.answerInput

        val activity = this.activity
        editText.setOnTouchListener(EditTextTouchListener)
        val watcher = AnswerTextWatcher(item, itemBinding, activity)
        editText.addTextChangedListener(watcher)
        // The tag is the only record of the current watcher, and the removal step at the top of
        // the next bind depends on it.
        editText.tag = watcher
    }
}
