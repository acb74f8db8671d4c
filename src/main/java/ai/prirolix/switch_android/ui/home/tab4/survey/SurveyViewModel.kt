/*
 * Holds the survey screen state as LiveData and loads it. loadQuestions requests the survey and
 * the saved answers, each after ensureToken, combines them through CallbackDispatcher and runs the
 * completion callback on the main thread. updateCompleted derives completed from the current
 * questions.
 */
package ai.prirolix.switch_android.ui.home.tab4.survey

import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import app.billing.dialog.CallbackConsumer as CompletedConsumer
import app.data.CallbackDispatcher
import app.model4.SurveyAnswers
import io.reactivex.functions.BiFunction
import app.data.TokenHolder
import app.rx.addTo
import io.reactivex.Observable
import app.model4.Survey
import app.prefs.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers

class SurveyViewModel(
    val repositorySurvey: TokenHolder,
    @JvmField val repositoryCached: UserPrefs,
) : BaseViewModel() {

    @JvmField val questions = MutableLiveData<kotlin.collections.List<Survey.Question>>()
    @JvmField val title = MutableLiveData<String>()
    @JvmField val description = MutableLiveData<String>()
    /**
     * Starts as false so bindings see a value before anything loads.
     */
    @JvmField val completed = MutableLiveData<Boolean>().also { it.setValue(false) }
    @JvmField val validationError = MutableLiveData<String>()
    @JvmField val textValue = MutableLiveData<String>()

    // completed once every question has a selected answer
    fun updateCompleted() {
        // Does nothing while questions is null; an empty list gives true, since all() over no
        // items is true.
        questions.value?.let { list ->
            completed.setValue(list.all { it.answer.isSelected })
        }
    }

    // combines both survey requests, then notifies the caller
    fun loadQuestions(completed: () -> Unit) {
        // zip waits for one result from each request before combining, so if either request
        // errors, the combined stream fails and no pair is produced.
        Observable.zip(
            repositorySurvey.repositoryToken.ensureToken().flatMap { repositorySurvey.api.getSurvey() },
            repositorySurvey.repositoryToken.ensureToken().flatMap { repositorySurvey.api.getSurveyAnswers() },
            CallbackDispatcher(this) as BiFunction<Survey, SurveyAnswers, Any>,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CompletedConsumer(completed, 1))
            .addTo(this)
    }
}
