/*
 * Bottom sheet of contact setting actions. The host assigns up to four optional callbacks, and
 * onBind hands this fragment to the layout binding. The binding can then reach those callbacks and
 * the hasNoContacts flag, which gates the rows that need contacts.
 */
package app.contacts

import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.DetailBinding
import app.prefs.ContactManager
import com.redbible.baseview.BaseSheetDialog as SheetDialog
import org.koin.android.ext.android.inject

class BottomContactSettingFragment() : SheetDialog<ViewDataBinding>(R.layout.fragment_bottom_contact_setting) {
    @JvmField val hasNoContacts: MutableLiveData<Boolean> = MutableLiveData()
    // Rows 1, 2: onFirst (new group), onSecond (manage groups); rows 3, 4 need contacts: onFourth
    // (delete contacts), onThird (record-off)
    @JvmField var onFirstAction: (() -> Unit)? = null
    @JvmField var onSecondAction: (() -> Unit)? = null
    @JvmField var onThirdAction: (() -> Unit)? = null
    @JvmField var onFourthAction: (() -> Unit)? = null

    private val viewModelLazy: ContactManager by inject()

    init {
        // Resolving the injected ContactManager here happens during construction. The flag is
        // posted once: true when the current contacts value is null or empty. It is not updated
        // afterwards.
        hasNoContacts.postValue(viewModelLazy.contactsSubject.value.isNullOrEmpty())
    }
    public override fun onBind(binding: ViewDataBinding) {
        binding as DetailBinding
        binding.setData(this@BottomContactSettingFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
