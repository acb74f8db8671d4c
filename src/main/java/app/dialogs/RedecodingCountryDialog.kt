/*
 * A bottom sheet that lists every LocaleOption as a row in a recycler view. CountrySelectionBinder
 * binds each row and CountryDiffCallback compares rows by localeTag. A row is highlighted when it
 * equals the companion's defaultCountry, which getInstance sets. Callers receive the pick through
 * the nullable onSelect field.
 */
package app.dialogs

import ai.prirolix.switch_android.R
import ui.adapter.BindingListAdapter
import com.redbible.baseview.BaseSheetDialog as SheetDialog
import app.databinding.RecyclerViewBinding
import ui.adapter.setItems as submitItems
import app.model2.LocaleOption
import java.util.Locale

class RedecodingCountryDialog : SheetDialog<RecyclerViewBinding>(R.layout.fragment_bottom_redecoding_country) {

    @JvmField var onSelect: ((LocaleOption) -> Unit)? = null

    val countries = LocaleOption.values()

    override fun onBind(binding: RecyclerViewBinding) {
        binding.setRedecodingCountryDialog(this)
        binding.recyclerView.setAdapter(
            BindingListAdapter<Any>().apply {
                addItemBinder(BindingListAdapter.ItemBinder(R.layout.list_redecoding, CountrySelectionBinder(this@RedecodingCountryDialog)))
                setDiffCallback(CountryDiffCallback)
            }
        )
        // Items are submitted on each bind, in the enum's declaration order.
        binding.recyclerView.submitItems(countries.toList())

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        // The dialog for a choice of transcription language, lang marked as the current one
        fun getInstance(lang: LocaleOption) = RedecodingCountryDialog().also { defaultCountry = lang }

        /**
         * Shared by all instances and overwritten by each getInstance call. It starts as the
         * option whose tag matches the device locale; if no tag matches, it falls back to EN_US.
         */
        @JvmField var defaultCountry: LocaleOption =
            (LocaleOption.values().find { it.localeTag == Locale.getDefault().toLanguageTag() }
                ?: LocaleOption.EN_US)
    }
}
