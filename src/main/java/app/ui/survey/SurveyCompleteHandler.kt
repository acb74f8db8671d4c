/*
 * Runs when survey submission completes: it dismisses any held dialog on the main thread, shows a
 * logged toast from the updateUserData string resource and finishes the activity.
 */
package app.ui.survey

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity
import app.callbacks.RxActionConsumer
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import ui.DialogHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class SurveyCompleteHandler(
        private val activity: SurveyActivity
) : Function1<List<*>, Unit> {

    override fun invoke(surveys: List<*>) {
        // Dismissal happens only when DialogHolder still holds a dialog; the toast and finish run
        // either way.
        DialogHolder.dialog?.let {
            val action = RxActionConsumer.dismissHandler
            Observable.just(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(action, ActionConsumer.defaultErrorConsumer)
        }

        val message = activity.getString(R.string.updateUserData)
        AppTextUtils.showToastLogged(message)

        // Finishing comes last so the string lookup above still runs while the activity is active.
        activity.finish()
    }
}
