/*
 * Bottom-sheet dialog that lists area codes read from an XML resource. setupProperties fills
 * countryList first, and onBind then gives that list to a RecyclerView adapter whose rows are
 * bound by ListConfigurer and compared by NumberDiffCallback. While the keyboard is open,
 * PaddingLambda moves the list's bottom padding with it, and each searchState value goes to
 * CallbackDispatcher. Callers attach onNumberSelected; SelectNumberAction calls it with the
 * confirmed number and then dismisses the sheet.
 */
package app.ui.number

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseSheetDialog as SheetDialog
import ui.adapter.setItems as bindList
import app.databinding.RecyclerItemBinding
import app.events.KeyboardHeightPopup
import app.model3.Area
import app.model3.CallbackDispatcher
import app.model3.LiveDataFactory
import org.xmlpull.v1.XmlPullParser
import ui.adapter.ItemAdapter

class AreaCodeFragment : SheetDialog<ViewDataBinding>(R.layout.fragment_bottom_number_area) {

    @JvmField
    var onNumberSelected : ((String) -> Unit)? = null

    /**
     * Returns this so it can be chained, e.g. newInstance(x).setOnNumberSelected { ... }.
     */
    fun setOnNumberSelected(listener: ((String) -> Unit)?): AreaCodeFragment {
        this.onNumberSelected = listener
        return this
    }

    @JvmField
    val searchState = LiveDataFactory.liveData("")

    @JvmField
    val countryList: MutableList<Area> = mutableListOf()

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)

        savedInstanceState?.getString("data", "")

        // Collects every <site> element of the area code XML resource
        val parser = resources.getXml(R.xml.areacode)
        val areas = ArrayList<Area>()
        // The loop starts at -1, which is not START_TAG, so the first pass only advances the
        // parser with next().
        var event = -1
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.name == "site") {
                // The attributes are read by index in the areacode styleable: index 0 is the
                // number and index 1 is the name.
                val typed = resources.obtainAttributes(parser, R.styleable.areacode)
                // A missing attribute becomes "" instead of null.
                val name = typed.getString(1).orEmpty()
                val number = typed.getString(0).orEmpty()

                areas.add(Area(number, name))
            }
            event = parser.next()
        }
        parser.close()
        // addAll appends, so each run of setupProperties adds the resource's entries to whatever
        // the list already holds.
        countryList.addAll(areas)
    }

    override fun onBind(binding: ViewDataBinding) {
        // The cast throws ClassCastException if the layout's binding is not a RecyclerItemBinding.
        binding as RecyclerItemBinding
        binding.item = this

        val recyclerView = binding.recyclerView
        val adapter = ItemAdapter<Area>()
        adapter.addEntry(
            ItemAdapter.Entry(
                R.layout.list_number_area,
                ListConfigurer(this)
            )
        )
        adapter.diffCallback = NumberDiffCallback
        recyclerView.adapter = adapter

        recyclerView.bindList(countryList)

        KeyboardHeightPopup
            .create(requireActivity())
            .setKeyboardListener(PaddingLambda(binding))

        // The observer is not tied to a lifecycle; every searchState value is passed to
        // CallbackDispatcher together with the binding and this fragment.
        searchState.observeForever(CallbackDispatcher(binding, this))
    }

    companion object {

        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun newInstance(data: String?) = AreaCodeFragment().apply {
            arguments = Bundle().apply { putString("data", data) }
        }
    }
}
