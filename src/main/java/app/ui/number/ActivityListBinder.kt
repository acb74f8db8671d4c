/*
 * Binds one country row. It gives the row's binding the activity and the country, and sets
 * selectAll when that country equals the activity's selectedCountry, so the row shows as selected.
 */
package app.ui.number

import ai.prirolix.switch_android.ui.number.SelectCountryActivity
import app.databinding.SelectCountryBinding2
import kotlin.jvm.internal.Lambda

class ActivityListBinder(private val activity: SelectCountryActivity) : Lambda<Unit>(2),
    (SelectCountryBinding2, SelectCountryActivity.Country) -> Unit {

    override fun invoke(binding: SelectCountryBinding2, country: SelectCountryActivity.Country) {
        binding.activity = activity
        binding.country = country
        binding.selectAll = country == activity.selectedCountry
    }
}
