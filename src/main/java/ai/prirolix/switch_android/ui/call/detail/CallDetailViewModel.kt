/*
 * Backs the call detail screen by loading a call and exposing its name, number, transcript rows,
 * playback, search and language state as LiveData for the UI to observe. loadDetailInfo fetches
 * the call, and CallDetailConsumer fills callData and the transcript lists. Search, highlight and
 * playback-sync methods then read and rewrite those lists. File downloads start with
 * downloadTranscriptionsFile or downloadAudiosFile, continue through startDownload, and finish in
 * receiverDownloadComplete. That receiver reports the result through the callback stored by
 * setDownloadCompleteCallBack. Server calls are added to this view model with addTo, and those
 * that drive a UI callback are observed on the main thread.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity as BaseActivity
import com.redbible.baseview.viewmodel.BaseViewModel
import app.model4.Call2
import app.rx.addTo
import app.callactions.CallDetailConsumer
import app.callactions.DetailPollMapper
import app.callactions.TranscriptionConsumer
import app.callbacks.RxActionConsumer
import permissions.PermissionResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model3.CallDetailsViewData
import app.prefs.ContactManager
import app.model2.ChatItemType
import app.model2.DownloadType
import app.model2.LocaleOption
import app.model2.PlaybackState
import app.model2.ScrollDirection
import permissions.PermissionRequest
import app.data.AuthRemoteSource
import app.data.CallRepository
import app.data.CallbackConsumer
import app.data.LanguageRepository
import app.textutil.formatDate as formatToDate
import app.textutil.formatDateTime as formatToDayTime
import app.textutil.AppTextUtils.parseDate

@Suppress("TooManyFunctions")
class CallDetailViewModel(
    val repositoryCall: CallRepository,
    val repositoryContacts: ContactManager,
    private val repositoryVoipConfig: AuthRemoteSource,
    private val repositoryCallSettingInfo: LanguageRepository
) : BaseViewModel() {
    val liveIsLogin = MutableLiveData<Boolean>().apply { value = false }
    val liveTranscriptions = MutableLiveData<List<CallDetailsViewData>>().apply { value = emptyList() }
    val liveName = MutableLiveData<String>().apply { value = "" }
    val liveNumber = MutableLiveData<String>().apply { value = "" }
    val liveAudioState = MutableLiveData<PlaybackState>().apply { value = PlaybackState.disable }
    val liveCurrentTranscriptions = MutableLiveData<String>().apply { value = "" }
    val liveOverMode = MutableLiveData<ScrollDirection>().apply { value = ScrollDirection.CENTER }
    val liveEnableAudio = MutableLiveData<Boolean>().apply { value = false }
    val liveIsSearchMode = MutableLiveData<Boolean>().apply { value = false }
    val liveSearchText = MutableLiveData<String>().apply { value = "" }
    /**
     * Holds the number of search hits, and is 0 when there is no keyword or no match.
     */
    var liveSearchedTranscriptionsSize = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Holds the 1-based position of the selected hit for display, and is 0 when no hit is
     * selected.
     */
    val liveCurrentSearchIndex = MutableLiveData<Int>().apply { value = 0 }
    /**
     * originalTranscriptions keeps every row, while searchedTranscriptions keeps only the rows
     * matching the current keyword, in the same order.
     */
    var originalTranscriptions: List<CallDetailsViewData> = emptyList()
    var searchedTranscriptions: List<CallDetailsViewData> = emptyList()
    /**
     * Holds the 0-based index into searchedTranscriptions, and -1 means no hit has been selected
     * yet.
     */
    var currentSearchIndex = -1
    val liveShared = MutableLiveData<Boolean>().apply { value = false }
    val liveEmptyDate = MutableLiveData<CallDetailsViewData>()
    /**
     * At construction callData is still null, so this first value is whatever findLanguage returns
     * for a null number.
     */
    val liveDecodeLanguage = MutableLiveData<LocaleOption>().apply { value = defaultDecodingLang }
    val liveIsDummyCall = MutableLiveData<Boolean>().apply { value = false }
    val liveIsFavorite = MutableLiveData<Boolean>().apply { value = false }

    var callData: Call2? = null

    /**
     * Holds the id of the most recently enqueued download, and is the only id the completion
     * receiver reacts to.
     */
    private var downloadId: Long? = null

    var linkUrl = ""

    var currentDownloadType: DownloadType? = null

    val retryLimit = 3

    var retryCount = 0

    var downloadCompleteResponse: ((Boolean) -> Unit)? = null

    /**
     * Looks up the decoding language stored for the current partner number, and is recomputed on
     * each read.
     */
    val defaultDecodingLang: LocaleOption
        get() = repositoryCallSettingInfo.findLanguage(callData?.partnerNumber)

    /**
     * Asks for external storage read and write access and delivers the result on the main thread.
     */
    fun requestPermission(activity: Activity): Single<PermissionResult> =
        PermissionRequest.create(activity)
            .apply {
                permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            .request()
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Ignores broadcasts for any download other than downloadId, so starting a new download stops
     * the earlier one from being reported.
     */
    val receiverDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action && id == downloadId) {
                val query = DownloadManager.Query().apply { setFilterById(id) }
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                manager.query(query).use { cursor: Cursor ->
                    if (!cursor.moveToFirst()) {
                        return
                    }
                    // Only the final success and failure states trigger the callback, and pending,
                    // running or paused states are ignored.
                    when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_SUCCESSFUL -> downloadCompleteResponse?.invoke(true)
                        DownloadManager.STATUS_FAILED -> downloadCompleteResponse?.invoke(false)
                    }
                }
            }
        }
    }

    fun refreshName() {
        // Example calls keep the name they were loaded with instead of a contact lookup.
        if (callData?.isExampleCall == true) return
        val phone = liveNumber.value
        if (phone != null) {
            // Uses postValue so this can run off the main thread.
            liveName.postValue(repositoryContacts.lookupContactName(phone))
        }
    }

    /**
     * Builds the date header row from the call's creation time, with an empty string when the time
     * is missing or cannot be parsed.
     */
    val emptyDateItem: CallDetailsViewData
        get() {
            val createdAt = callData?.createdAt
            val date = if (createdAt != null) {
                val callTime = createdAt.parseDate()
                callTime?.formatToDayTime() ?: ""
            } else ""
            return CallDetailsViewData(ChatItemType.DATE, createAt = date)
        }

    /**
     * Moves the selected hit one step forward or back, clamped to the hit list, and returns that
     * hit's row index in the full list. For example, with 3 hits the index goes -1 to 0 to 1 to 2,
     * then stays at 2 on further next requests. The lookup uses indexOf, so the first equal row
     * wins.
     */
    fun getSearchListPosition(isPrev: Boolean = false): Int {
        currentSearchIndex = if (isPrev && currentSearchIndex > 0) {
            currentSearchIndex - 1
        } else if (!isPrev && currentSearchIndex < searchedTranscriptions.size - 1) {
            currentSearchIndex + 1
        } else currentSearchIndex
        liveCurrentSearchIndex.postValue(currentSearchIndex + 1)
        return originalTranscriptions.indexOf(searchedTranscriptions[currentSearchIndex])
    }

    /**
     * Both download helpers pass this view model and the context to TranscriptionConsumer, and
     * differ only in its last argument.
     */
    fun downloadTranscriptionsFile(context: Context, callId: String) = repositoryCall.downloadTranscriptionsFile(callId)
        .doOnNext(TranscriptionConsumer(this, context, 0))

    fun downloadAudiosFile(context: Context, callId: String) = repositoryCall.downloadAudiosFile(callId)
        .doOnNext(TranscriptionConsumer(this, context, 1))

    /**
     * Needs currentDownloadType to be set first, because it supplies the extension, label and MIME
     * type. The notification title and the file name in Downloads use the same app name, number
     * and date pattern.
     */
    fun startDownload(mActivity: Context, awsLink: String?) {
        if (awsLink == null) return
        if (awsLink.isBlank()) return

        val manager = mActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(awsLink))
        // Keeps the returned id so that receiverDownloadComplete can match the completion
        // broadcast.
        downloadId = manager.enqueue(
            request.setTitle("[${MyApplication.getString(R.string.app_name)}] ${liveNumber.value} ${callData?.createdAt?.parseDate()?.formatToDate() ?: ""}." +
                    "${currentDownloadType?.extension}")
                .setDescription("${currentDownloadType?.displayName} ${MyApplication.getString(R.string.downloading)}")
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setMimeType(currentDownloadType?.mimeType)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "[${MyApplication.getString(R.string.app_name)}] ${liveNumber.value}" +
                            " ${callData?.createdAt?.parseDate()?.formatToDate() ?: ""}." +
                            "${currentDownloadType?.extension}"
                )
        )
    }

    /**
     * Only one callback is kept, so a later call replaces the earlier one.
     */
    fun setDownloadCompleteCallBack(response: (Boolean) -> Unit) {
        downloadCompleteResponse = response
    }

    /**
     * An unknown tag falls back to EN_US for the saved and shown language, but the raw tag is what
     * gets sent to requestLogs.
     */
    fun requestLanguage(activity: BaseActivity<*>, lang: String) {
        val call = callData ?: return
        val language = LocaleOption.values().find { it.localeTag == lang } ?: LocaleOption.EN_US
        repositoryCallSettingInfo.saveLanguage(activity, language, call.partnerNumber)
        liveDecodeLanguage.postValue(language)
        requestLogs(call.id, call.myNumber, call.partnerNumber, call.direction, lang)
    }

    private fun requestLogs(callId: String, myNumber: String, partnerNumber: String, direction: String, language: String) {
        repositoryVoipConfig.requestLogs(callId, myNumber, partnerNumber, direction, language)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RxActionConsumer.redecodingHandler)
            .addTo(this)
    }

    /**
     * Answers from the repository directly, without going through Rx.
     */
    fun isRated(callId: String): Boolean = repositoryCall.isRated(callId)

    /**
     * Does nothing when no call is loaded, and otherwise asks for transcription in the currently
     * shown decoding language.
     */
    fun transcribe(response: (Boolean) -> Unit) {
        callData?.let {
            repositoryCall.transcribe(it.id, liveDecodeLanguage.value!!.localeTag)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response.invoke(false) }
                .subscribe { response.invoke(true) }
                .addTo(this)
        }
    }

    /**
     * Inside run, this refers to the call, so CallbackConsumer gets the call and the outer
     * qualifier is needed to dispose with the view model.
     */
    fun setHighlight(transcriptionId: String, response: (Boolean) -> Unit) {
        callData?.run {
            repositoryCall.setHighlight(this.id, transcriptionId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response.invoke(false) }
                .subscribe(CallbackConsumer(this, response))
                .addTo(this@CallDetailViewModel)
        }
    }

    /**
     * Sends one delete request per id, and takeLast(1) lets the local cleanup and success callback
     * run once after the last result. With an empty id list nothing is emitted, so the callback is
     * never invoked.
     */
    fun deleteHighlight(highlightIds: List<String>, response: (Boolean) -> Unit) {
        callData?.run {
            Observable.fromIterable(highlightIds)
                .flatMap { highlightId -> repositoryCall.deleteHighlight(id, highlightId) }
                .takeLast(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The cleared highlights leave their segments and the call's list
                    transcriptions?.forEach { if (highlightIds.contains(it.highlight?.id)) it.highlight = null }
                    // Updates the in-memory call so the screen matches the server without
                    // reloading.
                    highlights?.removeAll { highlightIds.contains(it.id) }
                }
                .doOnError { response.invoke(false) }
                .subscribe { response.invoke(true) }
                .addTo(this@CallDetailViewModel)
        }
    }

    fun setFavorite(bookmark: Boolean, response: (Boolean) -> Unit) {
        callData?.run {
            repositoryCall.setFavorite(id, bookmark)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { response.invoke(false) }
                .subscribe { response.invoke(true) }
                .addTo(this@CallDetailViewModel)
        }
    }

    /**
     * Requests the call, again every second while it is not processed, at most retryLimit times.
     */
    @Suppress("UNCHECKED_CAST")
    fun requestDetailInfo(callId: String): Observable<Call2> =
        (if (callId.contains("PUBLIC")) repositoryCall.getPublicCall() else repositoryCall.getCall(callId))
            .flatMap { DetailPollMapper(this, callId, 0).apply(it) as Observable<Call2> }

    /**
     * Loads the call and shows it: names, number, audio, share state and the transcript rows. A
     * "PUBLIC" id loads the shared example call, whose partner is the bot.
     */
    fun loadDetailInfo(callId: String): Observable<Call2> {
        // The same PUBLIC substring check also picks the endpoint in requestDetailInfo.
        val isPublic = callId.contains("PUBLIC")
        liveIsDummyCall.postValue(isPublic)
        // Resets the retry counter so each load gets its own retry budget.
        retryCount = 0
        return requestDetailInfo(callId).doOnNext(CallDetailConsumer(this, isPublic))
    }

    /**
     * A true flag means leaving search mode: it clears the keyword, marks, counters and hits, then
     * posts the opposite of the flag as the mode.
     */
    fun onClickSearchMode(flag: Boolean) {
        if (flag) {
            onClickClear()
            for (viewData in originalTranscriptions) {
                viewData.rawData?.initMatchedString()
            }
            liveTranscriptions.postValue(originalTranscriptions)
            liveSearchedTranscriptionsSize.postValue(0)
            liveCurrentSearchIndex.postValue(0)
            currentSearchIndex = -1
            searchedTranscriptions = emptyList()
        }
        liveIsSearchMode.postValue(!flag)
    }

    /**
     * Reports -1 to the callback when there is nothing to scroll to, and otherwise the row index
     * of the first hit.
     */
    fun onClickSearch(keyword: String, response: (position: Int) -> Unit) {
        if (keyword.isEmpty()) {
            for (viewData in originalTranscriptions) {
                viewData.rawData?.initMatchedString()
            }
            liveTranscriptions.postValue(originalTranscriptions)
            liveSearchedTranscriptionsSize.postValue(0)
            response.invoke(-1)
            return
        }
        // Marks the matched text on every item before filtering the hits
        for (viewData in originalTranscriptions) {
            // Called only for its side effect of marking matches, so every row shows its
            // highlighted text before filtering.
            viewData.rawData?.isContain(keyword)
        }
        liveTranscriptions.postValue(originalTranscriptions)
        val list = originalTranscriptions.filter {
            it.rawData?.isContain(keyword) == true
        }
        searchedTranscriptions = list
        // Resetting to -1 makes the following getSearchListPosition land on the first hit, index
        // 0.
        currentSearchIndex = -1
        liveSearchedTranscriptionsSize.postValue(list.size)
        if (list.isNotEmpty()) {
            response.invoke(getSearchListPosition())
        } else {
            response.invoke(-1)
            currentSearchIndex = -1
            liveCurrentSearchIndex.postValue(0)
        }
    }

    /**
     * Converts a playback percentage into seconds and marks the transcript rows whose segment
     * covers that moment. Only speaker rows are checked. It returns the index of the first
     * covering row, or -1 when none covers it or no call is loaded.
     */
    fun updateSelectedItem(time: Float): Int {
        val call = callData ?: return -1
        var initPosition = -1
        val totalCurrentTime = (call.duration.toInt() * 1_000).toLong()
        // The result is in seconds, for example a 120-second call at time 25 gives 120000 * 25 /
        // 100 / 1000 = 30.
        val currentTime = totalCurrentTime * time / 100 / 1_000
        liveTranscriptions.value?.run {
            // Changed rows are replaced with copies in a new list, so the posted list differs from
            // the old one even though unchanged rows are shared.
            val list = ArrayList(this)
            for (i in indices) {
                val item = this[i]
                if (item.viewType != ChatItemType.YOU && item.viewType != ChatItemType.ME) continue
                val data = item.rawData
                val isSelected = if (data != null) {
                    // Both segment ends count as covered, so a row spanning 30 to 35 is selected
                    // at exactly 30 and at exactly 35.
                    data.segmentStart <= currentTime && data.segmentStart + data.segmentLength >= currentTime
                } else false
                if (item.isSelected != isSelected) {
                    list[i] = item.copy(isSelected = isSelected)
                }
                if (isSelected && initPosition == -1) {
                    liveCurrentTranscriptions.postValue(item.rawData?.transcript ?: "")
                    initPosition = i
                }
            }
            // Uses setValue rather than postValue, so this method must run on the main thread.
            liveTranscriptions.setValue(list)
        }
        return initPosition
    }

    fun onClickClear() {
        liveSearchText.postValue("")
    }
}
