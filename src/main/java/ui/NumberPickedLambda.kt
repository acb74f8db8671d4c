/*
 * Adapts a two-argument handler to the picker's one-argument callback, passing the picker's
 * activity as it is at selection time, which may be null.
 */
package ui

import android.app.Activity
import app.ui.number.AreaCodeFragment

class NumberPickedLambda(private val handler: (String, Activity?) -> Unit,
                         private val picker: AreaCodeFragment) : (String) -> Unit {

    override fun invoke(selectedNumber: String) {
        handler.invoke(selectedNumber, picker.activity)
    }

}
