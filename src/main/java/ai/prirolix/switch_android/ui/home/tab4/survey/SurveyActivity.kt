/*
 * Runs the survey screen: setup logs a "Survey Start" event, and onBind wires the binding, may
 * dismiss a leftover dialog, routes keyboard height changes to the list and starts loading
 * questions. Tapping a question opens SurveySelectDialog pre-filled from that question's current
 * answer. When the dialog closes, the questions LiveData is set again and completion is
 * recomputed. bindAnswers gives each nested answer list its own adapter.
 */
package ai.prirolix.switch_android.ui.home.tab4.survey

import ui.adapter.MultiTypeAdapter
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.redbible.baseview.BaseDataBindingActivity
import app.callbacks.RxActionConsumer
import app.databinding.SurveyActivityBinding2
import ui.DialogHolder
import app.textutil.ActionConsumer
import io.reactivex.Observable
import app.model4.Survey
import app.callactions.CallDetailConsumer
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.survey.DismissDialogAction
import app.ui.survey.EditTextBinder
import app.ui.survey.ItemViewTypeSelector
import app.ui.survey.ScrollPaddingBinder
import app.ui.survey.SurveyAnswerBinder
import app.ui.survey.SurveySelectDialog
import app.ui.survey.SurveySelectedAltBinder
import app.ui.survey.SurveySelectedBinder
import app.events.AnalyticsTracker
import app.events.KeyboardHeightPopup
import io.reactivex.android.schedulers.AndroidSchedulers

class SurveyActivity : BaseDataBindingActivity<ViewDataBinding>(R.layout.activity_survey) {

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    val viewModel: SurveyViewModel by viewModel()

    override fun setupProperties(intent: Bundle?) {
        super.setupProperties(intent)

        AnalyticsTracker.trackEvent(MyApplication.instance, "Survey Start")
    }

    fun onClickQuestion(question: Survey.Question) = showAnswerDialog(question)

    fun showAnswerDialog(question: Survey.Question) {
        SurveySelectDialog().also { dialog ->
            dialog.question = question
            // Only selections whose key appears in answer.selections start checked; with
            // selections a, b, c and answer [b], just b is pre-selected.
            dialog.selectedItems.addAll(question.selections.filter { question.answer.selections.contains(it.key) })
            dialog.typedAnswer = question.answer.firstText()
            // postValue hands the title and selections to the main thread later, so the dialog's
            // observers get them on a following main-loop pass rather than at once.
            dialog.titleLiveData.postValue(question.titleWithNumber)
            dialog.selectionsLiveData.postValue(question.selections)
            // Re-setting questions to its current value makes observers run again without changing
            // the list; the !! requires questions to be loaded before any dialog closes.
            dialog.onDismiss = {
                viewModel.questions.setValue(viewModel.questions.value!!)

                viewModel.updateCompleted()
            }
        }.show(supportFragmentManager)
    }

    override fun onBind(binding: ViewDataBinding) {
        (binding as SurveyActivityBinding2).apply {
            activity = this@SurveyActivity
            viewModel = this@SurveyActivity.viewModel

            // only when no dialog is currently showing
            if (DialogHolder.dialog?.isShowing != true) {
                // A dialog that exists but is not showing is dismissed on the main thread, with
                // errors going to the default error consumer.
                DialogHolder.dialog?.let {
                    Observable.just(it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxActionConsumer.dismissHandler,
                            ActionConsumer.defaultErrorConsumer)
                }

                Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        CallDetailConsumer(
                            this@SurveyActivity,
                            true,
                        ),
                    )
            }

            // Inside apply, this is the binding, so ScrollPaddingBinder receives the whole
            // SurveyActivityBinding2.
            KeyboardHeightPopup.create(this@SurveyActivity)
                .setKeyboardListener(ScrollPaddingBinder(this))

            questionList.adapter = MultiTypeAdapter<Survey.Question>().apply {
                setViewTypeMapper(ItemViewTypeSelector)

                addItemType(MultiTypeAdapter.ItemType(R.layout.list_survey_single, SurveySelectedBinder(this@SurveyActivity)))
                addItemType(MultiTypeAdapter.ItemType(R.layout.list_survey_multi, SurveySelectedAltBinder(this@SurveyActivity)))
                addItemType(MultiTypeAdapter.ItemType(R.layout.list_survey_text, EditTextBinder(this@SurveyActivity)))
            }

            // DismissDialogAction is the callback run once both survey requests finish.
            this@SurveyActivity.viewModel.loadQuestions(
                DismissDialogAction,
            )
        }
    }

    /**
     * Each call builds a new adapter with one answer layout, and every SurveyAnswerBinder keeps
     * the question it was made for.
     */
    fun bindAnswers(view: RecyclerView, question: Survey.Question) {
        view.adapter = MultiTypeAdapter<Survey.Question.Selection>().apply {
            addItemType(MultiTypeAdapter.ItemType(R.layout.list_survey_answer, SurveyAnswerBinder(question, this@SurveyActivity)))
        }
    }
}
