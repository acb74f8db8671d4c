/*
 * Shows a two-country picker for US and KR in a RecyclerView and remembers which row the user
 * chose. onBind builds the adapter, orders the list by the device locale and resets the default
 * selection to the head of the list. selectCountry records a tap, sends an analytics event and
 * rebinds every row. When a started activity returns request 101 with RESULT_OK, the screen
 * closes, and it reports RESULT_OK only if KR is selected.
 */
package ai.prirolix.switch_android.ui.number

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import app.analytics.Analytics
import com.redbible.baseview.BaseDataBindingActivity
import app.databinding.SelectCountryBinding
import ui.adapter.setItems
import app.prefs.UserPrefs
import app.ui.number.ActivityListBinder
import app.ui.number.ZeroResultLambda
import com.segment.analytics.Properties
import java.util.Locale
import org.koin.android.ext.android.get
import ui.adapter.ItemAdapter

class SelectCountryActivity : BaseDataBindingActivity<ViewDataBinding>(R.layout.activity_select_country) {

    /**
     * A plain Lazy rather than a delegate, so the Koin lookup for UserPrefs runs only when .value
     * is first read.
     */
    val lazyService = lazy {
        get<UserPrefs>()
    }

    /**
     * Apart from isoCode and flag, every field is filled from string resources when the list is
     * built.
     */
    data class Country(@JvmField val isoCode: String, @JvmField val flag: String, @JvmField val name: String, @JvmField val countryCode: String, @JvmField val dialCode: String, @JvmField val agreeDescription: String)

    /**
     * Only KR carries an agreeDescription; for US it is empty.
     */
    private var countries = listOf(
        Country("US", "\ud83c\uddfa\ud83c\uddf8", MyApplication.getStringResource(R.string.us), MyApplication.getStringResource(R.string.regNewNumber), MyApplication.getStringResource(R.string.usaSelectionDescription), ""),
        Country("KR", "\ud83c\uddf0\ud83c\uddf7", MyApplication.getStringResource(R.string.kor), MyApplication.getStringResource(R.string.regExistNumber), MyApplication.getStringResource(R.string.regulationKorNumber), MyApplication.getStringResource(R.string.verifyPhoneNumber))
    )

    /**
     * Starts as US, but onBind overwrites it with the head of the list after any reordering.
     */
    var selectedCountry = countries.first()

    fun selectCountry(item: Country) {
        item.let {
            Analytics.track("Phone Number Country Selected", Properties().apply {
                // Only "KR" maps to "KOR"; every other code is reported as "USA".
                put("country", if (it.isoCode == "KR") "KOR" else "USA")
            })

            selectedCountry = it
            (binding as SelectCountryBinding).recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // For US the activity finishes without calling setResult here.
            if(selectedCountry.isoCode == "KR") setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onBind(binding: ViewDataBinding) {
        (binding as SelectCountryBinding).let {
            it.activity = this
            it.recyclerView.adapter = ItemAdapter<Country>().apply {
                setZeroResult(ZeroResultLambda)
                addType(ItemAdapter.Item(R.layout.list_country, ActivityListBinder(this@SelectCountryActivity)))
            }

            // With a Korean locale the list is shown in reverse order
            countries = if(Locale.getDefault().country == "KR") {
                // Reversing puts KR first, so [US, KR] becomes [KR, US] and the selection below
                // defaults to KR.
                if(countries.size > 1){
                    countries.toMutableList().apply {
                        reverse()
                    }
                } else countries.toList()
            } else countries
            selectedCountry = countries.first()
            it.recyclerView.setItems(countries)
        }
    }
}
