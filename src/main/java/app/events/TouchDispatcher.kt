package app.events

import ai.prirolix.switch_android.ui.common.TagGroup
import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity
import ai.prirolix.switch_android.ui.note.NoteAddActivity
import android.view.MotionEvent
import android.view.View
import app.data.CallbackDispatcher
import extensions.hideKeyboard

class TouchDispatcher : View.OnTouchListener {
    constructor(tagItem: TagGroup.TagItem) {
        this.target = tagItem
        this.kind = 0
    }

    constructor(context: ContactSearchActivity) {
        this.target = context
        this.kind = 1
    }

    private val target: Any
    private val kind: Int

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(kind) {
            0 -> {
                val tagItem = target as TagGroup.TagItem
                if (event.action == MotionEvent.ACTION_UP &&
                    event.rawX >= tagItem.right.minus(tagItem.totalPaddingStart)) {
                    val tagGroup = tagItem.tagGroup
                    tagGroup.removeView(tagItem)

                    tagGroup.listener?.let { listener ->
                        val popTag = tagItem.text.toString()

                        ((listener as CallbackDispatcher).target as NoteAddActivity).apply {
                            // 검색 옵션에서 제거 하고 state 에 적용시킨다
                            viewModel.apply {
                                val removed = this.tags.filter {
                                    it != popTag.drop(1)
                                }
                                tags = removed

                                val removedObj = showTagItems.filter {
                                    it != popTag.drop(1)
                                }
                                showTagItems = removedObj
                                updateChanged()
                            }
                        }
                    }
                    return true
                }
                return false
            }

            1 -> {
                with(target as ContactSearchActivity) {
                    hideKeyboard()
                }
                return false
            }
        }
        return false
    }
}
