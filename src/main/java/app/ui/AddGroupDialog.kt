package app.ui

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.view.View
import app.callbacks.CallbackDispatcher
import app.databinding.ItemBinding3
import app.model3.EditTextModel
import app.prefs.ContactManager
import com.redbible.baseview.BaseSheetDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject

/**
 * Asks for a new contact group's name. The add button (the binding) stores the group and reloads
 * the contacts; then onCreated gets the name and the sheet closes.
 */
class AddGroupDialog : BaseSheetDialog<ItemBinding3>(R.layout.dialog_add_group) {

    @JvmField
    val nameField = EditTextModel(
            MyApplication.getString(R.string.addGroupTitle),
            MyApplication.getString(R.string.addGroupHint)
    )

    val groupViewModel: ContactManager by inject()

    var onCreated: ((String) -> Unit)? = null

    val viewsById = HashMap<Int, View>()

    override fun onBind(binding: ItemBinding3) {
        binding.setItem(this)
        // The name field takes focus and the keyboard once the sheet is shown.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(CallbackDispatcher(this))
    }
}
