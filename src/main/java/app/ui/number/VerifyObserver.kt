package app.ui.number

import ai.prirolix.switch_android.ui.number.VerifyNumberJpActivity
import androidx.lifecycle.Observer

/**
 * Any of the three inputs (0 birth date, 1 phone, 2 code) changed: the button state is checked
 * again.
 */
class VerifyObserver(private val activity: VerifyNumberJpActivity, private val kind: Int) : Observer<String> {

    override fun onChanged(value: String?) {
        activity.validateInputs()
    }
}
