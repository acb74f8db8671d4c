/*
 * Sets up each phone number row: it binds the activity, view model and number to the row. It then
 * gives the number field an input filter, a phone keyboard, locale-based formatting, a focus
 * listener and the confirm-button watcher, and widens the end padding on the first row only.
 */
package app.contact.ui

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.contact.AddContactActivity
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import app.databinding.AddContactBinding
import app.databinding.AddContactBinding5 as NumberItemBinding
import app.model3.PhoneNumber
import java.util.Locale
import java.util.regex.Pattern

class NumberFieldConfigurer(
    private val activity: AddContactActivity,
    private val binding: AddContactBinding
) : (NumberItemBinding, PhoneNumber) -> Unit {

    override fun invoke(itemBinding: NumberItemBinding, number: PhoneNumber) {

        itemBinding.setActivity(activity)
        itemBinding.setViewModel(activity.viewModel)
        itemBinding.setData(number)

        // Allows only digits, spaces and ( ) # * + -, and needs at least one character. Spaces come
        // from the formatting watcher below (e.g. "(212) 555-1234").
        val pattern = Pattern.compile("^[0-9()#*+ -]+\$")
        val filters = arrayOf<InputFilter>(PhoneNumberFilter(pattern, itemBinding))

        val editText = itemBinding.etNumber


        val numberList = activity.viewModel.numberList.value
        // The first row is found by its index in the view model's list; a null list, or a number
        // not in it (index -1), leaves isFirst false.
        val isFirst = (numberList?.indexOf(number) == 0)

        val startSize = editText.paddingLeft
        val topSize = editText.paddingTop
        // Only the first row gets its end padding replaced by the dp16 dimension; the other rows
        // keep their current padding.
        val endSize = when (isFirst) {
            true -> {
                editText.resources.getDimensionPixelOffset(R.dimen.dp16)
            }
            else -> editText.paddingRight
        }

        val bottomSize = editText.paddingBottom
        editText.setPadding(startSize, topSize, endSize, bottomSize)

        editText.filters = filters
        editText.setRawInputType(InputType.TYPE_CLASS_PHONE)

        // Formatting follows the country of the device's default locale.
        editText.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.getDefault().country))

        editText.onFocusChangeListener =
            FieldFocusListener(activity, binding)
        editText.addTextChangedListener(ConfirmButtonWatcher(activity = activity))
    }
}
