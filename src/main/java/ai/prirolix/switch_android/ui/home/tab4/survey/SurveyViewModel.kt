package ai.prirolix.switch_android.ui.home.tab4.survey

import androidx.lifecycle.r_2
import com.redbible.baseview.viewmodel.BaseViewModel
import common.CompletedConsumer
import app.data.CallbackDispatcher
import data.ResponseMapper
import app.data.TokenHolder
import extensions.addTo
import m7.m_2
import app.model4.Survey
import app.prefs.UserPrefs

class SurveyViewModel(
    val repositorySurvey: TokenHolder,
    val repositoryCached: UserPrefs,
) : BaseViewModel() {

    val questions = r_2<kotlin.collections.List<Survey.Question>>()
    /**
     * It starts as false, so observers have a value before any questions load.
     */
    val completed = r_2<Boolean>().also { it.j(false) }
    val validationError = r_2<String>()
    val textValue = r_2<String>()

    // completed once every question has a selected answer
    fun updateCompleted() {
        // If no list is loaded, completed keeps its value. An empty list counts as completed,
        // since all() is true when there are no elements.
        questions.d()?.let { list ->
            completed.j(list.all { it.answer.isSelected })
        }
    }

    // combines both survey requests, then notifies the caller
    fun loadQuestions(completed: () -> Unit) {
        m_2.x(
            repositorySurvey.api.request().d(ResponseMapper(repositorySurvey, 1)),
            repositorySurvey.api.request().d(ResponseMapper(repositorySurvey, 0)),
            CallbackDispatcher(this),
        )
            .o(n7.a_2.a())
            .r(CompletedConsumer(completed, 1), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4)
            .addTo(this)
    }
}
