/*
 * Keeps the current call state in a BehaviorSubject seeded with IDLE, so each new subscriber first
 * gets the latest CallData. The two setters push a new CallData only when its state differs from
 * the current one. observe and subscribeCallState return Disposables for the caller to dispose.
 * The store also carries a SIP listener and the live SipCall for other code to read.
 */
package app.voip.call

import android.util.Log
import com.voipgrid.vialer.sip.SipCall
import com.voipgrid.vialer.sip.SipEventListener
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class CallStateStore{

    var sipListener: SipEventListener? = null;

    // The call the SIP stack has up, set and cleared by the stack.
    @JvmField
    var currentCall: SipCall? = null

    val activeSipCall get() = currentCall

    val stateSubject= BehaviorSubject.create<CallData>()

    init {
        stateSubject.onNext(CallData(callState = CallState.IDLE))
    }

    /**
     * Each CallData is handed to block unchanged.
     */
    fun observe(block: (callData: CallData)-> Unit) = stateSubject.subscribe({ block(it) })

    fun subscribeCallState(block: (callState: CallState) -> Unit): Disposable = stateSubject.map { it.callState }.subscribe { block(it) }

    fun setCallState(callState: CallState){
        Log.d("hhhh","callState: $callState")

        val stateModal = stateSubject.value

        // Emit only when the state actually changes
        if(stateModal?.callState != callState){
            stateSubject.onNext(CallData(callState))
        }
    }

    fun setCallData(callState: CallState,number: String,userId:String,callId: String){
        Log.d("hhhh","callState: $callState, number: $number, userId: $userId callId: $callId")

        val stateModal = stateSubject.value
        // Equal states are dropped even if the number or ids differ: IN_CALL followed by IN_CALL
        // with another number emits nothing.
        if(stateModal?.callState != callState){
            stateSubject.onNext(CallData(callState,number,userId,callId))
        }

    }
}
