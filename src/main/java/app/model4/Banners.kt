/*
 * Wraps a list of Alarm values in a class that implements java.io.Serializable.
 */
package app.model4

import java.io.Serializable

data class Banners(
    val banners:List<Alarm>
):Serializable
