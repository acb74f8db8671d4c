package ui

import android.app.Dialog

/**
 * Holds a shared dialog reference.
 */
object DialogHolder {
    /**
     * A single shared slot: while set, the dialog and its Context stay reachable. Assigning
     * replaces the reference without dismissing the old dialog.
     */
    var dialog: Dialog? = null
}
