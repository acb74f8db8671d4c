/*
 * Treats two chat items as the same content when step, view type, text and menus are equal and the
 * old item's pre-selected menu equals the new item's selected menu.
 */
package app.pritarel

import app.model3.ChattingBootData

object ItemDiffCallback : (ChattingBootData, ChattingBootData) -> Boolean {
    override fun invoke(oldItem: ChattingBootData, newItem: ChattingBootData): Boolean {
        return oldItem.step == newItem.step
                && oldItem.viewType == newItem.viewType
                && oldItem.text == newItem.text
                && oldItem.menus == newItem.menus
                && oldItem.preSelectedMenu == newItem.selectedMenu
    }
}
