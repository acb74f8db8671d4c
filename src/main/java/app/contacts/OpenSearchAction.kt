/*
 * Forwards to the fragment's showSearchDialog, which opens the add-group dialog.
 */
package app.contacts

class OpenSearchAction(private val fragment: ContactsFragment): () -> Unit {
    override fun `invoke`() {
        fragment.showSearchDialog()
    }
}
