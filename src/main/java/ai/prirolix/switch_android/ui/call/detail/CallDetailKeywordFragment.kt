/*
 * Shows a horizontal row of keywords that can be toggled on and off, and passes the current
 * selection to a callback after each tap. Touches on the row or on any keyword lock the Slidr
 * slide-to-close gesture while a finger is down or moving. Keywords, the callback and the Slidr
 * handle are set through chained setters before the view binds, because onBind reads the keyword
 * list only once.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextOnlyBinding as ListKeywordBinding
import app.databinding.RecyclerListBinding5 as RecyclerListBinding
import com.redbible.baseview.BaseDataBindingFragment as BaseBindingFragment
import ui.adapter.BaseDataBindingRecyclerViewAdapter
import ui.adapter.setItems
import app.model4.Call2
import com.r0adkll.slidr.model.SlidrInterface

class CallDetailKeywordFragment : BaseBindingFragment<RecyclerListBinding>(R.layout.fragment_call_detail_keyword) {

    private var slidrInterface: SlidrInterface? = null
    private var onChangeItems: ((List<Call2.Keyword>) -> Unit)? = null

    /**
     * Selection is tracked by keyword equality. The list sent to the callback follows hash-set
     * iteration order, not tap order.
     */
    private val selectedKeywords = hashSetOf<Call2.Keyword>()
    private var keywords: List<Call2.Keyword> = emptyList()

    // Toggles the keyword's selection and reports the current selection
    private fun addKeyword(keyword: Call2.Keyword) {
        // add returns false when the keyword is already present, which makes a second tap deselect
        // it.
        if (!selectedKeywords.add(keyword)) selectedKeywords.remove(keyword)
        // The callback always gets the whole current selection, which can be empty, rather than
        // just the change.
        onChangeItems?.invoke(selectedKeywords.toList())
    }

    private fun isSelectedKeyword(keyword: Call2.Keyword) = selectedKeywords.contains(keyword)

    // Keeps the slide-to-close gesture locked while a touch is down or moving
    fun handleSlidrTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> slidrInterface?.lock()
            else -> slidrInterface?.unlock()
        }
        // Passes the event back to the view's own handling so taps and scrolling still work.
        return v.onTouchEvent(event)
    }

    fun setKeywords(keywords: List<Call2.Keyword>) = apply {
        this.keywords = keywords
    }

    fun setOnChangeItems(response: (List<Call2.Keyword>) -> Unit) = apply {
        onChangeItems = response
    }

    fun setSlidrInterface(slidrInterface: SlidrInterface?) = apply {
        this.slidrInterface = slidrInterface
    }

    override fun onBind(binding: RecyclerListBinding): Unit = with(binding) onBind@{
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        recyclerView.adapter = BaseDataBindingRecyclerViewAdapter<Call2.Keyword>().apply {
            addItem(BaseDataBindingRecyclerViewAdapter.ItemType<ListKeywordBinding, Call2.Keyword>(R.layout.list_keyword) { keyword ->
                textView.text = keyword.keyword
                textView.isSelected = isSelectedKeyword(keyword)
                textView.setOnClickListener {
                    addKeyword(keyword)
                    // Rebinds every row so isSelected is recomputed for the tapped keyword.
                    recyclerView.adapter?.notifyDataSetChanged()
                }
                // Set on each item as well as on the list, because items take the touch before the
                // list does.
                textView.setOnTouchListener { v, event -> handleSlidrTouch(v, event) }
            })
        }

        recyclerView.setOnTouchListener { v, event -> handleSlidrTouch(v, event) }
        // Shows the list held at bind time; a later setKeywords does not update rows that are
        // already shown.
        recyclerView.setItems(keywords)
    }

    companion object {
        fun getInstance() = CallDetailKeywordFragment()
    }
}
