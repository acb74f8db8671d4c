/*
 * numberWithCountryCode comes from number only at construction; later changes to number leave it
 * unchanged.
 */
package app.model3

import app.textutil.AppTextUtils
import java.io.Serializable

data class PhoneNumber(
    var number: String = "", val type: Int = 2,
    var isRemovable: Boolean = true, var position: Int = 0,
    var numberWithCountryCode: String = with(AppTextUtils) { number.withCountryPrefix() }
) : Serializable
