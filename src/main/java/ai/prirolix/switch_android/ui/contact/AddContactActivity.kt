/*
 * Creates or edits a contact. setupProperties fills the view model from the launch bundle. onBind
 * then wires the save button, the focus listeners for the three fields and a two-layout number
 * list, and after that it either loads contacts or requests contact permissions. Picked groups
 * return through onActivityResult. Leaving the screen goes through the overridden finish, which
 * may ask before discarding changes. closeScreen is the path that actually finishes: it sets
 * skipChecks and calls the base finish directly.
 */
package ai.prirolix.switch_android.ui.contact

import ai.prirolix.switch_android.R
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.widget.TextView
import com.redbible.baseview.BaseDataBindingActivity
import app.callbacks.CallbackDispatcher
import app.contact.ui.ContactFieldBinder
import app.contact.ui.EditModelHandler
import app.contact.ui.FirstFieldClickListener
import app.contact.ui.NumberFieldConfigurer
import app.contact.ui.PositionSetter
import app.contact.ui.SecondFieldClickListener
import app.contact.ui.SelectedContactComparator
import app.contact.ui.ThirdFieldClickListener
import app.databinding.AddContactBinding
import app.events.TwoButtonDialog
import app.model3.CallbackDispatcher as ConfirmButtonObserver
import app.model3.Contact
import app.model3.ContactGroup
import app.model3.PhoneNumber
import app.prefs.ContactManager
import app.rx.addTo as autoDispose
import app.textutil.ClickDispatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.adapter.ListAdapter

class AddContactActivity : BaseDataBindingActivity<AddContactBinding>(R.layout.activity_add_contact, true) {

    /**
     * Read from "data1" in setupProperties. It is true only when there is no bundle at all,
     * because getBoolean returns false for a missing key.
     */
    private var isCreating = false
    val viewModel: AddContactViewModel by viewModel()
    /**
     * Supplies the permission request and the contactsSubject used when contact access is missing.
     */
    val permissions: ContactManager by inject()

    // Extra "data": open the saved contact's timeline after saving
    var openTimelineAfterSave = false


    /**
     * Request 101 (GroupSetActivity) carries the picked groups as an ArrayList under "data". A
     * cancelled result or any other payload type leaves the groups unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val dataList = (data?.getSerializableExtra("data") as? ArrayList<ContactGroup>)
            dataList?.let {
                viewModel.groupsLiveData.value = dataList
            }
        }
    }

    override fun onBind(binding: AddContactBinding): Unit = with(binding) onBind@{
        setActivity(this@AddContactActivity)
        setViewModel(this@AddContactActivity.viewModel)
        this@AddContactActivity.viewModel.bindLifecycle(this@AddContactActivity)

        // ConfirmButtonObserver receives this button and observes the name field's text. finish
        // later reads the button's enabled state to decide whether to prompt for a new contact.
        findViewById<TextView>(R.id.btnConfirm)!!.apply {
            text = getString(R.string.save)
            setOnClickListener(ClickDispatcher(this@AddContactActivity))
            this@AddContactActivity.viewModel.nameField.liveText.observe(this@AddContactActivity, ConfirmButtonObserver(this, this@AddContactActivity))
        }

        // One handler is shared by all three field listeners, and each listener also receives the
        // view model.
        val onChangeFocus = EditModelHandler(this@AddContactActivity, this)
        this@AddContactActivity.viewModel.apply {
            nameField.onChangeFocus = FirstFieldClickListener(onChangeFocus, this)
            positionField.onChangeFocus = SecondFieldClickListener(onChangeFocus, this)
            companyField.onChangeFocus = ThirdFieldClickListener(onChangeFocus, this)
        }

        // There are two row types. list_number rows are set up by NumberFieldConfigurer, which
        // also receives this binding. list_add_number rows are set up by ContactFieldBinder.
        contactList.setAdapter(ListAdapter<PhoneNumber>().apply {
            setPositionSetter(PositionSetter)

            addItemType(ListAdapter.ItemType(R.layout.list_number, NumberFieldConfigurer(this@AddContactActivity, this@onBind)))
            addItemType(ListAdapter.ItemType(R.layout.list_add_number, ContactFieldBinder(this@AddContactActivity)))
            setComparator(SelectedContactComparator)
        })

        // Loading needs both read and write access. If either is missing, access is requested and
        // the outcome arrives through contactsSubject. That subscription is tied to this activity
        // through addTo.
        if (checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PERMISSION_GRANTED &&
            checkCallingOrSelfPermission(Manifest.permission.WRITE_CONTACTS) == PERMISSION_GRANTED
        ) {
            this@AddContactActivity.viewModel.loadContact()
        } else {
            permissions.requestContacts(true, this@AddContactActivity)
            permissions.contactsSubject
                .subscribe(CallbackDispatcher(this@AddContactActivity))
                .autoDispose(this@AddContactActivity)
        }

    }

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        viewModel.apply {
            // A missing "contact" extra, or one of another type, falls back to a new Contact().
            contactInfo = (bundle?.getSerializable("contact") as? Contact)?.let { it } ?: kotlin.run {
                Contact()
            }

            // The stored list is mutated in place and then published. For example, an empty list
            // becomes [PhoneNumber(contactInfo.phoneNumber, 0, false), PhoneNumber()]. A list of
            // two numbers has its first marked not removable, then gains a blank third row.
            numberList.value = contactInfo.numberList.let { list ->
                if (list.isEmpty()) {
                    list.add(PhoneNumber(contactInfo.phoneNumber, 0, false))
                } else {
                    list.first().isRemovable = false
                }

                list.add(PhoneNumber())

                list
            }

            if (bundle != null) {
                openTimelineAfterSave = bundle.getBoolean("data")
            }

        }

        isCreating = bundle?.getBoolean("data1") ?: true
        // Reset here. closeScreen sets it to true just before the real finish.
        skipChecks = false

    }

    override fun finish() {
        // A new contact asks when the confirm button is enabled, an existing one when a field was edited
        val isConfirmEnabled = findViewById<TextView>(R.id.btnConfirm)!!.isEnabled
        // For example, if an existing contact changes only its company text, shouldSave is true
        // even when the confirm button is disabled. The !! calls require all three field texts to
        // hold a value.
        val shouldSave = if (viewModel.contactInfo.id == null) {
            isConfirmEnabled
        } else {
            viewModel.contactInfo.name != viewModel.nameField.liveText.value!! ||
                    viewModel.contactInfo.company != viewModel.companyField.liveText.value!! ||
                    viewModel.contactInfo.position != viewModel.positionField.liveText.value!!
        }

        if (shouldSave) {
            TwoButtonDialog().apply {
                setTitle(this@AddContactActivity.getString(R.string.Contacts72))
                setMessage(this@AddContactActivity.getString(R.string.Contacts73))
                cancelText.value = this@AddContactActivity.getString(R.string.Contacts74)
                setConfirmText(this@AddContactActivity.getString(R.string.cancel))
                // Only the confirm button gets a handler here, and it closes without saving. The
                // dialog's other button has nothing attached.
                setOnConfirm {
                    closeScreen()
                }
                show(supportFragmentManager)
            }
        } else {
            closeScreen()
        }


    }

    /**
     * Calls super.finish directly, which bypasses the prompt in finish. skipChecks is set first.
     */
    fun closeScreen() {
        skipChecks = true
        super.finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
