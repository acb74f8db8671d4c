package app.state

import androidx.lifecycle.d0_2
import androidx.savedstate.c_2

/**
 * Keeps a lifecycle owner and a saved-state owner together as one pair.
 */
class OwnerHolder(
    val lifecycleOwner: d0_2,
    val savedStateOwner: c_2
)
