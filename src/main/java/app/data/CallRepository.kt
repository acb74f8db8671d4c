/*
 * Keeps the call lists for the three tabs of the recent-calls screen in BehaviorSubjects and loads
 * or edits calls through the API. Every server call here first passes through the token
 * repository, either refreshToken or ensureToken, and only then runs the request in a flatMap.
 * updateTab is the one place that writes the tab subjects: it may set the forwarding flag,
 * resolves contact names and emits. The init block ties reloads of the recent and absent tabs to
 * certain call-state changes.
 */
package app.data

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.model2.CallType
import app.model4.Call2
import app.model4.CallLog
import app.model4.VoipResponse
import app.model4.Favorite
import app.model4.TranscriptionUpdate
import app.model4.Url
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment.ListFilter
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.prefs.ContactManager
import app.voip.call.CallStateStore
import retrofit2.Response
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

class CallRepository(
    @JvmField val api: ApiClient,
    @JvmField val repositoryToken: TokenRepository,
    @JvmField val repositoryContacts: ContactManager,
    @JvmField val repositoryCached: UserPrefs,
    voipEventHandler: CallStateStore
) {
    /**
     * Starts as false via postValue, which hands the value to the main thread later; until that
     * runs, reading value directly can still return null.
     */
    @JvmField val callActive: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }

    /**
     * Initial visibility comes from the CALL_SUMMARY preference, defaulting to true when it was
     * never stored.
     */
    @JvmField val callSummaryVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        postValue(repositoryCached.get(PrefKey.CALL_SUMMARY, true))
    }

    /**
     * Seeded with an empty list so a value exists from the start; the !! reads in getCallsByTab,
     * markAllRecentUpdated and removeCalls depend on this, and RxJava 2 subjects reject null
     * items, so it stays non-null.
     */
    @JvmField val recentSubject: BehaviorSubject<List<Call2>> =
        BehaviorSubject.createDefault(emptyList())

    @JvmField val absentSubject: BehaviorSubject<List<Call2>> =
        BehaviorSubject.createDefault(emptyList())

    @JvmField val favoriteSubject: BehaviorSubject<List<Call2>> =
        BehaviorSubject.createDefault(emptyList())

    @JvmField var isRefreshing = false
    @JvmField var searchQuery = ""
    @JvmField var isSearching = false
    @JvmField var retryCount = 0
    @JvmField var isSyncing = false

    init {
        // observeForever attaches without a lifecycle owner, so this observer receives every
        // change of callActive, including the false set by removeCalls, for as long as the
        // LiveData lives.
        callActive.observeForever(CallFlowHandler(this, 7))
        voipEventHandler.observe {
            // dispatch on the ordinal of the VoIP event type
            when (it.callState.ordinal) {
                // The match is on ordinal positions, so reordering or inserting constants in the
                // call-state enum changes which events trigger these reloads; both pass limit
                // false, and other states do nothing.
                4 -> reloadRecent(false).subscribe()
                7 -> reloadAbsent(false).subscribe()
                else -> {}
            }
        }
        repositoryContacts.contactsSubject.subscribe(TabListConsumer(this, 2))
    }

    /**
     * The token result feeds the first CallActionFunction, which yields an Observable of the
     * request's string; a second instance with kind 2 then maps that string before it reaches the
     * caller.
     */
    fun requestCallId(callId: String, tts: Boolean): Observable<String> {
        return repositoryToken.refreshToken()
            .flatMap(CallActionFunction(tts, this, callId) as Function<Boolean, Observable<String>>)
            .map(CallActionFunction(this, callId, tts, 2) as Function<String, String>)
    }

    fun getCallsByTab(tab: ListFilter): List<Call2> {
        // The when is exhaustive over ListFilter. A new tab needs a branch here and in updateTab.
        return when (tab) {
            ListFilter.RECENTLY -> recentSubject.value!!
            ListFilter.ABSENT -> absentSubject.value!!
            ListFilter.FAVORITE -> favoriteSubject.value!!

        }
    }

    /**
     * While IS_FORWARDING is false, any call in value whose combinedDirectionStatus is one of the
     * six inbound types turns it on, and nothing here turns it off. Example: a list with one
     * INBOUND_MISSED call sets the flag, a list of only outbound calls leaves it unchanged. The
     * check runs for every tab, FAVORITE included.
     */
    fun updateTab(tab: ListFilter, value: List<Call2>) {
        if (!repositoryCached.get(PrefKey.IS_FORWARDING, false)) {
            if ((value.any { call ->
                    call.combinedDirectionStatus == CallType.INBOUND ||
                            call.combinedDirectionStatus == CallType.INBOUND_MISSED ||
                            call.combinedDirectionStatus == CallType.INBOUND_REJECTED ||
                            call.combinedDirectionStatus == CallType.INBOUND_FAILED ||
                            call.combinedDirectionStatus == CallType.INBOUND_ANSWERED ||
                            call.combinedDirectionStatus == CallType.INBOUND_BUSIED
                })) {
                repositoryCached.put(PrefKey.IS_FORWARDING, true)
            }
        }

        // Contact names are resolved before each subject emits, so observers of a tab see names for
        // its calls.
        when (tab) {
            ListFilter.RECENTLY -> {
                repositoryContacts.resolveContactNames(value)
                recentSubject.onNext(value)
            }

            ListFilter.ABSENT -> {
                repositoryContacts.resolveContactNames(value)
                absentSubject.onNext(value)
            }

            ListFilter.FAVORITE -> {
                repositoryContacts.resolveContactNames(value)
                favoriteSubject.onNext(value)
            }
        }
    }


    /**
     * Each call emitted by the API is passed to TabListConsumer with kind 5 before it reaches the
     * subscriber.
     */
    fun getCurrentCall(): Observable<Call2> {
        return api.getCurrent().doOnNext(TabListConsumer(this, 5))
    }

    /**
     * Refreshes the token, waits 500 ms (delay moves the chain to the computation scheduler by
     * default), fetches through CallFlowHandler kind 10, then hands the list to
     * RetryPendingFunction with kind 0 and the limit flag.
     */
    fun reloadRecent(limit: Boolean): Observable<List<Call2>> {
        return repositoryToken.refreshToken().delay(500, TimeUnit.MILLISECONDS)
            .flatMap(CallFlowHandler(this, 10) as Function<Boolean, Observable<List<Call2>>>)
            .flatMap(RetryPendingFunction(limit, this, 0) as Function<List<Call2>, Observable<List<Call2>>>)
    }

    /**
     * Unlike reloadRecent, this uses ensureToken and has no delay; the list goes through
     * CallFlowHandler kind 9 and RetryPendingFunction kind 1.
     */
    fun reloadAbsent(limit: Boolean): Observable<List<Call2>> {
        return repositoryToken.ensureToken().flatMap(CallFlowHandler(this, 9) as Function<Boolean, Observable<List<Call2>>>)
            .flatMap(RetryPendingFunction(limit, this, 1) as Function<List<Call2>, Observable<List<Call2>>>)
    }

    /**
     * Items are changed in place, so every holder of these Call2 objects sees updateForceUI set;
     * the same list instance is then emitted again through updateTab, which resolves contact names
     * once more.
     */
    fun markAllRecentUpdated() {
        val list = recentSubject.value!!
        list.forEach { it.updateForceUI = true }
        updateTab(ListFilter.RECENTLY, list)
    }

    /**
     * Three CallFlowHandler steps, kinds 0 to 2, run in order, each on the previous step's list;
     * kind 3 sits in doFinally, so it runs after completion, error or disposal alike.
     */
    fun loadAllCalls(): Observable<List<Call2>> {
        return repositoryToken.refreshToken()
            .flatMap(CallFlowHandler(this, 0) as Function<Boolean, Observable<List<Call2>>>)
            .flatMap(CallFlowHandler(this, 1) as Function<List<Call2>, Observable<List<Call2>>>)
            .flatMap(CallFlowHandler(this, 2) as Function<List<Call2>, Observable<List<Call2>>>)
            .doFinally(CallFlowHandler(this, 3))
    }

    /**
     * Setting callActive through value is allowed only on the main thread. With next true and
     * fewer than five ids, those ids are dropped from all three cached tabs locally:
     * removeCalls(true, "a", "b") filters in place, while five ids, or next false, start a full
     * loadAllCalls instead.
     */
    fun removeCalls(next: Boolean, vararg id: String) {
        callActive.value = false
        if (next && id.size < 5) {

            val recentFiltered =
                recentSubject.value!!.filterNot { call2 -> id.contains(call2.id) }.toList()
            updateTab(ListFilter.RECENTLY, recentFiltered)

            val absentFiltered =
                absentSubject.value!!.filterNot { call2 -> id.contains(call2.id) }.toList()
            updateTab(ListFilter.ABSENT, absentFiltered)


            val favoriteFiltered =
                favoriteSubject.value!!.filterNot { call2 -> id.contains(call2.id) }.toList()
            updateTab(ListFilter.FAVORITE, favoriteFiltered)
        } else {
            loadAllCalls().subscribe()
        }

    }

    fun loadCallsByQuery(line: String?): Observable<List<Call2>> {
        return repositoryToken.refreshToken()
            .flatMap(CallTextFunction(this, line, null, 4) as Function<Boolean, Observable<List<Call2>>>)
            .map(CallFlowHandler(this, 6) as Function<List<Call2>, List<Call2>>)
    }

    fun searchCallLog(searchText: String, intentId: String?): Observable<CallLog> {
        return repositoryToken.ensureToken().flatMap {
            api.searchCallLog(searchText, intentId)
        }
    }

    fun getCallState(callId: String): Observable<VoipResponse> =
        repositoryToken.ensureToken().flatMap { api.getCallState(callId) }

    fun hangUpCall(callId: String, onTransfer: Boolean): Observable<Response<Void>> {
        return repositoryToken.refreshToken()
            .flatMap(CallActionFunction(this, callId, onTransfer, 0) as Function<Boolean, Observable<Response<Void>>>)
    }

    fun searchByNumbers(searchNumberList: List<String>, tag: String?): Observable<List<Call2>?> {
        // An empty list, or one holding only empty strings such as ["", ""], skips the token
        // refresh and the request and emits an empty list.
        if (searchNumberList.isNotEmpty() && searchNumberList.any { it.isNotEmpty() }) {
            return repositoryToken.refreshToken()
                .flatMap(CallTagsTask(this, searchNumberList, tag, 1) as Function<Boolean, Observable<List<Call2>?>>)
                .map(CallFlowHandler(this, 8) as Function<List<Call2>?, List<Call2>?>)
        }
        return Observable.just(emptyList())
    }

    // Call detail: the call (the example call for a "PUBLIC" id), favorite, share link,
    // highlights, transcription and downloads

    fun getCall(callId: String): Observable<Call2> = repositoryToken.ensureToken().flatMap { api.getCall(callId) }

    // The example call needs no session: it is shown before sign-in too
    fun getPublicCall(): Observable<Call2> = api.getCurrent()

    fun setFavorite(callId: String, favorite: Boolean): Observable<Response<Void>> =
        repositoryToken.ensureToken().flatMap { api.setFavorite(callId, Favorite(favorite)) }

    // Turns sharing on (emits the link) or off (emits "")
    fun fetchShareLink(callId: String, shared: Boolean): Observable<String> = repositoryToken.ensureToken().flatMap {
        // A share response with a null url also emits "", so callers cannot tell it apart from
        // unsharing.
        if (shared) api.shareCall(callId).map { it.url ?: "" } else api.unshareCall(callId).map { "" }
    }

    fun setHighlight(callId: String, transcriptionId: String): Observable<Call2.Highlight> =
        repositoryToken.ensureToken().flatMap { api.getTranscription(callId, transcriptionId) }

    fun deleteHighlight(callId: String, highlightId: String): Observable<Response<Void>> =
        repositoryToken.ensureToken().flatMap { api.getHighlight(callId, highlightId) }

    fun updateTranscription(callId: String, transcriptionId: String, text: String): Observable<Response<Void>> =
        repositoryToken.ensureToken().flatMap { api.updateTranscription(callId, transcriptionId, TranscriptionUpdate(text)) }

    fun transcribe(callId: String, languageCode: String): Observable<Response<Void>> =
        repositoryToken.ensureToken().flatMap { api.translateCall(callId, languageCode) }

    fun downloadTranscriptionsFile(callId: String): Observable<String> =
        repositoryToken.ensureToken().flatMap { api.getTranscriptionFile(callId) }

    fun downloadAudiosFile(callId: String): Observable<Url> = repositoryToken.ensureToken().flatMap { api.getAudioFile(callId) }

    fun reportCallError(callId: String, message: String): Observable<Response<Void>> =
        repositoryToken.ensureToken().flatMap { api.reportCallError(callId, message) }

    /**
     * RATED_CALL_LIST holds comma-separated ids and a piece must equal callId exactly: with
     * "12,345" stored, "12" counts as rated and "1" does not.
     */
    fun isRated(callId: String): Boolean = repositoryCached.getOrDefault(PrefKey.RATED_CALL_LIST, "").split(",").contains(callId)
}
