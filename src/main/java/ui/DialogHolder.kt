package ui

import ai.prirolix.switch_android.R
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds a shared dialog reference.
 */
object DialogHolder {
    /**
     * A single shared slot: while set, the dialog and its Context stay reachable. Assigning
     * replaces the reference without dismissing the old dialog.
     */
    @JvmField
    var dialog: Dialog? = null

    /**
     * Shows a new loading dialog on a transparent window and holds it; an earlier dialog is not
     * dismissed here.
     */
    @JvmStatic
    fun showLoading(context: Context, cancelable: Boolean) {
        val loading = Dialog(context, R.style.CustomDialogTheme)
        // The title feature must be dropped before setContentView.
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loading.setContentView(R.layout.loading_dialog)
        loading.window?.setBackgroundDrawable(ColorDrawable(0))
        loading.setCanceledOnTouchOutside(cancelable)
        loading.setCancelable(cancelable)
        loading.show()
        dialog = loading
    }

    @JvmStatic
    fun dismiss() {
        dialog?.dismiss()
    }
}

/**
 * Unless the held dialog is showing, dismisses it and shows a new cancelable loading dialog, both
 * on the main thread.
 */
fun Context.showLoadingOrError() {
    if (DialogHolder.dialog?.isShowing == true) return
    DialogHolder.dialog?.let {
        Observable.just(it).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dialog -> dialog.dismiss() }, { error -> error.printStackTrace() })
    }
    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe { DialogHolder.showLoading(this, true) }
}
