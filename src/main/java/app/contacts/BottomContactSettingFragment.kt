package app.contacts

import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.DetailBinding
import app.prefs.ContactManager
import dialog.SheetDialog
import org.koin.android.ext.android.inject

class BottomContactSettingFragment() : SheetDialog(R.layout.fragment_bottom_contact_setting) {
    val hasNoContacts: MutableLiveData<Boolean> = MutableLiveData()
    var onFirstAction: (() -> Unit)? = null
    var onSecondAction: (() -> Unit)? = null
    var onThirdAction: (() -> Unit)? = null
    var onFourthAction: (() -> Unit)? = null

    /**
     * Resolved on first access, which happens during construction in init.
     */
    private val viewModelLazy: ContactManager by inject()

    init {
        // True when contactsSubject holds null or an empty list; postValue delivers it on the main
        // thread later, not immediately.
        hasNoContacts.postValue(viewModelLazy.contactsSubject.value.isNullOrEmpty())
    }
    public override fun onBind(binding: ViewDataBinding) {
        binding as DetailBinding
        // The layout reads the flag and the four action slots from this fragment.
        binding.data = this@BottomContactSettingFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
