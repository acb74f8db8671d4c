/*
 * Fills one country row. The row gets the dialog as handler and the option as item, and is enabled
 * only when the option equals the shared defaultCountry.
 */
package app.dialogs

import app.databinding.DialogBinding
import app.model2.LocaleOption

class CountrySelectionBinder(private val host: RedecodingCountryDialog) : (DialogBinding, LocaleOption) -> Unit {

    override fun invoke(binding: DialogBinding, option: LocaleOption) {
        binding.handler = host
        binding.item = option
        binding.enabled = RedecodingCountryDialog.defaultCountry == option
    }
}
