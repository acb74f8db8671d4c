package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import app.databinding.ChatBubbleOptionBinding
import com.redbible.baseview.BaseDialogFragment

/**
 * Options for a long-pressed bubble: highlight or clear it, copy its text, edit it. Each choice
 * runs its callback and closes the dialog.
 */
class ChatBubbleOptionDialogFragment : BaseDialogFragment<ChatBubbleOptionBinding>(R.layout.dialog_chat_bubble_option) {

    // True when the bubble already has a highlight, so the clear option shows
    val liveHighlight = MutableLiveData<Boolean>().apply { value = false }

    private var onClickHighlight: ((Boolean) -> Unit)? = null
    private var onClickCopyText: (() -> Unit)? = null
    private var onClickEditText: (() -> Unit)? = null

    override fun onBind(binding: ChatBubbleOptionBinding) {
        binding.setFragment(this)
    }

    fun setHighlight(highlighted: Boolean): ChatBubbleOptionDialogFragment {
        liveHighlight.value = highlighted
        return this
    }

    fun setOnClickHighlight(action: (Boolean) -> Unit): ChatBubbleOptionDialogFragment {
        onClickHighlight = action
        return this
    }

    fun setOnClickCopyText(action: () -> Unit): ChatBubbleOptionDialogFragment {
        onClickCopyText = action
        return this
    }

    fun setOnClickEditText(action: () -> Unit): ChatBubbleOptionDialogFragment {
        onClickEditText = action
        return this
    }

    fun onClickHighlight(highlight: Boolean) {
        onClickHighlight?.invoke(highlight)
        dismiss()
    }

    fun onClickCopyText() {
        onClickCopyText?.invoke()
        dismiss()
    }

    fun onClickEditText() {
        onClickEditText?.invoke()
        dismiss()
    }

    companion object {
        fun getInstance() = ChatBubbleOptionDialogFragment()
    }
}
