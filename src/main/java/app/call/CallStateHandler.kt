/*
 * Turns each CallData update into in-call view-model state. Every update first publishes the raw
 * state; states other than CONNECTED and DISCONNECTED change nothing else. CONNECTED resets and
 * starts a one-second talk timer, counts the call and may turn on the review prompt. DISCONNECTED
 * stops the timers and, only for a call that connected, logs usage, refreshes the auth token and
 * reports the duration through callback. The isMissed flag links the two branches: it is set on
 * connect and cleared once the call is reported.
 */
package app.call

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.call.CallViewModel
import android.content.Context
import com.google.firebase.Timestamp
import app.model2.AnalyticsEvent
import app.prefs.PrefKey
import app.rx.addTo
import app.voip.call.CallData
import app.voip.call.CallState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Reacts to each CallData update: connected starts the duration timer, disconnected stops it and
 * reports usage through callback.
 */
class CallStateHandler(
  private val viewModel: CallViewModel,
  private val onDismiss: () -> Unit,
  private val context: Context,
  private val callback: (Boolean, String) -> Unit
) : (CallData) -> Unit {

  override fun invoke(callData: CallData) {
    viewModel.callStateLiveData.value = callData.callState
    when (callData.callState) {
      CallState.CONNECTED -> {
        viewModel.isMuted = false
        // Marks this call as one that connected; only such calls report usage when the call ends.
        viewModel.isMissed = true
        // A null or false isVoipLiveData picks the second title.
        viewModel.titleLiveData.value = if (viewModel.isVoipLiveData.value == true) {
          MyApplication.getStringResource(R.string.calling7)
        } else {
          MyApplication.getStringResource(R.string.calling5)
        }
        onDismiss()
        // Disposing first keeps a repeated CONNECTED update from running two timers at once.
        viewModel.timerDisposable?.dispose()
        viewModel.callDisposable?.dispose()
        // The talk time counts from the answer, not from the screen's start.
        viewModel.elapsedSeconds = 0
        viewModel.statusLiveData.value = "00:00"
        // Call duration timer, ticking every second
        val timer = Observable.interval(1, TimeUnit.SECONDS)
          .flatMap { Observable.just(viewModel.elapsedSeconds + 1) }
          .map { seconds ->
            viewModel.elapsedSeconds = seconds
            "%02d:%02d".format(seconds / 60, seconds % 60)
          }
          .subscribe { duration ->
            viewModel.durationText = duration
            // This runs off the main thread, hence postValue rather than setting value.
            viewModel.statusLiveData.postValue(duration)
          }
        // The timer is kept in callDisposable so DISCONNECTED can stop it.
        timer.addTo(viewModel)
        viewModel.callDisposable = timer
        // The SIP listener and its call id must be present here, or the !! operator throws.
        viewModel.checkCallState(viewModel.voipEventHandler.sipListener?.callId!!)
        // Ask for a review from the second call on
        val cacheRepository = viewModel.repositoryCached
        // Counts connected calls: the first stores 1, the second stores 2 and turns on the review
        // prompt.
        val callCount = cacheRepository.getTyped(PrefKey.CALL_COUNT, 0) + 1
        cacheRepository.put(PrefKey.CALL_COUNT, callCount)
        // A talk time of 600 seconds or more also turns this flag on at disconnect.
        if (callCount >= 2) {
          cacheRepository.put(PrefKey.SHOW_REVIEW, true)
        }
      }
      CallState.DISCONNECTED -> {
        viewModel.isMuted = true
        viewModel.statusLiveData.value = context.getString(R.string.disConnect)
        viewModel.callDisposable?.dispose()
        viewModel.timerDisposable?.dispose()
        // Only true for a call that reached CONNECTED and has not been reported yet.
        if (viewModel.isMissed) {
          // A self call takes priority over an outgoing one; any other connected call logs no
          // event but still refreshes the token and calls back.
          when {
            viewModel.isSelfCall -> {
              val usageInSeconds = viewModel.durationText ?: ""
              MyApplication.sendToFirestore(AnalyticsEvent.Call_Callbot, mapOf(
                "createdAt" to Timestamp.now(),
                "userId" to viewModel.repositoryCached.userId,
                "duration" to usageInSeconds,
                "marketingPush" to if (viewModel.repositoryCached.isMarketingOptIn) "on" else "off",
                "plan" to viewModel.repositoryCached.getTyped(PrefKey.PLAN, "")
              ))
            }

            viewModel.isOutgoing -> {
              val usageInSeconds = viewModel.durationText ?: ""
              // The stored value is an integer, e.g. "300" plus 90 elapsed seconds stores "390";
              // none stored counts as 0.
              val useOutboundTime = viewModel.repositoryCached.getTyped(PrefKey.USE_OUTBOUND_TIME, 0)
              val newTimeDuration = (useOutboundTime + viewModel.elapsedSeconds).toString()
              viewModel.repositoryCached.put(PrefKey.USE_OUTBOUND_TIME, newTimeDuration)
              MyApplication.sendToFirestore(AnalyticsEvent.Outbound_Call, mapOf(
                "to" to viewModel.contactName,
                "createdAt" to Timestamp.now(),
                "userId" to viewModel.repositoryCached.userId,
                "duration" to usageInSeconds,
                "plan" to viewModel.repositoryCached.getTyped(PrefKey.PLAN, ""),
                "remoteNumber" to viewModel.formattedNumber,
                "outboundTime" to newTimeDuration,
                "marketingPush" to if (viewModel.repositoryCached.isMarketingOptIn) "on" else "off"
              ))
            }
          }

          // The refresh runs in the background; its disposable is tied to the view model.
          viewModel.repositoryAuth.refreshToken().subscribe().addTo(viewModel)
          // Clearing isMissed in the chain keeps a second DISCONNECTED from reporting again; the
          // callback is delivered on the main thread.
          Observable.just(viewModel.isMissed)
            .doOnNext { viewModel.isMissed = false }
            .concatMap { Observable.just(viewModel.durationText ?: "") }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { callback(false, it.message ?: "") }
            .subscribe { duration -> callback(true, duration) }
          // Updating review screen based on usage time
          if (viewModel.elapsedSeconds >= 600) {
            viewModel.repositoryCached.put(PrefKey.SHOW_REVIEW, true)
          }
        } else {
          // A call that never connected reports false with empty text.
          callback(false, "")
        }
      }
      else -> {}
    }

  }

}
