/*
 * Swaps the ordinals of two groups picked by position in the ordinal-sorted selection; the list
 * itself is not reordered.
 */
package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity

class GroupReorderAction(private val activity: GroupManageActivity) : Function2<Int, Int, Unit> {
    override fun `invoke`(from: Int, to: Int) {
        val viewModel = activity.viewModel
        // The LiveData value must be non-null and both positions in range. For example, ordinals
        // 1, 2, 3 with from 0 and to 2 become 3, 2, 1.
        val groups = viewModel.selectedGroupsLiveData.value!!.sortedWith(GroupOrdinalOrderComparator())
        val first = groups[from]
        val second = groups[to]

        val tempOrdinal = first.ordinal
        first.ordinal = second.ordinal
        second.ordinal = tempOrdinal
    }
}
