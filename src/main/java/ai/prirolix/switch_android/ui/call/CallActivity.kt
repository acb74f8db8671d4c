/*
 * Runs the in-call screen: it binds the call view model, shows the call parts in a list with four
 * row layouts, and stays usable over the lock screen. The view model comes lazily from Koin
 * through the two nested provider classes, with this activity as owner. onResume acquires a
 * proximity wake lock and clears the call notifications. onPause releases the lock and, when the
 * device is unlocked and the call is not muted, posts a call status notification. onDestroy
 * releases the lock again.
 */
package ai.prirolix.switch_android.ui.call

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ui.adapter.ItemAdapter
import android.app.KeyguardManager
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistryOwner
import com.redbible.baseview.BaseDataBindingActivity
import app.call.CallFunctionFragment
import app.call.CallRowBinder
import app.call.CallRowBinderAlt
import app.call.CallScrollListener
import app.call.CallStatusTextBinder
import app.call.EmptyCallback
import app.call.FinishCallAction
import app.call.ItemContentsComparator
import app.call.SimpleItemBinder
import app.call.ViewTypeSelector
import app.data.CallbackDispatcher as CallObserver
import app.databinding.CallBinding2
import app.model3.CallNotificationType
import app.model3.CallingPartViewData
import ui.CallStatusHolder
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import androidx.activity.ComponentActivity
import com.segment.analytics.Analytics
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CallActivity : BaseDataBindingActivity<CallBinding2>(R.layout.activity_call) {
    /**
     * LazyThreadSafetyMode.NONE has no locking, so the first read must not race across threads;
     * here it happens during binding and lifecycle callbacks.
     */
    private val viewModelLazy =
        kotlin.lazy(LazyThreadSafetyMode.NONE, CallViewModelProvider(this, ViewModelStoreProvider(this)))

    private val keyguardManager =
        MyApplication.globalApplicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    private val powerManager =
        MyApplication.globalApplicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager

    /**
     * Non-null only between onResume and the next onPause or onDestroy; both release it and reset
     * it to null, so a second release is skipped.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    val viewModel: CallViewModel
        get() = viewModelLazy.value

    override fun onBackPressed() {
        finish()
    }

    override fun onBind(binding: CallBinding2): Unit = with(binding) onBind@{
        activity = this@CallActivity
        viewModel = this@CallActivity.viewModel

        this@CallActivity.viewModel.statusLiveData.postValue(getString(R.string.calling))
        this@CallActivity.viewModel.bindLifecycle(this@CallActivity)
        this@CallActivity.viewModel.handleIncomingCalls(
            this@CallActivity,
            EmptyCallback,
            FinishCallAction(this@CallActivity))

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentBottom, CallFunctionFragment(), null)
        transaction.commit()

        // observeForever delivers changes whatever the activity's lifecycle state is, unlike
        // observe with a lifecycle owner.
        this@CallActivity.viewModel.isMutedLiveData.observeForever(CallObserver(this@CallActivity))

        // The VoIP flag is observed only on Android 12 (API 31) and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            this@CallActivity.viewModel.isVoipLiveData.observeForever(
                CallObserver(this)
            )
        }

        recyclerView.run {
            // ViewTypeSelector picks among the four binders, one per row layout, and
            // ItemContentsComparator decides which rows changed on update; removing the item
            // animator makes those updates redraw without animation.
            val adapter = ItemAdapter<CallingPartViewData>()
            adapter.setTypeSelector(ViewTypeSelector)
            adapter.add(ItemAdapter.Binder<CallingPartViewData>(R.layout.list_calling_part_my,
                CallRowBinder(this@CallActivity)))
            adapter.add(ItemAdapter.Binder<CallingPartViewData>(R.layout.list_calling_part_you,
                CallRowBinderAlt(this@CallActivity)))
            adapter.add(ItemAdapter.Binder<CallingPartViewData>(R.layout.list_calling_part_recording,
                SimpleItemBinder))
            adapter.add(ItemAdapter.Binder<CallingPartViewData>(R.layout.list_calling_part_start,
                CallStatusTextBinder(this@CallActivity)))

            adapter.setComparator(ItemContentsComparator)

            setAdapter(adapter)

            setItemAnimator(null)

            // The list must use a LinearLayoutManager; any other manager makes this cast throw.
            val manager = layoutManager as LinearLayoutManager
            addOnScrollListener(
                CallScrollListener(this@CallActivity, manager)
            )
        }
    }

    /** Scrolls the list to its last entry and clears the header text. */
    fun onClickOverView() {
        // Does nothing when the list is null or empty; with 5 parts it scrolls to position 4.
        viewModel.contactsLiveData.value?.let { list ->
            if(list.size > 0){
                binding.recyclerView.scrollToPosition(list.size - 1)
                viewModel.headerLiveData.postValue("")
            }
        }
    }

    override fun onDestroy() {
        wakeLock?.release()
        wakeLock = null

        // Only a muted call has its CALLING notification cancelled here.
        if (viewModel.isMuted)
            CallStatusHolder.cancel(CallNotificationType.CALLING)

        super.onDestroy()
    }

    override fun onPause() {
        // The status notification is posted only when the keyguard is not locked and the call is
        // not muted.
        if (!keyguardManager.isKeyguardLocked && !viewModel.isMuted )
            CallStatusHolder.notifyCallStatus(viewModel.formattedNumber)

        wakeLock?.release()
        wakeLock = null

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen clears both the in-call ring and the calling notification.
        CallStatusHolder.cancel(CallNotificationType.IN_CALL_RING)
        CallStatusHolder.cancel(CallNotificationType.CALLING)

        // Turns the screen off while the phone is held close to the face
        wakeLock = powerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "switch:proximityScreenOff"
        )

        // Acquired without a timeout, so it is held until onPause or onDestroy releases it; each
        // resume creates a new lock.
        wakeLock?.acquire()

        // The title is visible only while getIPAddress reports a tunnel interface, that is,
        // returns VPN.
        binding.titleText.visibility = when (this.getIPAddress().isEmpty()) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    /**
     * Returns "VPN" when an up interface is a tunnel (tun, ppp, pptp), otherwise an empty string.
     */
    private fun getIPAddress(): String {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            var networkInterface = ""

            // networkInterface keeps the name of the last up interface seen; a down interface
            // leaves it unchanged, and the first up tunnel name returns at once.
            for (intf in interfaces) {
                if (intf.isUp)
                    networkInterface = intf.name

                if (networkInterface.startsWith("tun") ||
                    networkInterface.startsWith("ppp") ||
                    networkInterface.startsWith("pptp")
                )
                    return "VPN"
            }
        } catch (ex: SocketException) {
            // A SocketException while listing interfaces is printed and treated as no tunnel.
            ex.printStackTrace()
        }

        return ""
    }

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)
        Analytics.with(MyApplication.instance).screen("CallScreen")

        // Android 8.1 (API 27) and above use the activity methods to show over the lock screen and
        // turn the display on; older versions set the matching window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window?.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    private class ViewModelStoreProvider(private val context: ComponentCallbacks) : () -> ViewModelOwner {
        override fun invoke(): ViewModelOwner {
            // The context must be a ViewModelStoreOwner or this cast throws; the saved-state owner
            // is optional and is null when absent.
            val viewModelStoreOwner = context as ViewModelStoreOwner
            val savedStateOwner = context as? SavedStateRegistryOwner
            return ViewModelOwner(viewModelStoreOwner, savedStateOwner)
        }
    }

    private class CallViewModelProvider(
        private val context: ComponentCallbacks,
        private val ownerHolderProvider: () -> ViewModelOwner
    ) : () -> CallViewModel {
        override fun invoke(): CallViewModel {
            // The context must be a ComponentActivity; the view model is resolved with no
            // qualifier and no parameters, owned by what ownerHolderProvider returns.
            return (context as ComponentActivity).getViewModel<CallViewModel>(
                null,
                ownerHolderProvider,
                null
            )
        }
    }
}
