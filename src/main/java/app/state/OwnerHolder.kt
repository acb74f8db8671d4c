/*
 * Pairs a view model store with a saved-state registry owner in one value.
 */
package app.state

import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner

class OwnerHolder(
    val lifecycleOwner: ViewModelStore,
    val savedStateOwner: SavedStateRegistryOwner
)
