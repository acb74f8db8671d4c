package app.dialogs

import ai.prirolix.switch_android.R
import app.adapter.BindingListAdapter
import app.base.SheetDialog
import app.databinding.RecyclerViewBinding
import app.extensions.submitItems
import app.model2.LocaleOption
import java.util.Locale

class RedecodingCountryDialog : SheetDialog<RecyclerViewBinding>(R.layout.fragment_bottom_redecoding_country) {

    var onSelect: ((LocaleOption) -> Unit)? = null

    val countries = LocaleOption.values()

    override fun onBind(binding: RecyclerViewBinding) {
        binding.dialog = this
        binding.rv.setAdapter(
            BindingListAdapter<Any>().apply {
                addItemBinder(BindingListAdapter.ItemBinder(R.layout.list_redecoding, CountrySelectionBinder(this@RedecodingCountryDialog)))
                // Rows are the same item when their localeTag matches.
                setDiffCallback(CountryDiffCallback)
            }
        )
        // Lists every LocaleOption in declaration order.
        binding.rv.submitItems(countries.toList())

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Needs an exact match on the device's full language tag, so "fr-CA" matches only an
         * option tagged "fr-CA"; otherwise EN_US. Evaluated once, when the companion first loads.
         */
        var defaultCountry: LocaleOption =
            (LocaleOption.values().find { it.localeTag == Locale.getDefault().toLanguageTag() }
                ?: LocaleOption.EN_US)
    }
}
