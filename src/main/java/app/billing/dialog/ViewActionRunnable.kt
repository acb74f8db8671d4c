/*
 * Wraps one of four deferred actions so it can be posted as a Runnable to a handler or view. Each
 * public constructor fixes the integer tag that matches its argument's type. run switches on that
 * tag to cast data back and act: it focuses an input, sizes a bottom sheet, or hands an IP change
 * to PJSIP.
 */
package app.billing.dialog

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.databinding.DeleteAccountBinding
import app.databinding.UnsubscribeReasonBinding
import com.redbible.baseview.BaseSheetDialog as SheetDialog
import app.sip.coroutine.IpChangeHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.pjsip.pjsua2.IpChangeParam

// Runs one of several posted actions, picked by the constructor used.
class ViewActionRunnable private constructor(val tag: Int, val data: Any) : Runnable {

    /**
     * Tags 0, 1 and 8 have their own branches and 9 falls to else. The casts in run hold only
     * because the primary constructor is private.
     */
    constructor(binding: UnsubscribeReasonBinding) : this(0, binding)
    constructor(binding: DeleteAccountBinding) : this(1, binding)
    constructor(dialog: SheetDialog<*>) : this(8, dialog)
    constructor(handler: IpChangeHandler) : this(9, handler)

    override fun run() {
        when (tag) {
            0 -> {
                data as UnsubscribeReasonBinding
                data.reasonInput.requestFocus()
            }

            1 -> {
                data as DeleteAccountBinding
                data.passwordInput.requestFocus()
            }

            8 -> {
                data as SheetDialog<*>
                val bottomSheet = data.view?.parent as View
                // Peek height follows the measured height of the activity window
                ((bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>).peekHeight =
                    data.activity?.window?.decorView?.measuredHeight!!
            }
            else -> {
                (data as IpChangeHandler).log.write("DEBUG", "Wait 500ms before doing the network switch")
                data.log.write("VERBOSE", "doIpSwitch()")
                val param = IpChangeParam()
                param.setRestartListener(false)
                // The pending flag is set and handleIpChange is called only when sipService and
                // its eventListener are both non-null. param has the listener restart disabled.
                if (IpChangeHandler.sipService?.eventListener?.apply {
                        ipChangePending = true
                    } != null) {
                    data.log.write("INFO", "Make PJSIP handle the ip address change.")
                    // A failure is logged and swallowed, so run still reaches the reset of
                    // switching below.
                    try {
                        IpChangeHandler.endpoint.handleIpChange(param)
                    } catch (e: Exception) {
                        data.log.write("WARNING", "PJSIP failed to change the ip address")
                        e.printStackTrace()
                    }
                }
                // Cleared whether PJSIP was called, skipped or threw.
                data.switching = false
            }
        }
    }
}
