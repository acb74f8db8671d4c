/*
 * Binds one answer key of a survey question to a row, turning the key into a displayed title and
 * exposing the activity and question to the layout.
 */
package app.ui.survey

import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity
import app.databinding.SurveyBinding2
import app.model4.Survey

class SurveyAnswerBinder(
        val question: Survey.Question,
        val activity: SurveyActivity) : Function2<SurveyBinding2, String, Unit> {
    override fun invoke(itemBinding: SurveyBinding2, item: String) {
        val key = item
        // The "custom" key shows the typed answer instead of a preset selection
        itemBinding.title = if (key != "custom") {
            // Shows the matching selection's content; if no selection has this key, the raw key
            // itself is displayed.
            question.selections.firstOrNull { it.key == key }?.content ?: key
        } else {
            question.answer.firstText()
        }
        itemBinding.activity = activity
        itemBinding.viewModel = question
    }
}
