/*
 * Holds the note-editing state for NoteAddActivity and decides whether the current tags differ
 * from the call's original ones.
 */
package ai.prirolix.switch_android.ui.note

import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import app.model4.Call2
import app.data.CallRepository

class NoteAddViewModel(
    val repositoryCall: CallRepository
): BaseViewModel() {
    @JvmField val callRepository = repositoryCall

    @JvmField

    val titleLive = MutableLiveData<String>()
    @JvmField
    val contentLive = MutableLiveData<String>()

    @JvmField

    val inputTag = MutableLiveData<String>()
    @JvmField
    val tagsEmptyLive = MutableLiveData<Boolean>()
    @JvmField
    val changedLive = MutableLiveData<Boolean>()

    /**
     * These lateinit fields are set in NoteAddActivity.setupProperties. updateChanged and
     * getUnselectedShowTags fail if called before that.
     */
    lateinit var call: Call2
    var callHasNoTags: Boolean = false
    lateinit var showTagItems: List<String>
    lateinit var tags: List<String>
    lateinit var tagsSnapshot: List<String>
    /**
     * Compares joined strings, so order matters. With showTagItems ["x"], tags ["y"] and call tags
     * ["y"], it compares "x,y" against "y" and reports a change.
     */
    fun updateChanged() {
        val selectCallTags = getUnselectedShowTags().joinToString(separator = ",")
        val oldCallTags = call.tags?.joinToString(separator = ",") ?: ""
        val changed = selectCallTags != oldCallTags
        changedLive.value = changed
    }
    /**
     * Puts every showTagItems entry first, then the tags not among them. For example, show ["x"]
     * and tags ["y","x"] give ["x","y"].
     */
    fun getUnselectedShowTags(): List<String> {
        return showTagItems + tags.filter { !showTagItems.contains(it) }
    }

}
