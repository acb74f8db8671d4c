/*
 * Scrolls the contact list so that the header row whose text equals the chosen initial sits at the
 * top.
 */
package app.contacts

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.SectionType

class ScrollToHeaderAction(private val recyclerView: RecyclerView,
                           private val fragment: ContactsFragment)
    : (String) -> Unit {
    override fun invoke(text: String) {
        // The cast requires the list to use a LinearLayoutManager.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        // Evaluates to -1 when no header matches or when contactSections holds no value.
        val targetPosition = fragment.getTabViewModel().contactSections.value?.indexOfFirst {
                    it.viewType == SectionType.HEADER && it.header == text
                } ?: -1
        // An offset of 0 aligns the target row with the list's top edge.
        manager.scrollToPositionWithOffset(targetPosition, 0)
    }
    
}
