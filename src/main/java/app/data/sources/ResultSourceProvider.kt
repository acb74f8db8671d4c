/*
 * Exposes one nullable ResultSource, so callers must handle a null result.
 */
package app.data.sources

import results.ResultSource

interface ResultSourceProvider {
    fun getSource(): ResultSource?
}
