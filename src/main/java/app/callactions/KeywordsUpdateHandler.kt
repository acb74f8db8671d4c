/*
 * Keeps the current keywords as the previous set and then stores the new keyword texts.
 */
package app.callactions

import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity
import app.model4.Call2

class KeywordsUpdateHandler(
        private val activity: CallDetailActivity
) : Function1<List<Call2.Keyword>, Unit> {

    override fun invoke(list: List<Call2.Keyword>) {
        activity.preKeywords = activity.keywords
        activity.keywords = list.map { it.keyword }
        // Setting the live value to itself makes it notify observers again without changing the
        // transcriptions.
        activity.viewModel.liveTranscriptions.value = activity.viewModel.liveTranscriptions.value
    }
}
