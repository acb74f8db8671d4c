/*
 * Binds a survey question and the activity to a list item, then has the activity populate the
 * item's nested questionList with that question's answers.
 */
package app.ui.survey

import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity
import app.databinding.SurveyBinding3
import app.model4.Survey

class SurveySelectedBinder(
        private val activity: SurveyActivity
) : Function2<SurveyBinding3, Survey.Question, Unit> {
    override fun invoke(itemBinding: SurveyBinding3, item: Survey.Question) {
        itemBinding.survey = item
        itemBinding.activity = activity
        activity.bindAnswers(itemBinding.questionList, item)
    }
}
