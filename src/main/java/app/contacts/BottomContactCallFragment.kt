/*
 * Bottom sheet that lists a contact's phone numbers. setupProperties reads the contact from the
 * saved-state bundle under "data". onBind then dismisses the sheet if there is no contact. It also
 * dismisses, with a logged toast, if the contact has no number. Otherwise it publishes the numbers
 * to the numbers LiveData and attaches an adapter whose rows are bound by BindCallTryText.
 */
package app.contacts

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.RecyclerListBinding2
import app.model3.Contact
import com.redbible.baseview.BaseSheetDialog as SheetDialog
import app.textutil.AppTextUtils
import ui.adapter.BindingAdapter

class BottomContactCallFragment : SheetDialog<ViewDataBinding>(R.layout.fragment_bottom_contact_call) {
    @JvmField val numbers: MutableLiveData<List<String>> = MutableLiveData()

    var contact: Contact? = null

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)
        // A null bundle sets contact to null here. This overwrites any value assigned to the
        // public property before this call.
        contact = savedInstanceState?.getSerializable("data") as Contact?
    }

    public override fun onBind(binding: ViewDataBinding) {
        val binding0 = binding as RecyclerListBinding2
        binding.setItem(this)
        // Each outcome runs after the binding already holds this fragment as its item.
        if (contact == null) {
            dismiss()
        } else if (contact!!.isEmptyNumber()) {
            val string = getString(R.string.Contacts68)
            AppTextUtils.showToastLogged(string)
            dismiss()
        } else {
            val contactNumbers: List<String> = contact!!.numberList.map { it -> it.number }
            numbers.value = contactNumbers
            binding0.recyclerView.setAdapter(
                BindingAdapter<String>().apply {
                    this.addLayout(
                        BindingAdapter.ItemBinder(
                            R.layout.list_contact_call,
                            BindCallTryText(this@BottomContactCallFragment)
                        )
                    )
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
