/*
 * Dialog for choosing answers to a selection-type survey question. onBind puts this dialog into
 * the layout and fills the RecyclerView with selection rows. Each row bind runs selectionSelector,
 * which checks selectedItems to decide the row's state. A row that takes typed input also gets an
 * edit field, and a watcher is kept per field so rebinding never stacks listeners. toggleSelection
 * changes the chosen set and re-posts the selections so the list rebinds. question must be set
 * before any toggle, because both methods dereference it with !!.
 */
package app.ui.survey

import ai.prirolix.switch_android.R
import ui.adapter.SimpleAdapter
import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDialogFragment as DataBindingDialog
import app.databinding.RecyclerListBinding
import app.databinding.InputFieldBinding as SurveySelectionAdapterBinding
import app.model4.Survey
import app.model2.QuestionType

class SurveySelectDialog : DataBindingDialog<ViewDataBinding>(R.layout.dialog_survey_select) {

    /**
     * Title text for the layout; observers receive whatever value the caller posts.
     */
    @JvmField val titleLiveData = MutableLiveData<String>()
    @JvmField var question: Survey.Question? = null
    @JvmField var onDismiss: (() -> Unit)? = null
    /**
     * Re-posted after each toggle so observers can redraw every row against the updated
     * selectedItems.
     */
    @JvmField val selectionsLiveData = MutableLiveData<List<Survey.Question.Selection>>()
    /**
     * Selections chosen so far; for SINGLE_SELECT questions it holds at most one item.
     */
    @JvmField val selectedItems = ArrayList<Survey.Question.Selection>()
    /**
     * Text typed into the custom-entry field; it is cleared whenever that row is bound unselected.
     */
    @JvmField var typedAnswer = ""
    /**
     * Keyed by the EditText view, so each recycled field has at most one watcher attached.
     */
    private val selectionWatchers = HashMap<View, TextWatcher>()

    fun toggleSelection(item: Survey.Question.Selection) {
        // Clearing first means a single-select tap on the already chosen item re-adds it: with A
        // selected, tapping A leaves A selected rather than empty.
        if (question!!.type == QuestionType.SINGLE_SELECT) {
            selectedItems.clear()
        }
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        // Posting the question's full selection list drives a rebind of all rows, which picks up
        // the new selectedItems.
        selectionsLiveData.postValue(question!!.selections)
    }

    override fun onBind(binding: ViewDataBinding) {
        binding as RecyclerListBinding

        binding.listItem = this
        // Not cancelable, so the dialog closes only through its own actions, not back press or
        // outside touch.
        isCancelable = false
        val recyclerView = binding.recyclerView
        val adapter = SimpleAdapter()
        adapter.add(SimpleAdapter.Item(R.layout.list_survey_selection)
        { b: SurveySelectionAdapterBinding, i: Survey.Question.Selection -> selectionSelector(b, i) })
        recyclerView.adapter = adapter
    }

    /**
     * Binds one selection row: sets its listener and this dialog on the binding, then enables the
     * row only if the selection is chosen. For rows that show an edit field, it also manages that
     * field's watcher and text.
     */
    private fun selectionSelector(b: SurveySelectionAdapterBinding, i: Survey.Question.Selection) {
        b.listener = i
        b.item = this
        val isSelected = selectedItems.contains(i)
        if (i.isShowEditText()) {
            b.inputText.visibility = View.VISIBLE
            // Drops this field's previous watcher before restoring text, so the setText below does
            // not fire an old watcher.
            selectionWatchers.remove(b.inputText)?.let { b.inputText.removeTextChangedListener(it) }
            b.inputText.setText(typedAnswer)

            if (isSelected) {
                // The watcher is attached only while the row is selected, so typing into an
                // unselected field records nothing.
                val watcher = SelectionEditWatcher(this, b)
                selectionWatchers[b.inputText] = watcher
                b.inputText.addTextChangedListener(watcher)
                // Focusing the field and forcing the soft keyboard lets the user type at once
                // after choosing this option.
                b.inputText.requestFocus()
                val isMainDialog = dialog
                        ?.window
                        ?.context
                        ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                isMainDialog.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            } else {
                // Binding the custom row while unselected discards any typed answer, so
                // deselecting it also clears its text.
                typedAnswer = ""
            }
        }
        b.enabled = isSelected
    }
}
