package androidx.lifecycle

import scopes.TaskScope

/**
 * Declares nothing of its own; all behaviour comes from TaskScope.
 */
abstract class j_2 : TaskScope
