/*
 * Sets the fragment's dismiss flag back to false when invoked, using an asynchronous post.
 */
package app.contacts

class ClearDismissFlagAction(private val fragment: QuickIndicatorFragment)
    : () -> Unit {
    override fun invoke() {
        fragment.dismissLiveData.postValue(false)
    }
}
