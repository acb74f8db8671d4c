package recent

import app.model3.CallViewData

object CallItemDiffCallback : (CallViewData, CallViewData) -> Boolean {
	/**
	 * Same row only when view type, id, tags and the name fields all agree.
	 */
	override fun invoke(oldItem: CallViewData, newItem: CallViewData): Boolean {
		// a pending forced UI update always counts as a change
		return oldItem.viewType == newItem.viewType && oldItem.rawData.id == newItem.rawData.id &&
				oldItem.rawData.tags == newItem.rawData.tags && oldItem.rawData.preName == newItem.rawData.name && !oldItem.rawData.updateForceUI
	}
}
