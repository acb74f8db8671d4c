/*
 * Maps the field model that gained focus to a spacer in the form, then after a delay scrolls to
 * that spacer on the main thread.
 */
package app.contact.ui

import ai.prirolix.switch_android.ui.contact.AddContactActivity
import android.widget.Space
import app.databinding.AddContactBinding
import app.model3.EditTextModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class EditModelHandler(
    private val activity: AddContactActivity,
    private val binding: AddContactBinding
) : (EditTextModel) -> Unit {
    override fun invoke(editModel: EditTextModel) {

        // Matching uses equality with the view model's fields; any other model, such as the
        // company field, falls back to the header spacer.
        val viewContainer: Space = when (editModel) {
            activity.viewModel.nameField -> binding.footerSpace

            activity.viewModel.positionField -> binding.bottomSpace

            else -> binding.headerSpace
        }

        // Scroll the focused field into view after a short delay
        val response = ScrollToBottomAction(binding, viewContainer)
        Observable.just(1)
            .delay(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response.invoke() }
    }


}
