/*
 * Treats two locale options as the same list item when their localeTag values are equal.
 */
package app.dialogs

import app.model2.LocaleOption

object CountryDiffCallback : (LocaleOption, LocaleOption) -> Boolean {

    override fun invoke(old: LocaleOption, new: LocaleOption): Boolean {
        return old.localeTag == new.localeTag
    }
}
