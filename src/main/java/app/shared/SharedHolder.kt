/*
 * Process-wide holder of one mutable SharedValue, null until something assigns it.
 */
package app.shared

import app.core.SharedValue

object SharedHolder {
    var cached: SharedValue? = null
}
