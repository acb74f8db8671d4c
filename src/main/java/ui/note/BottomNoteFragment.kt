/*
 * Bottom sheet that shows a call's two tag lists with a leading '#'.
 */
package ui.note

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.databinding.TagBinding
import app.model4.Call2
import com.redbible.baseview.BaseSheetDialog as SheetDialog
class BottomNoteFragment : SheetDialog<ViewDataBinding>(R.layout.fragment_bottom_note) {

    lateinit var call: Call2

    override fun setupProperties(arguments: Bundle?) {
        super.setupProperties(arguments)
        // The "data" argument must hold a Call2; a missing or different value makes the cast
        // throw.
        call = arguments?.getSerializable("data") as Call2
    }

    override fun onBind(binding: ViewDataBinding) {
        val tagBinding = binding as TagBinding
        tagBinding.setTagSet(this)

        // Each tag gets a '#' prefix, so "work" is shown as "#work".
        tagBinding.secondTagGroup.setTags(call.someTags.map { "#$it" })

        tagBinding.firstTagGroup.setTags(call.hideTags.map { "#$it" })
    }
}
