/*
 * Holds the state of one text field as LiveData: text, focus, validation status and error message.
 * Each text change runs stateInvoke, and its pair sets liveState and liveErrorText. Focus changes
 * go to the optional callback first and then update liveFocus.
 */
package app.model3

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.model2.ResultStatus

data class EditTextModel(
    val title: String = "",
    val hint: String="",
    val maxLength: Int = 100,
    val showLength: Boolean = false, // show text length counter
    val clearButton: Boolean = false,
    val maxLengthToast: Boolean = true,
    var stateInvoke: (text: String) -> Pair<ResultStatus, String> = {Pair(ResultStatus.NORMAL,"")}) {


    val liveText = MutableLiveData<String>()

    var onChangeFocus: ((View, Boolean) -> Unit)? = null
    val liveErrorText = MutableLiveData("")

    val liveFocus = MutableLiveData<Boolean>()
    // This initializer subscribes to liveText, so liveText must stay declared above it.
    val liveState = MutableLiveData<ResultStatus>().apply {
        value = ResultStatus.NORMAL
        // re-evaluate state and error text on every text change
        liveText.observeForever {
            val result = stateInvoke(it)
            value = result.first
            liveErrorText.postValue(result.second)
        }
    }

    // This is built once from maxLength at construction; with the default of 100, "100" is the
    // format argument.
    var maxLengthErrorString = MyApplication.globalApplicationContext.getString(R.string.Contacts71, maxLength.toString())

    fun onChangeFocus(view: View, isFocused: Boolean) {
        onChangeFocus?.invoke(view, isFocused)
        liveFocus.postValue(isFocused)
    }

    fun onClear() {

        // The observer sees this empty text, so the state is re-evaluated for "".
        liveText.postValue("")
    }

    companion object {
        // One step of liveState's text observer, for the Java callback that runs it
        @JvmStatic
        fun updateValue(model: EditTextModel, state: MutableLiveData<ResultStatus>, text: String) {
            val result = model.stateInvoke(text)
            state.value = result.first
            model.liveErrorText.postValue(result.second)
        }
    }


}
