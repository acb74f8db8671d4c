package app.dispatch

import h9.z0_2
import h9.z_2

/**
 * Base for handler-backed dispatchers; declares no members beyond its two supertypes.
 */
abstract class HandlerDispatcher : z0_2(), z_2
