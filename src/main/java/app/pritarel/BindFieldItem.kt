/*
 * Binds a chat data item to a plan item layout by assigning it to the layout's item variable.
 */
package app.pritarel

import app.databinding.PlanItemBinding
import app.model3.ChattingBootData

object BindFieldItem : (PlanItemBinding, ChattingBootData) -> Unit {
    override fun invoke(binding: PlanItemBinding, item: ChattingBootData) {
        with(binding) {
            this.item = item
        }
    }
}
