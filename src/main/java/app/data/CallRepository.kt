package app.data

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.model2.CallType
import app.model4.Call2
import app.model4.CallLog
import ai.prirolix.switch_android.ui.home.tab1.ListFilter
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.prefs.ContactManager
import app.rx.BehaviorSubject
import app.rx.ObservableChain
import app.voip.call.CallStateStore
import retrofit2.Response
import java.util.concurrent.TimeUnit

class CallRepository(
    val api: ApiClient,
    val repositoryToken: TokenRepository,
    val repositoryContacts: ContactManager,
    val repositoryCached: UserPrefs,
    voipEventHandler: CallStateStore
) {
    /**
     * postValue runs asynchronously, so value stays null until the main thread applies false.
     */
    val callActive: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }

    val callSummaryVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        // Defaults to true when the preference is unset.
        postValue(repositoryCached.get(PrefKey.CALL_SUMMARY, true))
    }

    /**
     * The subjects start with an empty list, so the value!! reads below hold while no one emits
     * null.
     */
    val recentSubject: BehaviorSubject<List<Call2>> =
        BehaviorSubject.createDefault(emptyList())

    val absentSubject: BehaviorSubject<List<Call2>> =
        BehaviorSubject.createDefault(emptyList())

    val favoriteSubject: BehaviorSubject<List<Call2>> =
        BehaviorSubject.createDefault(emptyList())

    var isRefreshing = false
    var searchQuery = ""
    var isSearching = false
    var retryCount = 0
    var isSyncing = false

    init {
        callActive.observeForever(TabListConsumer(this, 7))
        voipEventHandler.observe {
            // dispatch on the ordinal of the VoIP event type
            when (it.type.ordinal) {
                4 -> reloadRecent(false).subscribe()
                7 -> reloadAbsent(false).subscribe()
                else -> {}
            }
        }
        // Contact changes are pushed into the call lists through this consumer.
        repositoryContacts.contactUpdates.subscribe(CallConsumer(this, 2))
    }

    fun requestCallId(callId: String, tts: Boolean): ObservableChain<String> {
        return repositoryToken.refreshToken()
            .flatMap(CallActionFunction(tts, this, callId))
            .map(CallActionFunction(this, callId, tts, 2))
    }

    fun getCallsByTab(tab: CallType): List<Call2> {
        // The when is exhaustive over CallType. A new type needs a branch here and in updateTab.
        return when (tab) {
            CallType.RECENTLY -> recentSubject.value!!
            CallType.ABSENT -> absentSubject.value!!
            CallType.FAVORITE -> favoriteSubject.value!!

        }
    }

    fun updateTab(tab: CallType, value: List<Call2>) {
        // IS_FORWARDING is only ever set to true here, once any inbound call appears. It is never
        // cleared.
        if (!repositoryCached.get(PrefKey.IS_FORWARDING, false)) {
            if ((value.any { call ->
                    call.combinedDirectionStatus == ListFilter.INBOUND ||
                            call.combinedDirectionStatus == ListFilter.INBOUND_MISSED ||
                            call.combinedDirectionStatus == ListFilter.INBOUND_REJECTED ||
                            call.combinedDirectionStatus == ListFilter.INBOUND_FAILED ||
                            call.combinedDirectionStatus == ListFilter.INBOUND_ANSWERED ||
                            call.combinedDirectionStatus == ListFilter.INBOUND_BUSIED
                })) {
                repositoryCached.put(PrefKey.IS_FORWARDING, true)
            }
        }

        // Contacts are published before each subject emits, so observers of a tab see contacts for
        // its calls.
        when (tab) {
            CallType.RECENTLY -> {
                repositoryContacts.publishContacts(value)
                recentSubject.onNext(value)
            }

            CallType.ABSENT -> {
                repositoryContacts.publishContacts(value)
                absentSubject.onNext(value)
            }

            CallType.FAVORITE -> {
                repositoryContacts.publishContacts(value)
                favoriteSubject.onNext(value)
            }
        }
    }


    fun getCurrentCall(): ObservableChain<Call2> {
        return api.getCurrent().doOnNext(CallConsumer(this, 5), {
            // error case
        })
    }

    fun reloadRecent(limit: Boolean): ObservableChain<List<Call2>> {
        // Waits 500 ms after the token refresh before requesting recent calls.
        return repositoryToken.refreshToken().delay(500, TimeUnit.MILLISECONDS)
            .flatMap(TabListConsumer(this, 10))
            .flatMap(CallResultFunction(limit, this, 1))
    }

    fun reloadAbsent(limit: Boolean): ObservableChain<List<Call2>> {
        return repositoryToken.refreshToken().flatMap(TabListConsumer(this, 9))
            .flatMap(CallResultFunction(limit, this, 0))
    }

    fun markAllRecentUpdated() {
        // This mutates the existing items and re-emits the same list instance.
        val list = recentSubject.value!!
        list.forEach { it.updateForceUI = true }
        updateTab(CallType.RECENTLY, list)
    }

    fun loadAllCalls(): ObservableChain<List<Call2>> {
        return repositoryToken.refreshToken()
            .flatMap(TabListConsumer(this, 0))
            .flatMap(TabListConsumer(this, 1))
            .flatMap(TabListConsumer(this, 2))
            .flatMapSingle(TabListConsumer(this, 3))
    }

    fun removeCalls(next: Boolean, vararg id: String) {
        // setValue, so this must be called on the main thread.
        callActive.value = false
        // Up to four ids are filtered out locally. Five or more, or next == false, triggers a full
        // reload from the server.
        if (next && id.size < 5) {

            val recentFiltered =
                recentSubject.value!!.filterNot { call2 -> id.contains(call2.id) }.toList()
            updateTab(CallType.RECENTLY, recentFiltered)

            val absentFiltered =
                absentSubject.value!!.filterNot { call2 -> id.contains(call2.id) }.toList()
            updateTab(CallType.ABSENT, absentFiltered)


            val favoriteFiltered =
                favoriteSubject.value!!.filterNot { call2 -> id.contains(call2.id) }.toList()
            updateTab(CallType.FAVORITE, favoriteFiltered)
        } else {
            // Fire-and-forget. The results reach observers through the tab subjects, not through
            // this call.
            loadAllCalls().subscribe()
        }

    }

    fun loadCallsByQuery(line: String?): ObservableChain<List<Call2>> {
        return repositoryToken.refreshToken()
            .flatMap(CallTextFunction(this, line, 2))
            .map(TabListConsumer(this, 6))
    }

    fun searchCallLog(searchText: String, intentId: String?): ObservableChain<CallLog> {
        return repositoryToken.refreshToken().flatMap(
            CallLogSearchFunction(
                this, searchText, intentId, 2
            )
        )
    }

    fun hangUpCall(callId: String, onTransfer: Boolean): ObservableChain<Response<Void>> {
        return repositoryToken.refreshToken()
            .flatMap(CallActionFunction(this, callId, onTransfer, 0))
    }

    fun searchByNumbers(searchNumberList: List<String>, tag: String?): ObservableChain<List<Call2>?> {
        // An empty list, or one holding only empty strings, returns an empty result with no
        // network call.
        if (searchNumberList.isNotEmpty() && searchNumberList.any { it.isNotEmpty() }) {
            return repositoryToken.refreshToken()
                .flatMap(CallTagsTask(this, searchNumberList, tag, 1))
                .map(TabListConsumer(this, 8))
        }
        return ObservableChain.just(emptyList())
    }
}
