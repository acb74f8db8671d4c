/*
 * Chooses the speech language for a call: a per-number choice kept locally, else the CALL_LANGUAGE
 * preference, which defaults to the device locale tag, else EN_US. The per-number map lives in
 * hashNumberLang, loaded once in init and written back whole by saveLanguage.
 */
package app.data

import app.model4.UserConfigs
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.textutil.AppTextUtils.stripFormatting
import app.model2.LocaleOption
import com.redbible.baseview.BaseDataBindingActivity
import androidx.lifecycle.MutableLiveData
import java.util.Locale

class LanguageRepository(
    @JvmField val repositoryCached: UserPrefs, @JvmField val repositoryUserConfigs: UserConfigRepository,
) {


    @JvmField val pairSeparator = ","
    @JvmField val keyValueSeparator = ":"

    @JvmField val hashNumberLang = HashMap<String, String>()

    @JvmField val languageSaved = MutableLiveData<Boolean>()

    init {
        // The stored string holds number:tag pairs joined by commas, so "111:en-US,222:fr-FR"
        // gives two entries; an empty string leaves the map empty, and a repeated number keeps its
        // last tag.
        val data = repositoryCached.getOrDefault(PrefKey.STT_LANG_NUMBER_LANGUAGE, "")
        val pairs = data.takeIf { it.isNotEmpty() }?.split(pairSeparator)
        pairs?.forEach {
            val keyValue = it.split(keyValueSeparator)
            hashNumberLang[keyValue[0]] = keyValue[1]
        }

    }

    fun findLanguage(caller: String? = null): LocaleOption {
        val defaultLanguage = LocaleOption.EN_US
        val number = caller?.stripFormatting()
        if (number.isNullOrEmpty().not()) {
            val tag = hashNumberLang[number]
            val isListContains = tag.isNullOrEmpty().not()
            // A mapped tag that matches no LocaleOption returns EN_US directly, without trying the
            // CALL_LANGUAGE preference.
            if (isListContains) {
                return LocaleOption.values().firstOrNull { it.localeTag == hashNumberLang[number]!! } ?: defaultLanguage
            }
        }
        val deviceLanguage = repositoryCached.get(PrefKey.CALL_LANGUAGE, Locale.getDefault().toLanguageTag())
        return LocaleOption.values().firstOrNull { it.localeTag == deviceLanguage } ?: defaultLanguage
    }

    fun saveLanguage(activity: BaseDataBindingActivity<*>, supportLanguage: LocaleOption, callerPhoneNumber: String?) {
        // A null number changes the account-wide language on the server, with the subscription
        // disposed when the activity is destroyed; languageSaved turns true at once, before that
        // request finishes.
        if (callerPhoneNumber == null) {
            val subscribe =
                repositoryUserConfigs.updateUserConfigs(UserConfigs(CALL_LANGUAGE = supportLanguage.localeTag)).subscribe()
            activity.disposeOnDestroy(subscribe)
        } else {
            hashNumberLang[callerPhoneNumber.stripFormatting()] = supportLanguage.localeTag
            var data = ""
            // The stored string is rebuilt from the whole map on each save, skipping entries whose
            // tag is empty.
            hashNumberLang.keys.forEach {
                if (!hashNumberLang[it].isNullOrEmpty()) {
                    if (data.isNotEmpty()) {
                        data += "$pairSeparator$it$keyValueSeparator${hashNumberLang[it]}"
                    } else {
                        data = "$it$keyValueSeparator${hashNumberLang[it]}"
                    }
                }
            }
            repositoryCached.put(PrefKey.STT_LANG_NUMBER_LANGUAGE, data)
        }
        languageSaved.value = true
    }

}
