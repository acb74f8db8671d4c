/*
 * Binds a chat data item to a single item layout by assigning its item variable.
 */
package app.pritarel

import app.databinding.SingleItemBinding
import app.model3.ChattingBootData

object BindSimpleItem : (SingleItemBinding, ChattingBootData) -> Unit {
    override fun invoke(binding: SingleItemBinding, item: ChattingBootData) {
        binding.item = item
    }
}
