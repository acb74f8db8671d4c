/*
 * Lists the highlight segments passed in the intent extra "data", below a header row, and returns
 * either one segment or a checked set to the caller. In browse mode, tapping a row finishes with
 * result code 3 and that segment. Edit mode, held in liveIsEdit, shows check boxes, and
 * onClickCheck toggles segments in liveChecks. onClickUnselect returns the checked list with
 * RESULT_OK. Row views read the edit and check state only when they bind, so each change to that
 * state is followed by an adapter refresh.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.databinding.CallDetailHighlightBinding3 as CallDetailHighlightBinding
import app.databinding.CallDetailHighlightBinding as ListCallHighlightBinding
import app.databinding.PlainViewBinding as ListCallHighlightHeaderBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.textutil.DurationFormatter.formatDuration
import ui.adapter.BaseDataBindingRecyclerViewAdapter
import ui.adapter.ItemTypeResolver
import app.model4.Call2
import kotlin.math.roundToLong

class CallDetailHighlightActivity : BaseDataBindingActivity<CallDetailHighlightBinding>(R.layout.activity_call_detail_highlight) {
    /**
     * Starts empty so the check box binding and the toggle always have a list to read.
     */
    var liveChecks = MutableLiveData<List<Call2.TranscriptionSegment>>().apply { setValue(emptyList()) }
    /**
     * A placeholder segment ahead of the received ones, paired with the header row. Real segments
     * therefore sit at index 1 and later in this list.
     */
    var highlights = listOf(Call2.TranscriptionSegment("header", "", 0, "", 0.0, 0.0, "", emptyList(), false))
    val liveIsEdit = MutableLiveData<Boolean>().apply { setValue(false) }
    val liveItems = MutableLiveData<List<Call2.TranscriptionSegment>>().apply { setValue(highlights) }

    /**
     * In edit mode, cancel only leaves edit mode; otherwise it closes the screen.
     */
    fun onClickCancel() = if (liveIsEdit.value == true) liveIsEdit.postValue(false) else finish()

    fun onClickCheck(summary: Call2.TranscriptionSegment) {
        val checks = liveChecks.value ?: emptyList()
        // Toggles by segment equality: a segment already checked is removed, otherwise it is
        // added.
        liveChecks.setValue(if (summary in checks) checks.minus(summary) else checks.plus(summary))
        (binding.list.adapter as BaseDataBindingRecyclerViewAdapter<*>).notifyItemChanged(highlights.indexOf(summary), Unit)
    }

    fun onClickEdit() = liveIsEdit.postValue(true)

    fun onClickMoveMessage(summary: Call2.TranscriptionSegment) =
        if (liveIsEdit.value == false) {
            // Ignored in edit mode, where a tap is meant for checking rather than picking a
            // segment.
            setResult(3, Intent().putExtra("data", summary))
            finish()
        } else {
            Unit
        }

    fun onClickUnselect() {
        // When nothing is checked, no result is set, so the caller gets the default canceled
        // result.
        if (liveChecks.value!!.isNotEmpty()) setResult(Activity.RESULT_OK, Intent().putExtra("data", liveChecks.value!! as ArrayList<Call2.TranscriptionSegment>))
        finish()
    }

    override fun setupProperties(aegExtra: Bundle?) {
        super.setupProperties(aegExtra)
        // Appends the received segments after the placeholder, then republishes the list so the
        // adapter sees the full set.
        highlights += intent.getSerializableExtra("data") as ArrayList<Call2.TranscriptionSegment>
        liveItems.value = highlights
    }

    override fun onBind(binding: CallDetailHighlightBinding): Unit = with(binding) onBind@{
        setActivity(this@CallDetailHighlightActivity)

        list.adapter = BaseDataBindingRecyclerViewAdapter<Call2.TranscriptionSegment>().apply {
            itemTypeResolver = ItemTypeResolver(this)
            addItem(BaseDataBindingRecyclerViewAdapter.ItemType<ListCallHighlightHeaderBinding, Call2.TranscriptionSegment>(R.layout.list_call_highlight_header) { })
            addItem(BaseDataBindingRecyclerViewAdapter.ItemType<ListCallHighlightBinding, Call2.TranscriptionSegment>(R.layout.list_call_highlight) { summary ->
                setActivity(this@CallDetailHighlightActivity)
                setItem(summary)
                // Read at bind time, which is why toggling edit mode and checking a row both
                // trigger a rebind.
                checkBox.visibility = if (liveIsEdit.value == true) View.VISIBLE else View.GONE
                checkBox.isChecked = liveChecks.value?.contains(summary) ?: false
                // The segment start is rounded before formatting; for example, 65.4 becomes 65,
                // followed by a bullet and the speaker name.
                titleText.text = "${formatDuration(summary.segmentStart.roundToLong())} \u2022 ${summary.speakerName}"
            })
        }

        // Redraw the rows when edit mode toggles so the check boxes show or hide
        liveIsEdit.observeForever(Observer { binding.list.adapter?.notifyDataSetChanged() })
    }

    companion object {
        const val zero = 0
    }
}
