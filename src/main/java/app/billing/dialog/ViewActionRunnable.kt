package app.billing.dialog

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.databinding.DeleteAccountBinding
import app.databinding.UnsubscribeReasonBinding
import app.sheet.SheetDialog
import app.sip.coroutine.IpChangeHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import org.pjsip.pjsua2.IpChangeParam

// Runs one of several posted actions, picked by the constructor used.
class ViewActionRunnable private constructor(val tag: Int, val data: Any) : Runnable {

    /**
     * The tag picked here selects the branch in run(), which casts data back to this constructor's
     * type.
     */
    constructor(binding: UnsubscribeReasonBinding) : this(0, binding)
    constructor(binding: DeleteAccountBinding) : this(1, binding)
    constructor(toolbar: Toolbar) : this(2, toolbar)
    constructor(initializer: WorkInitializer) : this(3, initializer)
    constructor(collector: AnalyticsCollector) : this(4, collector)
    constructor(source: SsMediaSource) : this(5, source)
    constructor(view: SphericalGLSurfaceView) : this(6, view)
    constructor(installations: FirebaseInstallations) : this(7, installations)
    constructor(dialog: SheetDialog) : this(8, dialog)
    constructor(handler: IpChangeHandler) : this(9, handler)

    override fun run() {
        when (tag) {
            // This runs through post, so the focus request comes after the current binding pass.
            0 -> {
                data as UnsubscribeReasonBinding
                data.reasonInput.requestFocus()
            }

            1 -> {
                data as DeleteAccountBinding
                data.passwordInput.requestFocus()
            }

            2 -> {
                data as Toolbar
                data.invalidateMenu()
            }

            // Tags 3 to 7 pass the wrapped object to a static method on its own class.
            3 -> WorkInitializer.b(data as WorkInitializer)
            4 -> AnalyticsCollector.p(data as AnalyticsCollector)
            5 -> SsMediaSource.a(data as SsMediaSource)
            6 -> SphericalGLSurfaceView.b(data as SphericalGLSurfaceView)
            7 -> FirebaseInstallations.b(data as FirebaseInstallations)

            // Needs the dialog attached to an activity with a measured window; otherwise the
            // non-null assertion throws.
            8 -> {
                data as SheetDialog
                val bottomSheet = data.view?.parent as View
                // Peek height follows the measured height of the activity window
                ((bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>).peekHeight =
                    data.activity?.window?.decorView?.measuredHeight!!
            }
            else -> {
                (data as IpChangeHandler).log.write("DEBUG", "Wait 500ms before doing the network switch")
                data.log.write("VERBOSE", "doIpSwitch()")
                // With restartListener false, PJSIP does not restart its SIP listener during the
                // address change.
                val param = IpChangeParam()
                param.setRestartListener(false)
                // ipChangePending is set only when a SIP service with an event listener exists;
                // without one, PJSIP is never asked to handle the change.
                if (IpChangeHandler.sipService?.eventListener?.apply {
                        ipChangePending = true
                    } != null) {
                    data.log.write("INFO", "Make PJSIP handle the ip address change.")
                    try {
                        IpChangeHandler.endpoint.handleIpChange(param)
                    } catch (e: Exception) {
                        data.log.write("WARNING", "PJSIP failed to change the ip address")
                        e.printStackTrace()
                    }
                }
                // Cleared on every path that returns normally, including no listener and a caught
                // PJSIP exception.
                data.switching = false
            }
        }
    }
}
