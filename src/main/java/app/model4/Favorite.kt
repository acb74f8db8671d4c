/*
 * Wraps a single Boolean, favorites, so it can be passed as one value.
 */
package app.model4

data class Favorite(val favorites: Boolean)
