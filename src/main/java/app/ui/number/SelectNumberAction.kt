/*
 * Confirm action that passes the number to the fragment's onNumberSelected, if one is set, and
 * then dismisses the fragment either way.
 */
package app.ui.number

import kotlin.jvm.internal.Lambda

class SelectNumberAction(private val fragment: AreaCodeFragment, private val number: String) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.onNumberSelected?.invoke(number)
        fragment.dismiss()
    }
}
