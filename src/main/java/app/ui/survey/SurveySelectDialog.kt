package app.ui.survey

import ai.prirolix.switch_android.R
import adapter.SimpleAdapter
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import base.DataBindingDialog
import app.databinding.RecyclerListBinding
import databinding.SurveySelectionAdapterBinding
import app.model4.Survey
import app.model2.QuestionType

class SurveySelectDialog : DataBindingDialog(R.layout.dialog_survey_select) {

    val titleLiveData = MutableLiveData<String>()
    var question: Survey.Question? = null
    var onDismiss: (() -> Unit)? = null
    val selectionsLiveData = MutableLiveData<List<Survey.Question.Selection>>()
    val selectedItems = ArrayList<Survey.Question.Selection>()
    var typedAnswer = ""

    /**
     * For single-select, the list is cleared first, so tapping the chosen item again keeps it
     * selected instead of deselecting it.
     */
    fun toggleSelection(item: Survey.Question.Selection) {
        if (question!!.type == QuestionType.SINGLE_SELECT) {
            selectedItems.clear()
        }
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        selectionsLiveData.k(question!!.selections)
    }

    override fun onBind(binding: ViewDataBinding) {
        binding as RecyclerListBinding

        binding.listItem = this
        // Back press and outside touches will not cancel this dialog.
        isCancelable = false
        val recyclerView = binding.recyclerView
        val adapter = SimpleAdapter()
        adapter.add(SimpleAdapter.Item(R.layout.list_survey_selection)
        { b: SurveySelectionAdapterBinding, i: Survey.Question.Selection -> selectionSelector(b, i) })
        recyclerView.adapter = adapter
    }

    private fun selectionSelector(b: SurveySelectionAdapterBinding, i: Survey.Question.Selection) {
        b.listener = i
        b.item = this
        val isSelected = selectedItems.contains(i)
        // Only selections flagged for free text show the field, and each bind restores its text
        // from typedAnswer.
        if (i.isShowEditText) {
            b.edit.visibility = View.VISIBLE
            b.edit.setText(typedAnswer)

            // A selected free-text row takes focus and forces the keyboard open; an unselected one
            // discards the typed text.
            if (isSelected) {
                b.edit.addTextChangedListener(SelectionEditWatcher(this, b))
                b.edit.requestFocus()
                val isMainDialog = dialog
                        ?.window
                        ?.context
                        ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                isMainDialog.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            } else {
                typedAnswer = ""
            }
        }
        // A row is enabled only while its selection is chosen.
        b.enabled = isSelected
    }
}
