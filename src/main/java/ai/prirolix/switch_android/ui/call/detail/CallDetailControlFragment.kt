/*
 * Runs playback for one call's detail screen. An ExoPlayer, built on first use from the call's
 * audio URL, plays the recording while an ObjectAnimator sweeps the wave view's progress from 0 to
 * 100, so the animator's play time also serves as the playback position. Play taps,
 * transcription-bubble taps and drags on the wave view all go through playAudioFrom or pauseAudio,
 * which keep the player, the animator and the shared view model's liveAudioState in step. Share,
 * favorite and download actions are ignored for dummy calls and need audio or transcriptions.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.ReviewViewModel

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import android.webkit.MimeTypeMap

import app.analytics.Analytics
import app.model2.PlaybackState
import com.redbible.baseview.BaseDataBindingFragment
import app.data.CallRepository
import app.data.CallbackConsumer
import app.data.CallbackDispatcher
import app.databinding.CallDetailControlBinding
import app.rx.addTo
import app.model3.LiveDataFactory
import app.model4.Call2
import app.prefs.PrefKey
import app.textutil.AppTextUtils
import app.textutil.DurationFormatter.formatDuration
import app.textutil.TouchResponseListener

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.segment.analytics.Properties

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import ui.DialogHolder
import ui.showLoadingOrError

class CallDetailControlFragment :
    BaseDataBindingFragment<CallDetailControlBinding>(R.layout.fragment_call_detail_control) {

    private val repositoryCall: CallRepository by inject()

    val viewModel: CallDetailViewModel by sharedViewModel()

    // position to resume playback from
    private var playPosition: Long = 0

    // is audio playing when user touches slider
    private var wasPlaying: Boolean = false

    // 드래그 중인지
    private var isTouched: Boolean = false

    /**
     * Player cached by getExoPlayer, then released and cleared in onDestroyView.
     */
    private var playerInstance: SimpleExoPlayer? = null
    /**
     * Receives whatever viewModel.updateSelectedItem returns for each wave progress change.
     */
    private var showOverView: ((Int) -> Unit)? = null

    /**
     * Created lazily because it reads binding.waveView. After setData sets its duration to the
     * call length in ms, currentPlayTime equals the audio offset. For example, a 120 s call gives
     * a duration of 120000, so progress 25 sits at play time 30000.
     */
    private val progressAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.waveView, "progress", 0f, 100f).apply {
            interpolator = LinearInterpolator()
        }
    }
    /**
     * Invoked from onProgressChanged only while a finger is on the wave view.
     */
    private var overViewCallback: (() -> Unit)? = null

    private val reviewViewModel: ReviewViewModel by sharedViewModel()

    val liveAudioTime = LiveDataFactory.create("00:00")
    val liveAudioTotalTime = LiveDataFactory.create("00:00")
    private var gotoPlanUpgradeCallback: (() -> Unit)? = null

    /**
     * Returns the cached player or builds one from callData.audioUrl. It returns null when there
     * is no call data or the URL is null or empty. The new player is prepared and given an
     * ExoPlayerListener before it is cached, so later calls reuse it.
     */
    fun getExoPlayer(): SimpleExoPlayer? {
        return playerInstance ?: viewModel.callData?.audioUrl?.run {
            if (isEmpty()) {
                return@run null
            }

            SimpleExoPlayer.Builder(requireContext()).build().apply {
                val fileExt = MimeTypeMap.getFileExtensionFromUrl(this@run)
                // Only flac and mp3 URLs are read as progressive files. Every other extension is
                // treated as an HLS stream over HTTP.
                val hlsN = if (fileExt == "flac" || fileExt == "mp3") {
                    ProgressiveMediaSource.Factory(DefaultDataSourceFactory(requireContext()))
                } else {
                    HlsMediaSource.Factory(DefaultHttpDataSource.Factory())
                }
                val source = hlsN.createMediaSource(MediaItem.fromUri(this@run))
                setMediaSource(source)
                prepare()
                addListener(ExoPlayerListener(this, this@CallDetailControlFragment))
            }.also {
                playerInstance = it
            }
        }
    }

    /**
     * ready resumes from the position saved by pauseAudio or a drag, play pauses, and finish
     * restarts from 0. Other states do nothing.
     */
    fun onClickPlayAudio(audioStateType: PlaybackState) {
        when (audioStateType) {
            PlaybackState.ready -> {
                playAudioFrom(playPosition)
            }
            PlaybackState.play -> {
                pauseAudio()
            }
            PlaybackState.finish -> {
                playPosition = 0
                playAudioFrom(playPosition)
            }
            else -> {
                // no implementation
            }
        }
    }

    /**
     * Each call bumps a persisted play counter. Once the counter reaches 10, SHOW_REVIEW is set,
     * and it is set again on every later play.
     */
    private fun playAudioFrom(position: Long) {
        val callDetailPlayCount = PrefKey.CALL_DETAIL_AUDIO_COUNT

        val prevCount = reviewViewModel.repositoryCached.get(callDetailPlayCount, 0)
        val newCount = prevCount + 1
        reviewViewModel.repositoryCached.set(callDetailPlayCount, newCount)
        if (newCount >= 10) {
            reviewViewModel.repositoryCached.set(PrefKey.SHOW_REVIEW, true)
        }

        // Moves the animator to the same millisecond offset the player seeks to, so the wave and
        // the audio stay aligned.
        progressAnim.currentPlayTime = position
        progressAnim.start()

        // The second getExoPlayer call returns the cached player. With no audio URL both calls
        // return null, and only the animator and the state move.
        getExoPlayer()?.seekTo(position)
        getExoPlayer()?.play()
        viewModel.liveAudioState.postValue(PlaybackState.play)
    }

    /**
     * The position is taken from the animator, read before cancel, rather than from the player.
     */
    private fun pauseAudio() {
        playPosition = progressAnim.currentPlayTime
        progressAnim.cancel()

        getExoPlayer()?.pause()
        viewModel.liveAudioState.postValue(PlaybackState.ready)
    }

    fun onClickShare() {
        if (viewModel.liveIsDummyCall.value == true) {
            return
        }

        // Sharing needs either enabled audio or at least one transcription.
        if (viewModel.liveEnableAudio.value == true || !viewModel.liveTranscriptions.value.isNullOrEmpty()) {
            Analytics.track("Share event", null)
            viewModel.callData?.run {
                CallDetailShareLinkFragment.getInstance(id, viewModel.linkUrl).show(childFragmentManager)
            }
        }
    }

    fun onClickFavorite(active: Boolean) {
        // only non-mockup call
        if (viewModel.liveIsDummyCall.value == true) {
            return
        }

        // 원본 파일 또는 전사문이 있어야 즐겨 찾기 설정 변경 가능
        if (viewModel.liveEnableAudio.value == true || !viewModel.liveTranscriptions.value.isNullOrEmpty()) {
            // The loading dialog is dismissed in the setFavorite callback whether or not the
            // change succeeded.
            requireContext().showLoadingOrError()

            Analytics.track(
                "Tapped Favorite Button",
                Properties()
                    .putValue("status", if (active) "activation" else "deactivation")
                    .putValue("location", "CallDetail")
            )

            viewModel.setFavorite(active) {
                if (it) {
                    // Reloads all calls so the call list reflects the new favorite state. The
                    // toast and liveIsFavorite change only on success.
                    repositoryCall.loadAllCalls().subscribe()
                    viewModel.liveIsFavorite.postValue(active)
                    if (active) {

                        AppTextUtils.showToastLogged(getString(R.string.addFavorite))
                    } else {
                        AppTextUtils.showToastLogged(getString(R.string.removeFavorite))
                    }
                }

                DialogHolder.dismiss()
            }
        }
    }

    fun onClickDownloadAudio() {
        if (viewModel.liveIsDummyCall.value == true) {
            return
        }
        if (viewModel.liveEnableAudio.value == true) {
            // The download starts only after the permission request goes through CallbackConsumer.
            // Any download error is handled as the free-plan limit and opens the upgrade sheet.
            requestPermissionThen {
                requireContext().showLoadingOrError()
                viewModel.downloadAudiosFile(requireContext(), CallDetailActivity.callId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ DialogHolder.dismiss() }, { showPaidPlanFree() })
                    .addTo(this)
            }
        }
    }

    fun onClickDownloadText() {
        if (viewModel.liveIsDummyCall.value == true) {
            return
        }

        // The return inside let leaves the whole method when there are no transcriptions.
        viewModel.liveTranscriptions.value.let {
            if (it.isNullOrEmpty()) {
                return
            }

            requestPermissionThen {
                requireContext().showLoadingOrError()
                viewModel.downloadTranscriptionsFile(requireContext(), CallDetailActivity.callId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ DialogHolder.dismiss() }, { showPaidPlanFree() })
                    .addTo(this)
            }
        }
    }

    fun onClickChatBubblePlayAudio(transcription: Call2.TranscriptionSegment) {
        // Stops the wave sweep before the event is tracked. The event is tracked even when the
        // call has no audio to play.
        progressAnim.cancel()

        Analytics.track(
            "Tapped Transcription Item",
            Properties()
                .putValue("callId", transcription.callId)
                .putValue("remoteNumber", viewModel.liveNumber.value)
                .putValue("segmentId", transcription.id)
        )
        if (viewModel.callData?.audioUrl.isNullOrEmpty()) {
            return
        }

        val segmentStart = transcription.segmentStart.toDouble()
        // Segment starts are in seconds and the player uses milliseconds, so 12.5 becomes 12500.
        playAudioFrom((segmentStart * 1000).toLong())
    }

    private fun requestPermissionThen(action: () -> Unit) {
        viewModel
            .requestPermission(requireActivity())
            .subscribe(CallbackConsumer(this, action))
            .addTo(this)
    }

    /**
     * These setters return the fragment so the host can chain them after getInstance.
     */
    fun setOnShowGotoPlanUpgrade(response: () -> Unit): CallDetailControlFragment {
        gotoPlanUpgradeCallback = response
        return this
    }

    fun setOnClickOverView(response: () -> Unit): CallDetailControlFragment {
        overViewCallback = response
        return this
    }

    fun setShowOverView(response: (Int) -> Unit): CallDetailControlFragment {
        showOverView = response
        return this
    }

    companion object {
        fun getInstance(): CallDetailControlFragment = CallDetailControlFragment()
    }

    /**
     * Closes the loading dialog left open by a failed download, then offers the plan upgrade
     * through gotoPlanUpgradeCallback.
     */
    private fun showPaidPlanFree() {
        // turn off progress dialog
        DialogHolder.dismiss()

        // show bottom dialog
        NoRemainedOutboundBottomFragment.getInstance().setIsFreePlanDownload(true)
            .setOnClickPlanUpgrade {
                gotoPlanUpgradeCallback?.invoke()
            }.show(childFragmentManager)
    }

    override fun onDestroyView() {
        // Pausing first saves the position and posts the ready state. Clearing playerInstance lets
        // getExoPlayer build a fresh player if the view is recreated.
        pauseAudio()

        playerInstance?.release()
        playerInstance = null

        // call super
        super.onDestroyView()
    }

    override fun onBind(binding: CallDetailControlBinding): Unit = with(binding) onBind@{
        setFragment(this@CallDetailControlFragment)
        setViewModel(this@CallDetailControlFragment.viewModel)
        // isTouched is true only while the touch callback passes true. Any other value clears it.
        waveView.setOnTouchListener(TouchResponseListener({ touched: Any? -> isTouched = touched == true }, waveView))

        // Observed with the view lifecycle, so the dispatcher stops receiving states once the view
        // is destroyed.
        this@CallDetailControlFragment.viewModel.liveAudioState.observe(this@CallDetailControlFragment.viewLifecycleOwner, CallbackDispatcher(this@CallDetailControlFragment))

        waveView.setOnProgressListener(object : AudioWaveView.OnProgressListener {
            override fun onStartTracking(progress: Float) {
                // cache the playing when touches
                wasPlaying = getExoPlayer()?.isPlaying ?: false

                // pause if it already playing
                if (wasPlaying) {
                    pauseAudio()
                }
            }

            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                progressAnim.apply {
                    // Converts wave percent to milliseconds and then to seconds for display. For
                    // example, a duration of 120000 at progress 25 gives 30000 ms, which is shown
                    // as 30 seconds.
                    val progressMs = duration.toFloat() * progress / 100
                    liveAudioTime.postValue(formatDuration((progressMs / 1000).toLong()))
                }
                showOverView?.let { it(this@CallDetailControlFragment.viewModel.updateSelectedItem(progress)) }

                if (isTouched) {
                    overViewCallback?.let { it() }
                }
            }

            override fun onStopTracking(progress: Float) {
                val totalTime = this@CallDetailControlFragment.viewModel.callData?.duration?.toInt() ?: 0
                // Uses the call's own duration, or 0 when it is missing. For example, a 90 s call
                // released at 50 gives 45000 ms. If audio was not playing, the value is only saved
                // for the next play tap.
                playPosition = ((totalTime * 1000).toLong() * progress / 100).toLong()

                // restart if it was playing
                if (wasPlaying) {
                    playAudioFrom(playPosition)
                }
            }
        })
    }

    fun setData(it: Call2) {
        setWaveAndHighlight(it)

        // set total time
        progressAnim.duration = (it.duration.toInt() * 1000).toLong()
        liveAudioTotalTime.postValue(formatDuration(it.duration.toLong()))
    }

    fun setWaveAndHighlight(it: Call2) {
        // Calls without audio get no waveform.
        if (it.audioUrl.isNullOrEmpty()) {
            return
        }

        // Highlight start times are truncated to whole numbers, and missing highlights give an
        // empty list.
        binding.waveView.setRawData(
            it.highlights?.map {
                it.segmentStart.toInt()
            } ?: emptyList(),
            it.duration.toInt()
        )
    }
}
