/*
 * Shows a vertical strip of contact initials loaded from a string array. It maps a finger's
 * position to the initial under it, using each row's top. When the initial changes, it calls
 * onItemSelected and restarts the loading timer, and lifting the finger posts true to
 * dismissLiveData. loadingLiveData goes true on every timer start and false only after
 * delaySeconds pass with no restart.
 */
package app.contacts

import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.billing.dialog.CallbackConsumer
import app.databinding.RecyclerBinding
import ai.prirolix.switch_android.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ui.adapter.setItems
import ui.adapter.BindingAdapter
import com.redbible.baseview.BaseDataBindingFragment
import java.util.concurrent.TimeUnit

class QuickIndicatorFragment : BaseDataBindingFragment<ViewDataBinding>(R.layout.fragment_quick_indicator){
    
    @JvmField val headerLiveData = MutableLiveData<String>()
    /**
     * Set to true on finger lift, and ClearDismissFlagAction resets it to false.
     */
    @JvmField val dismissLiveData = MutableLiveData<Boolean>()
    var onItemSelected : ((String) -> Unit)? = null
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()
    
    val delaySeconds = 2L
    private var timerDisposable: Disposable? = null
    
    /**
     * Each call posts true and disposes any pending timer, so false is posted only after
     * delaySeconds pass with no further call. For example, calls at 0 s and 1.5 s post false at
     * about 3.5 s.
     */
    fun startLoadingTimer(){
        loadingLiveData.postValue(true)
        timerDisposable?.dispose()
        timerDisposable = Observable.just(1).delay(delaySeconds, TimeUnit.SECONDS).subscribe(CallbackConsumer({
            loadingLiveData.postValue(false)
        }, 3))
    }
    
    /**
     * top starts at 0 and is mutable so it can be filled in after creation. The touch lookup
     * compares the touch y against it.
     */
    data class TextTop(val text: String, var top: Int = 0)

    override fun onBind(binding: ViewDataBinding) {
        val db = binding as RecyclerBinding
        db.setData(this)
        /**
         * Declared outside the listener so it persists across touch events, which lets
         * onItemSelected fire only when the initial actually changes.
         */
        var lastTmpPrefix = ""
        var tmpPrefix: String? = null
        val prefixes = resources.getStringArray(R.array.contactInitials).map(::TextTop)
        val adapter = BindingAdapter<TextTop>().also {
            it.addItem(BindingAdapter.Item(R.layout.list_quick_indicator, TextTopBinder))
        }
        db.recyclerView.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.setItems(prefixes)
            recyclerView.setOnTouchListener { v, event ->
                when (event.action
                ) {
                    MotionEvent.ACTION_DOWN
                    , MotionEvent.ACTION_MOVE
                    -> {
                        // Find the initial whose row lies under the touch point
                        // Screen coordinates, like the rows' tops (getLocationOnScreen)
                        val yOnScreen = event.rawY
                        var isFound = false
                        run {
                            // Picks the row just before the first row whose top is below the
                            // touch. For example, with tops 100, 140 and 180, y 150 selects the
                            // second row, and y 90 selects the first row through coerceAtLeast.
                            prefixes.forEachIndexed { index, item ->
                                if (yOnScreen < item.top) {
                                    tmpPrefix = prefixes[(index - 1).coerceAtLeast(0)].text

                                    isFound = true
                                    // `return@run` stops the whole scan at the first match, not
                                    // just the current iteration.
                                    return@run
                                }
                            }
                        }
                        // A touch at or below the last row's top selects the last initial.
                        if (!isFound) {
                            tmpPrefix = prefixes.last().text
                        }
                        if (lastTmpPrefix != tmpPrefix) {
                            lastTmpPrefix = tmpPrefix!!
                            onItemSelected?.invoke(lastTmpPrefix)
                            startLoadingTimer()
                        }
                        // Returning true consumes the event, so the RecyclerView's own touch
                        // handling does not run while the finger moves.
                        true
                    }
                    // Only the finger lift requests dismissal. ACTION_CANCEL and other actions
                    // fall through to `else` and return false.
                    MotionEvent.ACTION_UP
                    -> {
                        dismissLiveData.postValue(true)
                        true
                    }
                    else
                    -> false
                }
            }
        }
        
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
