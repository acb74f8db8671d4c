/*
 * Callback that forwards a pair of tag lists to the activity so it redraws the tag group.
 */
package ui.note

import ai.prirolix.switch_android.ui.note.NoteAddActivity
import app.databinding.NoteAddBinding

class NoteTagsHandler(
    private val activity: NoteAddActivity,
    private val binding: NoteAddBinding
) : Function2<List<String>, List<String>, Unit> {

    override fun invoke(tags: List<String>, show: List<String>) {
        activity.updateTagGroup(binding, tags, show)
    }
}
