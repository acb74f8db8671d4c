/*
 * Binds a survey question to a list item that holds its own RecyclerView, setting the layout
 * variables and letting the activity fill that inner list with the question's answers.
 */
package app.ui.survey

import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity
import app.databinding.SurveyListBinding
import app.model4.Survey

class SurveySelectedAltBinder(
        private val activity: SurveyActivity
) : Function2<SurveyListBinding, Survey.Question, Unit> {
    override fun invoke(itemBinding: SurveyListBinding, item: Survey.Question) {
        itemBinding.item = item
        itemBinding.activity = activity
        activity.bindAnswers(itemBinding.recyclerView, item)
    }
}
