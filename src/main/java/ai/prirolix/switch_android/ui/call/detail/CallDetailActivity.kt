/*
 * Shows one call's detail screen: a multi-type transcription list, a control fragment, and menus
 * for highlights, search, transcription language, sharing and text editing. onBind wires the
 * adapter, scroll listener, download callback and control fragment, then loads the call named by
 * the companion callId while a loading dialog kept in DialogHolder is shown. Child screens report
 * back through onActivityResult with request codes 107 (highlight list) and 108 (text edit); those
 * results update view model data and notify the adapter row at the matching index.
 * overViewPosition is shared by the control fragment callback, the scroll listener and
 * onClickOverView, and viewModel.liveOverMode tells whether that row is above, below or inside the
 * visible range.
 */
package ai.prirolix.switch_android.ui.call.detail

import ui.adapter.MultiViewAdapter
import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.ReviewViewModel
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.redbible.baseview.BaseDataBindingActivity as BaseActivity
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import ui.PlanDialogs
import ui.DialogHolder
import app.model2.ScrollDirection as OverMode
import app.model2.AnalyticsEvent as TrackEvent
import app.databinding.CallDetailBinding3 as ActivityCallDetailBinding
import app.databinding.ItemBindingBase as ListCallDetailDateBinding
import app.databinding.CallDetailActivityBinding2 as ListCallDetailLangBinding
import app.databinding.CallDetailBinding as ListCallDetailMyBinding
import app.databinding.StateBinding as ListCallDetailRecordingBinding
import app.databinding.ContactItemBinding2 as ListCallDetailStartBinding
import app.databinding.CallDetailBinding2 as ListCallDetailYouBinding
import app.databinding.PlainBinding as ListDummyNotiBinding
import app.events.ConfirmCancelDialog as ConfirmDialog
import app.model3.CallDetailsViewData as TranscriptionItem
import app.textutil.AppTextUtils.copyToClipboard
import app.textutil.formatDate
import app.textutil.DurationFormatter.formatDuration
import app.textutil.AppTextUtils.parseDate
import app.textutil.AppTextUtils.showToastLogged as toastMessage
import app.textutil.AppTextUtils.showToast as toastMessageLong
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.dialogs.RedecodingCountryDialog as DecodeLanguageDialog
import ui.NumberPickedLambda
import ui.SelectedNumberLambda
import app.callactions.CallDetailConsumer as ShowLoadingConsumer
import app.model4.Call2
import app.prefs.ContactManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.UserPrefs as AppPreferences
import app.prefs.PrefKey
import app.rx.addTo as disposeOnDestroy
import app.analytics.Analytics as Tracker
import app.ui.number.AreaCodeFragment
import app.callbacks.CallbackDispatcher

/**
 * Activity bound to activity_call_detail; most state lives in CallDetailViewModel, and this class
 * turns clicks and child-screen results into view model calls and adapter notifications.
 */
class CallDetailActivity : BaseActivity<ActivityCallDetailBinding>(R.layout.activity_call_detail) {

    /**
     * Runs before onBind; on a restore it puts the saved login flag back into the view model and
     * may show the usage tip.
     */
    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)
        Analytics.with(MyApplication.appContext()).screen("CallDetail")

        // The base class flag is only cleared here, when this activity starts its own task; it is
        // never set to true in this class.
        if (isTaskRoot) BaseActivity.hasParentActivity = false
        if (savedInstanceState != null) {
            // Bundle.getBoolean returns false when the "data" key is absent, so a restore without
            // it counts as logged out.
            val isLogin = savedInstanceState.getBoolean("data")
            viewModel.liveIsLogin.value = isLogin
            // The tip flag is written only from the OK callback, so if the tip is closed any other
            // way it appears again on the next restore.
            if (isLogin && !preferences.get(PrefKey.SWITCH_USAGE_TIP, false))
            {
                SwitchUsageTipFragment.getInstance().setOnOk {
                    preferences.put(PrefKey.SWITCH_USAGE_TIP, true)
                }.show(supportFragmentManager)
            }
        }
    }
    val viewModel: CallDetailViewModel by viewModel()

    /**
     * Keywords for the row as it was; setSameItem builds the old transcript span with these and
     * the new one with keywords.
     */
    var preKeywords: List<String> = emptyList()

    private val preferences: AppPreferences by inject()
    /**
     * Keywords for the row as it is now; if they differ from preKeywords, a row whose marked spans
     * change is treated as changed and rebound.
     */
    var keywords: List<String> = emptyList()
    private val contactManager: ContactManager by inject()
    /**
     * Row index the control fragment asked to track; -1 makes showOverView and
     * scrollToPositionAndShake do nothing, and onBind resets it to 0 before loading.
     */
    private var overViewPosition = 0
    /**
     * Built when the activity is constructed, so its callbacks capture this instance; onBind
     * places it in R.id.fragmentControl.
     */
    val controlFragment = CallDetailControlFragment.getInstance()
        .setShowOverView {
            overViewPosition = it
            showOverView(it)
        }
        .setOnClickOverView {
            onClickOverView()
        }
        .setOnShowGotoPlanUpgrade {
            goToPlanUpgradeView()
        }

    private val reviewViewModel: ReviewViewModel by viewModel()

    /**
     * Order matters: the bindings and view model lifecycle are set first, the adapter and
     * listeners are attached next, and only then does the detail load start, so its results reach
     * a ready list.
     */
    override fun onBind(binding: ActivityCallDetailBinding) {
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        viewModel.bindLifecycle(this)
        reviewViewModel.increaseCount()
        // Registers the view model's receiver for DownloadManager completion broadcasts; onDestroy
        // unregisters it, so the two calls must stay paired.
        registerReceiver(viewModel.receiverDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        binding.callList.adapter = MultiViewAdapter<TranscriptionItem>().apply {
            // The adapter's view type for each row is the ordinal of its viewType enum value.
            setViewType { item, _, _ -> item.viewType.ordinal }

            addViewHolderType(MultiViewAdapter.ViewHolderType<ListCallDetailDateBinding, TranscriptionItem>(R.layout.list_call_detail_date) {
                setListItemModel(it)
            })

            addViewHolderType(MultiViewAdapter.ViewHolderType<ListCallDetailMyBinding, TranscriptionItem>(R.layout.list_call_detail_my) {
                setActivity(this@CallDetailActivity)
                setCallState(it)
            })
            addViewHolderType(MultiViewAdapter.ViewHolderType<ListCallDetailYouBinding, TranscriptionItem>(R.layout.list_call_detail_you) {
                setActivity(this@CallDetailActivity)
                setViewModel(it)
            })
            addViewHolderType(MultiViewAdapter.ViewHolderType<ListCallDetailLangBinding, TranscriptionItem>(R.layout.list_call_detail_lang) {
                setActivity(this@CallDetailActivity)
                // Binds the current value of liveDecodeLanguage rather than the row item, so a
                // later language change shows only when this row is bound again.
                setDetailHandler(viewModel.liveDecodeLanguage.value)
            })
            // Placeholder row type; it binds no data.
            addViewHolderType(MultiViewAdapter.ViewHolderType<ListDummyNotiBinding, TranscriptionItem>(R.layout.list_dummy_noti) {
            })

            addViewHolderType(MultiViewAdapter.ViewHolderType<ListCallDetailRecordingBinding, TranscriptionItem>(R.layout.list_call_detail_recording) {
                setState(it)
            })

            addViewHolderType(MultiViewAdapter.ViewHolderType<ListCallDetailStartBinding, TranscriptionItem>(R.layout.list_call_detail_start) {
                setItem(it)
                // isSelected picks the label: true gives the callStart string and false gives
                // callEnd, each followed by a space and the formatted duration.
                setTitle(when (it.isSelected)
                {
                    true ->
                        this@CallDetailActivity.getString(R.string.callStart) + " " + formatDuration(it.duration)
                    else ->
                        this@CallDetailActivity.getString(R.string.callEnd) + " " + formatDuration(it.duration)
                })
            })

            // Two rows count as the same only when their viewType, rawData id and isSelected all
            // match and their keyword-marked transcripts are equal. Two rows with null rawData
            // have equal ids here.
            setSameItem { oldItem: TranscriptionItem, newItem: TranscriptionItem ->
                val ret = when (oldItem.viewType != newItem.viewType)
                {
                    false ->
                    {
                        when (oldItem.rawData?.id == newItem.rawData?.id && oldItem.isSelected == newItem.isSelected) {
                            false -> false
                            true ->
                            {
                                // A keyword change makes an otherwise identical row compare as
                                // different, so that row is redrawn with the new marks.
                                val o = oldItem.rawData?.getSpannableTranscript(preKeywords)
                                val n = newItem.rawData?.getSpannableTranscript(keywords)
                                o == n
                            }
                        }
                    }
                    else -> false
                }
                ret
            }
        }
        // With no item animator, notifyItemChanged and diff updates redraw rows in place without
        // the default change animation.
        binding.callList.itemAnimator = null

        binding.callList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll rechecks whether the tracked row is above, below or inside the
                // visible range, so the overview direction follows the list.
                showOverView(overViewPosition)
            }
        })

        // The callback's Boolean is the download result. Any dialog kept in DialogHolder is
        // dismissed on the main thread before the success or failure toast is shown.
        viewModel.setDownloadCompleteCallBack {
            DialogHolder.dialog?.also { dialog ->
                Observable.just(dialog).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ shown -> shown.dismiss() }, { error -> error.printStackTrace() })
            }

            when (it)
            {
                true -> {
                    toastMessage(getString(R.string.downloadSuccess))
                }
                else -> {
                    toastMessage(getString(R.string.downloadFail))
                }
            }
        }
        // control
        supportFragmentManager.beginTransaction().replace(R.id.fragmentControl, controlFragment).commit()
        // callId is a shared companion value the caller must set before starting this screen; when
        // it is empty the activity closes without loading.
        when (callId.isEmpty()) {
            true -> finish()
            else -> {
                // When DialogHolder's dialog is not showing, any leftover instance is dismissed
                // and a new loading dialog is posted through ShowLoadingConsumer; when one is
                // already showing, it is reused.
                when (DialogHolder.dialog?.isShowing ?: false)
                {
                    false -> {
                        DialogHolder.dialog?.also { dialog ->
                            Observable.just(dialog).observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ shown -> shown.dismiss() }, { error -> error.printStackTrace() })
                        }
                        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ShowLoadingConsumer(this, true))
                    }
                    else -> Unit
                }
                overViewPosition = 0

                // doFinally dismisses the loading dialog after success, error or disposal; the
                // result goes to CallbackDispatcher, and the subscription is disposed together
                // with the activity.
                viewModel.loadDetailInfo(callId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        DialogHolder.dialog?.dismiss()
                    }
                    .subscribe(CallbackDispatcher(this)).disposeOnDestroy(this)
            }
        }

        // The intro sheet opens whenever the preference is false or missing.
        when (preferences.get(PrefKey.IS_SHOW_CALL_DETAIL_INTRO_POPUP, false))
        {
            false ->
            {
                val fragment = CallDetailIntroBottomSheetFragment.getInstance()
                fragment.show(supportFragmentManager)
            }
            else -> Unit
        }

    }

    /**
     * Sets liveOverMode from the tracked row's place relative to the visible rows. For example,
     * with rows 4..9 visible, position 2 gives UP, 12 gives DOWN and 6 gives CENTER. If the list
     * is empty, both bounds are NO_POSITION (-1), so position 0 gives DOWN.
     */
    fun showOverView(position: Int) {
        if (position == -1) {
            return
        }
        (binding.callList.layoutManager as LinearLayoutManager).apply {
            val first = findFirstVisibleItemPosition()
            val last = findLastVisibleItemPosition()
            when {
                position < first -> {
                    viewModel.liveOverMode.value = OverMode.UP
                }
                position > last -> {
                    viewModel.liveOverMode.value = OverMode.DOWN
                }
                else -> {
                    viewModel.liveOverMode.value = OverMode.CENTER
                }
            }
        }
    }

    /**
     * Scrolls the row to default_height pixels below the top and shakes it. A position of -1, the
     * not-found result of index lookups, is ignored.
     */
    fun scrollToPositionAndShake(position: Int) {
        if (position == -1) {
            return
        }
        (binding.callList.layoutManager as LinearLayoutManager).run {
            scrollToPositionWithOffset(position, resources.getDimensionPixelSize(R.dimen.default_height))
            // The 100 ms wait gives the layout time to place the scrolled row, so
            // findViewByPosition can return its view; if the row is still not laid out, nothing
            // animates.
            Observable.just(1).delay(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                findViewByPosition(position)?.also {
                    it.startAnimation(AnimationUtils.loadAnimation(this@CallDetailActivity, R.anim.shake))
                }
            }.disposeOnDestroy(this@CallDetailActivity)
        }
    }

    /**
     * Brings the tracked row to the very top, with no offset, unlike the search scroll.
     */
    fun onClickOverView() {
        (binding.callList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(overViewPosition, 0)
    }

    /**
     * Does nothing until callData is loaded; the audio option is enabled only when audioUrl is
     * non-null and non-empty.
     */
    fun onClickMoreOption() {
        when (viewModel.callData == null) {
            true -> return
            else -> Unit
        }
        CallDetailMoreOptionFragment.getInstance()
            .setIsAudioUrl(viewModel.callData?.audioUrl?.isNotEmpty() ?: false)
            .setOnClickAIRetry {
                onClickAIReconizeRetry()
            }
            .setOnClickChangeLanguage {
                onClickRedecoding(true)
            }
            .setOnClickTimeline {
                Tracker.track("Tapped See All Calls Button", null)
                // An empty string is passed when no number is loaded; onClickTimeline still builds
                // a contact for it.
                onClickTimeline(viewModel.liveNumber.value ?: "")
            }
            .setOnClickErrorReporting {
                val navigator = ActivityNavigator(this)
                val intent = navigator.MyIntent(CallErrorReportingActivity::class.java)
                // The error report screen receives the current call id under the "data" extra.
                intent.putExtra("data", callId)
                intent.start()
            }.show(supportFragmentManager)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode)
        {
            // 107 is the request code onClickHighlight uses for the highlight list screen.
            107 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // The returned segments have their highlights removed; a segment without a
                        // highlight contributes an empty id. On success the rows are refreshed and
                        // a toast confirms.
                        val newList = data?.getSerializableExtra("data") as ArrayList<Call2.TranscriptionSegment>

                        viewModel.deleteHighlight(newList.map {
                            it.highlight?.id ?: ""
                        }.toList()) {
                            when (it) {
                                true -> {
                                    Tracker.track("Modified Highlight", Properties().apply {
                                        //활성/비활성
                                        this["status"] = "deactivation"
                                    })
                                    //신규 리스트로 변경
                                    notifyChangeHighlight(newList)
                                    toastMessage(getString(R.string.allClearHighlight))
                                }
                                else -> Unit
                            }
                        }
                    }
                    // This result code carries one segment; its row is found by rawData equality,
                    // and that row is scrolled to and shaken. A segment that is not found gives
                    // -1, which does nothing.
                    3 ->
                    {
                        val summary = data?.getSerializableExtra("data") as Call2.TranscriptionSegment
                        val index = viewModel.liveTranscriptions.value?.indexOfFirst {
                            it.rawData == summary
                        } ?: -1
                        scrollToPositionAndShake(index)
                    }
                    else -> Unit
                }
            }
            // 108 is the request code onLongClickCopy uses for the text edit screen.
            108 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        val editItem = data?.getSerializableExtra("data") as Call2.TranscriptionSegment
                        // The search is by segment id in originalTranscriptions, and the matching
                        // rawData is changed in place, so the adapter's item reflects the new
                        // transcript once notified at that same index.
                        val originalTranscriptions = viewModel.originalTranscriptions
                        val index = originalTranscriptions.indexOfFirst {
                            it.rawData?.id == editItem.id
                        }

                        when (index == -1)
                        {
                            // An edited segment that is no longer in the list is ignored.
                            true -> return
                            else -> Unit
                        }
                        originalTranscriptions[index].rawData?.also {
                            it.transcript = editItem.transcript
                            it.userEdited = true
                        }

                        binding.callList.adapter?.notifyItemChanged(index)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * First refreshes the control fragment's waveform and highlight marks from callData, then
     * redraws each given segment's row, found by rawData equality in liveTranscriptions.
     */
    private fun notifyChangeHighlight(newList: List<Call2.TranscriptionSegment>) {
        when (viewModel.callData != null) {
            true -> {
                controlFragment.setWaveAndHighlight(viewModel.callData!!)
            }
            else -> Unit
        }

        for (n in newList) {
            // Without an adapter there is nothing to notify, so each loop iteration is skipped.
            val adapter = binding.callList.adapter ?: continue
            val index = viewModel.liveTranscriptions.value?.indexOfFirst { it.rawData == n } ?: -1
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Opens the highlight list with only the highlighted segments; its result returns as request
     * 107. If transcriptions are not loaded, the method returns before starting anything.
     */
    fun onClickHighlight() {
        Tracker.track("Tapped Highlight Button", null)
        val navigator = ActivityNavigator(this)
        val list = viewModel.callData?.transcriptions?.filter {
            it.highlight != null
        }
        val intent = navigator.MyIntent(CallDetailHighlightActivity::class.java)
        intent.putExtra("data", (list ?: return) as ArrayList<Call2.TranscriptionSegment>)
        intent.startForResult(107)

    }

    /**
     * isClose true hides the keyboard and false shows it; the view model then switches search mode
     * in the same direction.
     */
    fun onClickSearchMode(editText: EditText, isClose: Boolean) {
        when (isClose)
        {
            true -> hideKeyboard(editText)
            else -> showKeyboard(editText)
        }
        viewModel.onClickSearchMode(isClose)
    }


    /**
     * Only acts when a search has results; the view model picks the next or previous matching row,
     * and that row is scrolled to and shaken.
     */
    fun onClickSearchArrow(isUp: Boolean) {
        when (viewModel.searchedTranscriptions.isNotEmpty()) {
            true -> {
                scrollToPositionAndShake(viewModel.getSearchListPosition(isUp))
            }
            else -> Unit
        }
    }

    /**
     * The callback receives a row index. A negative index means no scroll, and the first
     * visible-list row at position 0 shakes after 100 ms instead.
     */
    fun onClickSearchAction(keyword: String) {
        hideKeyboard()
        viewModel.onClickSearch(keyword) {
            when (it < 0) {
                false -> scrollToPositionAndShake(it)
                else ->
                {
                    Observable.just(1).delay(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                        (binding.callList.layoutManager as LinearLayoutManager).findViewByPosition(0)?.also {
                            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
                        }
                    }.disposeOnDestroy(this)
                }
            }
        }
    }

    /**
     * A missing callData counts as zero retries left, and OK then does nothing. With retries left,
     * a loading dialog is shown as in onBind and is dismissed from the transcribe callback.
     */
    fun onClickAIReconizeRetry() {
        val remainCount = viewModel.callData?.transcribeRemain ?: 0
        CallAIRecognizeDialogFragment.getInstance().setRemainCount(remainCount).setOnClickOk {
            when (remainCount > 0) {
                true -> {
                    when (DialogHolder.dialog?.isShowing ?: false)
                    {
                        false -> {
                            DialogHolder.dialog?.also { dialog ->
                                Observable.just(dialog).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ shown -> shown.dismiss() }, { error -> error.printStackTrace() })
                            }
                            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ShowLoadingConsumer(this, true))
                        }
                        else -> Unit
                    }
                    viewModel.transcribe {
                        DialogHolder.dialog?.dismiss()
                    }
                }
                else -> Unit
            }
        }.show(supportFragmentManager)
    }

    /**
     * Returns false, with no dialog, for a dummy call (which also shows a toast) or when there is
     * no audio; otherwise it opens the language picker and returns true. isMoreOpt only adds " -
     * more" to the tracked event name.
     */
    fun onClickRedecoding(isMoreOpt: Boolean): Boolean {
        val s = when (isMoreOpt)
        {
            true -> " - more"
            else -> ""
        }
        Tracker.track("Call Detail Tapped change transcription language" + s, null)

        when (viewModel.liveIsDummyCall.value == true)
        {
            true ->
            {
                toastMessageLong(getString(R.string.canNotUseNow))
                return false
            }
            else -> Unit
        }

        // A null callData also makes audioUrl null, so this branch returns false before the picker
        // is shown.
        when (viewModel.callData?.audioUrl == null || (viewModel.callData?.audioUrl?.isEmpty() ?: false)) {
            false -> Unit
            else ->
                return false
        }

        // liveDecodeLanguage must hold a value here, because the !! throws on null.
        DecodeLanguageDialog.getInstance(viewModel.liveDecodeLanguage.value!!).apply {
            onSelect = { language ->
                ConfirmDialog().apply {
                    // The confirm dialog's texts are LiveData set with postValue; confirming sends
                    // the chosen language's localeTag to the view model.
                    title.postValue(this@CallDetailActivity.getString(R.string.selectCallLanguage))
                    content.postValue(this@CallDetailActivity.getString(R.string.textLangChangeContent, language.displayName))
                    confirmText.postValue(this@CallDetailActivity.getString(R.string.confirm))
                    setOnConfirm {
                        viewModel.requestLanguage(this@CallDetailActivity, language.localeTag)
                    }
                }.show(this@CallDetailActivity.supportFragmentManager)
            }
        }.show(supportFragmentManager)
        return true
    }

    /**
     * Records the share event twice, once through Tracker and once through
     * MyApplication.sendToFirestore, then opens the system share chooser with the view model's
     * linkUrl as plain text.
     */
    fun onClickLink() {
        Tracker.track("Share Copy URL", Properties().apply {
            this["cid"] = viewModel.callData?.id
            // createdAt is parsed and reformatted; the property is null when parsing fails or
            // createdAt is missing.
            this["createdAt"] = viewModel.callData?.createdAt?.let { it.parseDate()?.formatDate() }
            this["direction"] = viewModel.callData?.direction
            this["duration"] = viewModel.callData?.duration
            this["location"] = "detail"
        })
        val tracker = MyApplication
        tracker.sendToFirestore(
            TrackEvent.Share_Button, hashMapOf(
                "createdAt" to (viewModel.callData?.createdAt ?: ""),
                "duration" to (viewModel.callData?.let {
                    // The duration is sent as text; "0" is used when no call is loaded.
                    it.duration.toString()
                } ?: "0"),
                "to" to (viewModel.liveNumber.value ?: ""),
                "userId" to (preferences.userId),
                "remoteNumber" to (viewModel.liveNumber.value ?: ""),
                "marketingPush" to (when (preferences.isMarketingPushOn())
                {
                    true -> "on"
                    else -> "off"
                })
            ))
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, viewModel.linkUrl)
        }
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.doShareLink)))
    }

    /**
     * Opens the bubble options for one segment: toggle its highlight, copy its transcript, or edit
     * it in a screen whose result returns as request 108.
     */
    fun onLongClickCopy(summary: Call2.TranscriptionSegment)
    {
        val onClickEditText: () -> Unit = {
            Tracker.track("Modified Text", null)
            val navigator = ActivityNavigator(this)
            val intent = navigator.MyIntent(CallDetailTextEditActivity::class.java)
            intent.putExtra("data", summary)
            intent.startForResult(108)
        }
        ChatBubbleOptionDialogFragment.getInstance()
            .setHighlight(summary.highlight != null)
            .setOnClickHighlight { isHighlight ->
                Tracker.track("Modified Highlight", Properties().apply {
                    //활성/비활성
                    this["status"] = when (isHighlight) {
                        true -> "activation"
                        else -> "deactivation"
                    }
                })
                when (isHighlight) {
                    true -> {
                        // Highlights the segment by its id; on success only that row and the
                        // control fragment are refreshed.
                        viewModel.setHighlight(summary.id) {
                            when (it)
                            {
                                true -> {
                                    notifyChangeHighlight(arrayListOf(summary))
                                    toastMessage(getString(R.string.applyHighlight))
                                }
                                else -> Unit
                            }

                        }
                    }
                    else -> {
                        // Removing a highlight only happens when the segment already has a
                        // highlight id; otherwise the tap only records the tracking event.
                        when (summary.highlight?.id != null)
                        {
                            true ->
                            {
                                viewModel.deleteHighlight(listOf(summary.highlight!!.id)) {
                                    when (it)
                                    {
                                        true ->
                                        {
                                            notifyChangeHighlight(arrayListOf(summary))

                                            toastMessage(getString(R.string.allClearHighlight))
                                        }
                                        else -> Unit
                                    }
                                }
                            }
                            else -> Unit
                        }

                    }
                }
            }
            .setOnClickCopyText {
                Tracker.track("Copy Text", null)
                summary.transcript.copyToClipboard(getString(R.string.copyClipboard))
            }
            .setOnClickEditText {
                onClickEditText()
            }
            .show(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // The contact name is refreshed on every resume, so a name changed on another screen shows
        // on return.
        viewModel.refreshName()
    }

    /**
     * While search mode is on, back closes the search instead of the screen; a null search state
     * falls through to the normal back action.
     */
    override fun onBackPressed() = when (viewModel.liveIsSearchMode.value) {
        true -> viewModel.onClickSearchMode(true)
        else -> super.onBackPressed()
    }

    override fun onDestroy() {
        // Matches the registerReceiver call in onBind.
        unregisterReceiver(viewModel.receiverDownloadComplete)
        super.onDestroy()
    }

    fun onClickCall(number: String) {
        Tracker.track("Outbound call in callDetail", Properties().apply {
            this["to"] = number
        })
        // The call is not placed here; the number is handed to PlanDialogs.showSubscriptionDialog.
        PlanDialogs.showSubscriptionDialog(number, this)
    }

    fun onClickTimeline(number: String) {
        // Only an explicit false blocks the timeline; a null login state, before it is known,
        // still opens it.
        when (viewModel.liveIsLogin.value)
        {
            false -> return
            else ->
            {
                // Looks up the contact for the number, creating one if none exists, and opens its
                // timeline.
                ActivityNavigator(this).toTimeline(contactManager.findOrCreateContact(number, null)).start()
            }
        }
    }

    fun onClickChatBubblePlayAudio(transcription: Call2.TranscriptionSegment) {
        // Playback is left to the control fragment, which owns the audio player.
        controlFragment.onClickChatBubblePlayAudio(transcription)

    }

    /**
     * Stores the share state and URL in the view model; onClickLink later shares this linkUrl.
     */
    fun onShareLink(shared: Boolean, url: String) {
        Tracker.track("Share Status Change", Properties().apply {
            this["cid"] = viewModel.callData?.id
            this["createdAt"] = viewModel.callData?.createdAt?.let { it.parseDate()?.formatDate() }
            this["direction"] = viewModel.callData?.direction
            this["duration"] = viewModel.callData?.duration
            this["shared"] = shared
        })
        viewModel.liveShared.value = shared
        viewModel.linkUrl = url
    }

    /**
     * Branches on the ordinal of the stored plan type: 3 opens the promotion screen, 5 opens
     * in-app billing with an empty argument, 6 and 7 both open the area code picker for "US", and
     * any other value does nothing.
     */
    fun goToPlanUpgradeView() {
        val element = preferences.getPlanType()
        val ordinal = element.ordinal
        when (ordinal) {
            3 -> {
                ActivityNavigator(this).toPlanPromotion().start()
            }
            5 -> {
                ActivityNavigator(this).toInAppBilling("").start()
            }
            6 -> {
                val dialog = AreaCodeFragment.newInstance("US")
                dialog.onNumberSelected = NumberPickedLambda(SelectedNumberLambda.instance, dialog)
                dialog.show(supportFragmentManager)
            }
            7 -> {
                val dialog = AreaCodeFragment.newInstance("US")
                dialog.onNumberSelected = NumberPickedLambda(SelectedNumberLambda.instance, dialog)
                dialog.show(supportFragmentManager)
            }
            else -> {
                Unit
            }
        }
    }

    companion object {
        /**
         * One process-wide value shared by all instances of this screen; callers set it before
         * launch, and onBind finishes immediately while it is empty.
         */
        var callId = ""
    }
}
