package app.voip.call

import android.util.Log
import com.voipgrid.vialer.sip.SipEventListener

/**
 * Both setters skip a write whose state equals the one read back from stateSubject.
 */
class CallStateStore{

    var sipListener: SipEventListener? = null;

    val stateSubject= k8.a_2<CallData>()

    /**
     * The subject receives an IDLE CallData before any setter can run.
     */
    init {
        stateSubject.onNext(CallData(callState = CallState.IDLE))
    }

    /**
     * Each CallData reaching the first callback is handed to block unchanged; the other three
     * arguments are passed through as given.
     */
    fun observe(block: (callData: CallData)-> Unit) = stateSubject.r({ block(it) }, t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4)

    fun setCallState(callState: CallState){
        Log.d("hhhh","callState: $callState")

        // A null result compares unequal to any state, so the new value is then always written.
        val stateModal = stateSubject.A()

        // Emit only when the state actually changes
        if(stateModal?.callState != callState){
            // This is a state-only update: number, userId and callId revert to their defaults,
            // even if the previous value carried them.
            stateSubject.onNext(CallData(callState))
        }
    }

    /**
     * The extra fields are written only together with a state change; the same state with a new
     * number or callId is discarded.
     */
    fun setCallData(callState: CallState,number: String,userId:String,callId: String){
        Log.d("hhhh","callState: $callState, number: $number, userId: $userId callId: $callId")

        val stateModal = stateSubject.A()
        if(stateModal?.callState != callState){
            stateSubject.onNext(CallData(callState,number,userId,callId))
        }

    }
}
