package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Declares nothing of its own; all behaviour comes from CoroutineScope.
 */
abstract class j_2 : CoroutineScope
