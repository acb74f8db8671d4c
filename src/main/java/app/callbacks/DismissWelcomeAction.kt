/*
 * Finds the fragment tagged with BasicDialog's simple class name and dismisses it; a missing
 * fragment, or one that is not a DialogFragment, does nothing.
 */
package app.callbacks

import ai.prirolix.switch_android.ui.MainActivity
import androidx.fragment.app.DialogFragment
import app.events.BasicDialog

/**
 * Closes the first-run welcome dialog.
 */
class DismissWelcomeAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        (activity.supportFragmentManager.findFragmentByTag(BasicDialog::class.java.simpleName) as? DialogFragment)?.dismiss()
    }
}
