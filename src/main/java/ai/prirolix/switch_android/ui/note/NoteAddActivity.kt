/*
 * Edits the tags of a call note. The call arrives in saved state, its tags are copied into
 * NoteAddViewModel, and the screen uses write or update wording depending on whether the call had
 * tags. Tags change in three ways: toggling a shown tag, deleting one from the second tag group,
 * or typing one and calling addTag. Each way assigns a new list to viewModel.tags, redraws the
 * group through updateTagGroup and asks the view model to recompute whether anything changed. Tags
 * are stored without the leading "#", which is added only for display.
 */
package ai.prirolix.switch_android.ui.note

import ai.prirolix.switch_android.R
import android.os.Bundle
import com.redbible.baseview.BaseDataBindingActivity
import app.databinding.NoteAddBinding
import app.model4.Call2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.textutil.AppTextUtils.showToastLogged

class NoteAddActivity : BaseDataBindingActivity<NoteAddBinding>(R.layout.activity_note_add) {
    
    val viewModel: NoteAddViewModel by viewModel()

    @Suppress("UNCHECKED_CAST")
    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)

        viewModel.bindLifecycle(this)
        // Precondition: the saved state must hold a Call2 under "data". With no state or another
        // type there, the cast throws.
        viewModel.call = savedInstanceState?.getSerializable("data") as Call2
        viewModel.callHasNoTags = viewModel.call.tags.isNullOrEmpty()
        viewModel.tags = viewModel.call.tags ?: emptyList()
        // Keeps the starting list. Later edits assign new lists to tags instead of changing this
        // one in place.
        viewModel.tagsSnapshot = viewModel.tags
        viewModel.showTagItems = viewModel.call.someTags
        viewModel.tagsEmptyLive.value = viewModel.tags.isEmpty()
        // The change flag starts true whenever the call already has tags, before any edit is made.
        viewModel.changedLive.value = viewModel.tags.isNotEmpty()

        if (viewModel.callHasNoTags) {
            title = getString(R.string.callNoteWrite)
            viewModel.titleLive.value = getString(R.string.writeComplete)
            viewModel.contentLive.value = getString(R.string.callNoteWriteContent)
        } else {
            title = getString(R.string.callNoteUpdate)
            viewModel.titleLive.value = getString(R.string.updateComplete)
            viewModel.contentLive.value = getString(R.string.callNoteUpdateContent)
        }
    }

    override fun onBind(binding: NoteAddBinding): Unit = with(binding) onBind@{
        setNoteAddActivity(this@NoteAddActivity)
        setViewModel(this@NoteAddActivity.viewModel)

        updateTagGroup(this, this@NoteAddActivity.viewModel.tags, this@NoteAddActivity.viewModel.showTagItems)

        // Tag text such as "#work" is stripped to "work" before the lookup. Text without "#" only
        // flips the selection and refreshes the empty flag and the change state.
        secondTagGroup.setOnTagClickListener { tag, _ ->
            tag.isSelected = !tag.isSelected
            val cText = tag.text
            if (null != cText) {
                if (cText.startsWith("#")) {
                    val text = cText.substring(1)
                    if (cText.isNotEmpty()) {
                        if (tag.isSelected && !this@NoteAddActivity.viewModel.tags.contains(text)) {
                            this@NoteAddActivity.viewModel.tags = listOf(*(this@NoteAddActivity.viewModel.tags.toTypedArray()), text)
                        } else if (!tag.isSelected && this@NoteAddActivity.viewModel.tags.contains(text)) {
                            this@NoteAddActivity.viewModel.tags = this@NoteAddActivity.viewModel.tags.toMutableList().apply { this.remove(text) }
                        }
                        updateTagGroup(this@onBind, this@NoteAddActivity.viewModel.tags, this@NoteAddActivity.viewModel.showTagItems)
                    }
                }
            }
            this@NoteAddActivity.viewModel.tagsEmptyLive.value = this@NoteAddActivity.viewModel.tags.isEmpty()
            this@NoteAddActivity.viewModel.updateChanged()
        }

        secondTagGroup.setOnDeleteListener { text, position ->
            this@NoteAddActivity.viewModel.tags = this@NoteAddActivity.viewModel.tags.toMutableList().apply { this.removeAt(position) }
            updateTagGroup(binding, this@NoteAddActivity.viewModel.tags, this@NoteAddActivity.viewModel.showTagItems)
            this@NoteAddActivity.viewModel.tagsEmptyLive.value = this@NoteAddActivity.viewModel.tags.isEmpty()
            this@NoteAddActivity.viewModel.updateChanged()
        }

        firstTagGroup.setTags(arrayOf<String>(getString(R.string.callNote), getString(R.string.writeMethod)).asList())

        // With no tags yet, the keyboard opens on contentEdit.
        if (this@NoteAddActivity.viewModel.tags.isEmpty()) {
            showKeyboard(contentEdit)
        }
    }

    /**
     * Renders both lists with a "#" prefix: tags ["work","call"] become "#work","#call". The
     * stored lists stay unprefixed.
     */
    fun updateTagGroup(binding: NoteAddBinding, tags: List<String>, showTags: List<String>) {
        binding.secondTagGroup.showTags = showTags.map { "#${it}" }
        binding.secondTagGroup.apply {
            this.tags = tags.map { "#$it" }.toTypedArray()
        }
    }

    fun addTag() {
        // Null (never typed), empty or exact-duplicate input is rejected with a toast.
        // updateChanged still runs in every case.
        (viewModel.inputTag.value ?: "").let {
            if (it.isEmpty()) {
                showToastLogged(getString(R.string.inputTags))
                return@addTag
            }
            if (viewModel.tags.contains(it)) {
                showToastLogged(getString(R.string.alreadyInputTags))
                return@addTag
            }
            // Appends to the end, so tags ["a"] with input "b" become ["a","b"]. The input is then
            // cleared so the next tag starts empty.
            viewModel.tags = listOf(*(viewModel.tags.toTypedArray()), it)
            viewModel.inputTag.value = ""

            updateTagGroup(binding, viewModel.tags, viewModel.showTagItems)
            viewModel.tagsEmptyLive.value = viewModel.tags.isEmpty()
        }
        viewModel.updateChanged()
    }

    companion object {
        private const val INDEX_ZERO = 0
    }
}
