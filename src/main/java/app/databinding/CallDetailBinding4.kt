/*
 * Binds a call-detail screen's views to LiveData held by a CallDetailViewModel and sends their
 * clicks to a CallDetailActivity or to the view model. Each observed LiveData is registered in a
 * numbered slot from 0 to 12. When one changes, onFieldChange sets that slot's bit in dirtyFlags,
 * and the data-binding framework later runs executeBindings. That pass snapshots and clears the
 * bits, reads only the affected values, derives visibilities, texts, tints and sizes, and writes
 * them to the views. setViewModel, setActivity and invalidateAll add their own bits; the
 * invalidateAll bit also wires every click listener and the two-way search text watcher.
 */
package app.databinding

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity
import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel
import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickListener
import ui.adapter.setItems
import app.model2.PlaybackState
import app.model2.ScrollDirection
import app.textutil.AppTextUtils
import app.textutil.EditTextActions
import app.textutil.setOnClickListenerWrapped as setClickListener
import app.textutil.applyStatusBarPadding as setupView
import app.ui.utils.UiUtils
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The private constructor takes the array filled by mapBindings and casts fixed slots to view
 * types. Slots 3, 26, 25, 20 and 14 go to the parent as the search input, two frame layouts, the
 * empty text and the call list. The 13 passed alongside them matches the number of LiveData slots
 * handled in onFieldChange.
 */
open class CallDetailBinding4 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    idsWithNull: Array<Any?>
) : CallDetailBinding3(
    bindingComponent,
    root,
    13,
    idsWithNull[3] as EditText,
    idsWithNull[26] as FrameLayout,
    idsWithNull[25] as FrameLayout,
    idsWithNull[20] as TextView,
    idsWithNull[14] as RecyclerView
), ClickListener.ClickHandler {

    /**
     * The public entry point lets ViewDataBinding.mapBindings walk the inflated tree into a
     * 27-slot array. sViewsWithIds adds the two frame layouts that have no binding tag; the
     * private constructor then reads views out of that array by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds)
    )

    // views
    val layoutHeader: LinearLayout
    /**
     * Like layoutHeader above, each view field is assigned once in init from a fixed index of the
     * mapped array, so changing the layout requires the indices there to match.
     */
    val layoutTop: LinearLayout
    val textTitle: TextView
    val imageIconOne: ImageView
    val imageSearch: ImageView
    val imageDelete: ImageView
    val textOverview: TextView
    val layoutSearchBar: LinearLayout
    val textTranscript: TextView
    val imageOverview: ImageView
    val layoutControls: LinearLayout
    val imageBack: ImageView
    val layoutDimension: LinearLayout
    val textSearchCount: TextView
    val imageSearchUp: ImageView
    val imageSearchDown: ImageView
    val imageMore: ImageView
    val layoutDummy: LinearLayout
    val imagePlay: ImageView
    val layoutLogin: LinearLayout
    val textName: TextView
    val textNumber: TextView

    // listeners
    val onSearchModeClickListener: View.OnClickListener
    /**
     * Every listener here is a ClickListener built in init with this binding and a number, and
     * onClick uses that number to decide what a tap does. The field name does not always describe
     * the action, so check the number in init against onClick.
     */
    val onSearchToggleListener: View.OnClickListener
    val onMoreOptionListener: View.OnClickListener
    val onSearchActionListener: View.OnClickListener
    val onSearchUpListener: View.OnClickListener
    val onCallListener: View.OnClickListener
    val onSearchDownListener: View.OnClickListener
    val onHighlightListener: View.OnClickListener
    val onClearListener: View.OnClickListener
    val onOverViewListener: View.OnClickListener
    val onTimelineListener: View.OnClickListener
    val onBackListener: View.OnClickListener

    /**
     * The framework calls this with the slot index that was passed to updateLiveDataRegistration.
     * A true result means the binding must be rebound. Slot 0 is search mode, 1 over mode, 2 dummy
     * call, 3 login, 4 name, 5 number, 6 current transcription text, 7 searched count, 8 audio
     * enabled, 9 transcription list, 10 audio state, 11 search text and 12 current search index.
     * An unknown slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelLiveIsSearchMode(`object`, fieldId)
            1 -> return onChangeViewModelLiveOverMode(`object`, fieldId)
            2 -> return onChangeViewModelLiveIsDummyCall(`object`, fieldId)
            3 -> return onChangeViewModelLiveIsLogin(`object`, fieldId)
            4 -> return onChangeViewModelLiveName(`object`, fieldId)
            5 -> return onChangeViewModelLiveNumber(`object`, fieldId)
            6 -> return onChangeViewModelLiveCurrentTranscriptions(
                `object`,
                fieldId
            )
            7 -> return onChangeViewModelLiveSearchedTranscriptionsSize(
                `object`,
                fieldId
            )
            8 -> return onChangeViewModelLiveEnableAudio(`object`, fieldId)
            9 -> return onChangeViewModelLiveTranscriptions(
                `object`,
                fieldId
            )
            10 -> return onChangeViewModelLiveAudioState(`object`, fieldId)
            11 -> return onChangeViewModelLiveSearchText(`object`, fieldId)
            12 -> return onChangeViewModelLiveCurrentSearchIndex(
                `object`,
                fieldId
            )
            else -> return false
        }
    }

    /**
     * Each slot handler follows one pattern. Only fieldId 0 is accepted; any other id returns
     * false and marks nothing. The bit is set under the same lock that executeBindings uses to
     * take its snapshot, so a change that lands during a pass is kept for the next one. Search
     * mode uses bit 0x1, which feeds the 0xa001 visibility group, the 0xa081 search-result group
     * and the 0xa443 search-bar group.
     */
    private fun onChangeViewModelLiveIsSearchMode(
        LiveIsSearchMode: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    /**
     * Bit 0x2 reruns the gravity and icon group 0xa002. It also reruns the 0xa443 group, because a
     * CENTER direction hides the transcript bar.
     */
    private fun onChangeViewModelLiveOverMode(
        LiveOverMode: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Bit 0x4 reruns only the 0xa004 group, which shows or hides imageDelete.
     */
    private fun onChangeViewModelLiveIsDummyCall(
        LiveIsDummyCall: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Bit 0x8 reruns only the 0xa008 group, which shows or hides imageIconOne.
     */
    private fun onChangeViewModelLiveIsLogin(
        LiveIsLogin: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Bit 0x10 reruns the 0xa010 group, which shows the name and switches between the name layout
     * and the number-only layout.
     */
    private fun onChangeViewModelLiveName(
        LiveName: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Bit 0x20 reruns the 0xa020 group, which writes the formatted number into textTitle and
     * textName.
     */
    private fun onChangeViewModelLiveNumber(
        LiveNumber: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
    }

    /**
     * Bit 0x40 reruns the 0xa040 group, which sets the transcript text. It also reruns the 0xa443
     * group, where an empty text hides the search bar.
     */
    private fun onChangeViewModelLiveCurrentTranscriptions(
        LiveCurrentTranscriptions: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        return true
    }

    /**
     * Bit 0x80 reruns the 0xb080 counter and down-arrow group and the 0xa081 search-result group.
     * Both groups depend on how many results the search found.
     */
    private fun onChangeViewModelLiveSearchedTranscriptionsSize(
        LiveSearchedTranscriptionsSize: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        return true
    }

    /**
     * Bit 0x100 reruns the 0xa100 group, which picks the text shown when the list is empty.
     */
    private fun onChangeViewModelLiveEnableAudio(
        LiveEnableAudio: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        return true
    }

    /**
     * Bit 0x200 reruns the 0xa200 group, which sets the list items and toggles between the list
     * and layoutControls.
     */
    private fun onChangeViewModelLiveTranscriptions(
        LiveTranscriptions: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        return true
    }

    /**
     * Bit 0x400 reruns the 0xa443 group, where anything other than PlaybackState.play hides the
     * transcript bar.
     */
    private fun onChangeViewModelLiveAudioState(
        LiveAudioState: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        return true
    }

    /**
     * Bit 0x800 reruns the 0xa800 group, which writes the text into searchInput and toggles
     * imageMore.
     */
    private fun onChangeViewModelLiveSearchText(
        LiveSearchText: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        return true
    }

    /**
     * Bit 0x1000 reruns the 0xb080 group and the 0xb000 group. The 0xb000 group is the only one
     * that updates the up arrow.
     */
    private fun onChangeViewModelLiveCurrentSearchIndex(
        LiveCurrentSearchIndex: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000L
        }
        return true
    }

    /**
     * sourceId is the number each ClickListener was built with in init. activity and viewModel are
     * copied into locals before their null checks. Nothing happens when a needed reference is
     * null, and LiveData values are read at click time rather than taken from the last bind.
     */
    final override fun onClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            // Slots 1 and 7 behave the same way. They pass searchInput and the current search mode
            // to the activity, with a null mode unboxed to false.
            1 -> {
                val viewModel = viewModel
                val activity = activity

                if (activity != null && viewModel != null) {
                    val isSearchModeData = viewModel.liveIsSearchMode
                    if (isSearchModeData != null) {
                        val isSearchMode = isSearchModeData.value as Boolean?

                        activity.onClickSearchMode(searchInput, ViewDataBinding.safeUnbox(isSearchMode))
                    }
                }
            }
            // Slot 7 is attached to imageSearch, while slot 1 is attached to imageBack.
            7 -> {
                val viewModel = viewModel
                val activity = activity

                if (activity != null && viewModel != null) {
                    val isSearchModeData = viewModel.liveIsSearchMode
                    if (isSearchModeData != null) {
                        val isSearchMode = isSearchModeData.value as Boolean?

                        activity.onClickSearchMode(searchInput, ViewDataBinding.safeUnbox(isSearchMode))
                    }
                }
            }
            // Slot 8 is attached to imageDelete.
            8 -> {
                val activity = activity
                activity?.onClickMoreOption()
            }
            // Slot 2 is installed as the search action on searchInput. The value is cast to a
            // non-null String, so this path expects liveSearchText to hold text when the action
            // fires.
            2 -> {
                val viewModel = viewModel
                val activity = activity

                if (activity != null && viewModel != null) {
                    val searchTextData = viewModel.liveSearchText
                    if (searchTextData != null) {
                        val searchText = searchTextData.value as String
                        activity.onClickSearchAction(searchText)
                    }
                }
            }
            // Slot 11 is the up arrow and passes true; slot 12 is the down arrow and passes false.
            11 -> {
                val activity = activity
                activity?.onClickSearchArrow(true)
            }
            12 -> {
                val activity = activity
                activity?.onClickSearchArrow(false)
            }
            // Slot 6 is attached to imageIconOne and hands the current number to the activity.
            // Like slot 2, it expects a non-null value.
            6 -> {
                val viewModel = viewModel
                val activity = activity

                if (activity != null && viewModel != null) {
                    val numberData = viewModel.liveNumber
                    if (numberData != null) {
                        val number = numberData.value as String
                        activity.onClickCall(number)
                    }
                }
            }
            // Slot 4 is attached to imagePlay and closes the activity.
            4 -> {
                val activity = activity
                activity?.finish()
            }
            // Slot 5 is attached to layoutLogin and opens the timeline for the current number.
            5 -> {
                val viewModel = viewModel
                val activity = activity

                if (activity != null && viewModel != null) {
                    val numberData = viewModel.liveNumber
                    if (numberData != null) {
                        val number = numberData.value as String
                        activity.onClickTimeline(number)
                    }

                }
            }
            // Slot 9 is attached to textOverview.
            9 -> {
                val activity = activity
                activity?.onClickHighlight()
            }
            // Slot 10 is attached to the whole layoutSearchBar.
            10 -> {
                val activity = activity
                activity?.onClickOverView()
            }
            // Slot 3 is attached to imageMore. It is the only action that goes to the view model
            // instead of the activity.
            3 -> {
                val viewModel = viewModel
                viewModel?.onClickClear()
            }
        }
    }

    /**
     * The pass runs in three phases. The first reads each LiveData whose group mask meets the
     * snapshot and re-registers it. The second works out values that depend on other values; bits
     * above 0x8000 that are set on the local copy record which branch was taken, so a value is
     * read only when its result can matter. The third writes to each view only when its group mask
     * is hit.
     */
    public override fun executeBindings() {
        // The local copy hides the field for the rest of the method. Clearing the field under the
        // lock means any change posted while this pass runs sets fresh bits, and
        // hasPendingBindings then asks for another pass.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }

        // When the view model is null, every LiveData reference stays null. The slots are
        // re-registered with null, and every value falls back to its default: false, 0 or null.
        val viewModel = viewModel
        var isSearchModeData: LiveData<*>? = null
        var isSearchModeValue: Boolean? = null
        var isSearchMode = false
        var searchModeVisibility = 0
        var normalModeVisibility = 0
        var liveOverModeData: LiveData<*>? = null
        var liveOverMode: ScrollDirection? = null
        var overModeIcon = 0
        var searchBarGravity = 0
        var dummyCallVisibility = 0
        var loginVisibility = 0
        var name: String? = null
        var nameVisibility = 0
        var numberOnlyVisibility = 0
        var number: String? = null
        var transcriptionTextData: LiveData<*>? = null
        var transcriptionText: String? = null
        var searchedTranscriptionsSizeData: LiveData<*>? = null
        var searchedTranscriptionsSize: Int? = null
        var searchCountText: String? = null
        var isSearchDownClickable = false
        var isSearchUpClickable = false
        var searchDownTint = 0
        var searchUpTint = 0
        var emptyTextString: String? = null
        var transcriptions: List<*>? = null
        var isTranscriptionsNull = false
        var isNotPlaying = false
        var searchText: String? = null
        var clearVisibility = 0

        // The mask 0xbfff covers every input bit except 0x4000, the activity bit. Setting only the
        // activity therefore recomputes nothing, because the activity is read only inside onClick.
        if ((dirtyFlags and 0xbfffL) != 0L) {
            // The search-mode value is needed by the visibility group 0xa001 and by the
            // search-result group 0xa081. The search-result group also fires on the searched-count
            // bit 0x80.
            if ((dirtyFlags and 0xa081L) != 0L) {
                if (viewModel != null) {
                    isSearchModeData = viewModel.liveIsSearchMode
                }
                // This ties the LiveData to slot 0, so its later changes reach onFieldChange as
                // localFieldId 0. It repeats on every pass so that a newly set view model's
                // LiveData replaces the old one.
                updateLiveDataRegistration(0, isSearchModeData)

                if (isSearchModeData != null) {
                    isSearchModeValue = isSearchModeData.value as Boolean?
                }
                isSearchMode = ViewDataBinding.safeUnbox(isSearchModeValue)
                if ((dirtyFlags and 0xa001L) != 0L) {
                    if (isSearchMode) {
                        // Recording which branch was taken lets the later phases tell a true
                        // search mode from a false one without reading it again.
                        dirtyFlags = dirtyFlags or 0x8000000L
                        dirtyFlags = dirtyFlags or 0x8000000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000000L
                        dirtyFlags = dirtyFlags or 0x4000000000000L
                    }
                }
                if ((dirtyFlags and 0xa081L) != 0L) {
                    if (isSearchMode) {
                        // Only the true branch sets 0x20000000000. That bit is what later allows
                        // the searched count to be read, because results are shown only while
                        // searching.
                        dirtyFlags = dirtyFlags or 0x20000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000000000L
                    }
                }
                if ((dirtyFlags and 0xa001L) != 0L) {
                    // Search mode shows layoutTop and hides layoutDummy; normal mode does the
                    // reverse.
                    searchModeVisibility = if (isSearchMode) View.VISIBLE else View.GONE
                    normalModeVisibility = if (isSearchMode) View.GONE else View.VISIBLE
                }
            }
            if ((dirtyFlags and 0xa002L) != 0L) {

                if (viewModel != null) {
                    liveOverModeData = viewModel.liveOverMode
                }
                updateLiveDataRegistration(1, liveOverModeData)

                if (liveOverModeData != null) {
                    liveOverMode = liveOverModeData.value as ScrollDirection?
                }
                if (liveOverMode != null) {
                    // A null direction leaves the icon id at 0.
                    overModeIcon = liveOverMode.iconRes
                }
                // A null direction is not UP, so it takes the Gravity.BOTTOM branch.
                val isScrollDirection = (liveOverMode == ScrollDirection.UP)
                if ((dirtyFlags and 0xa002L) != 0L) {
                    if (isScrollDirection) {
                        dirtyFlags = dirtyFlags or 0x2000000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000000000000L
                    }
                }

                searchBarGravity = if (isScrollDirection) 48 else Gravity.BOTTOM
            }
            if ((dirtyFlags and 0xa004L) != 0L) {
                val isDummyCallData: LiveData<*>? = viewModel?.liveIsDummyCall
                updateLiveDataRegistration(2, isDummyCallData)
                // A missing value unboxes to false, so imageDelete stays visible.
                val isDummyCall = ViewDataBinding.safeUnbox(isDummyCallData?.value as Boolean?)
                if ((dirtyFlags and 0xa004L) != 0L) {
                    if (isDummyCall) {
                        dirtyFlags = dirtyFlags or 0x20000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000000L
                    }
                }
                dummyCallVisibility = if (isDummyCall) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0xa008L) != 0L) {
                val isLoginData: LiveData<*>? = viewModel?.liveIsLogin
                updateLiveDataRegistration(3, isLoginData)
                val isLogin = ViewDataBinding.safeUnbox(isLoginData?.value as Boolean?)
                if ((dirtyFlags and 0xa008L) != 0L) {
                    if (isLogin) {
                        dirtyFlags = dirtyFlags or 0x200000000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000000000000L
                    }
                }
                // Only a true login value shows imageIconOne, and a null value hides it.
                loginVisibility = if (!isLogin) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0xa010L) != 0L) {
                val nameData: LiveData<*>? = viewModel?.liveName
                updateLiveDataRegistration(4, nameData)
                if (nameData != null) {
                    name = nameData.value as String?
                }
                // A null name is not counted as empty. For example, null leaves textTitle and
                // textNumber visible and hides textName, while an empty string hides textTitle and
                // textNumber and shows textName.
                val isNameEmpty = name?.isEmpty() ?: false
                if ((dirtyFlags and 0xa010L) != 0L) {
                    if (isNameEmpty) {
                        dirtyFlags = dirtyFlags or 0x2000000000L
                        dirtyFlags = dirtyFlags or 0x2000000000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000000000L
                        dirtyFlags = dirtyFlags or 0x1000000000000000L
                    }
                }
                nameVisibility = if (isNameEmpty) View.GONE else View.VISIBLE
                numberOnlyVisibility = if (isNameEmpty) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0xa020L) != 0L) {
                val numberData: LiveData<*>? = viewModel?.liveNumber
                updateLiveDataRegistration(5, numberData)

                if (numberData != null) {
                    number = numberData.value as String?
                }
            }
            if ((dirtyFlags and 0xa040L) != 0L) {
                if (viewModel != null) {
                    transcriptionTextData = viewModel.liveCurrentTranscriptions
                }
                updateLiveDataRegistration(6, transcriptionTextData)

                if (transcriptionTextData != null) {
                    transcriptionText = transcriptionTextData.value as String?
                }
            }
            // The mask 0xb080 fires on the searched count, the current index, the view model or
            // invalidateAll, because the counter text and the down arrow need both numbers.
            if ((dirtyFlags and 0xb080L) != 0L) {
                var currentSearchIndexData: LiveData<*>? = null
                if (viewModel != null) {
                    searchedTranscriptionsSizeData = viewModel.liveSearchedTranscriptionsSize
                    currentSearchIndexData = viewModel.liveCurrentSearchIndex
                }
                updateLiveDataRegistration(7, searchedTranscriptionsSizeData)
                updateLiveDataRegistration(12, currentSearchIndexData)
                if (searchedTranscriptionsSizeData != null) {
                    searchedTranscriptionsSize = searchedTranscriptionsSizeData.value as Int?
                }
                var currentSearchIndex: Int? = null
                if (currentSearchIndexData != null) {
                    currentSearchIndex = currentSearchIndexData.value as Int?
                }
                val searchedSize = ViewDataBinding.safeUnbox(searchedTranscriptionsSize)
                val searchIndex = ViewDataBinding.safeUnbox(currentSearchIndex)
                // The boxed values are passed to the format, so a missing index or count reaches
                // R.string.numberCompare as null. The comparisons below use the unboxed values,
                // where null becomes 0.
                searchCountText = textSearchCount.resources.getString(
                    R.string.numberCompare,
                    currentSearchIndex,
                    searchedTranscriptionsSize
                )
                // For example, at index 3 of 3 this is true: the down arrow becomes unclickable
                // and is tinted with grayscale_sg_1_800. At index 1 of 5 it is false: the arrow
                // stays clickable and is tinted with grayscale_sg_1_100. With both values missing,
                // 0 >= 0 makes it true.
                val isLastResult = searchIndex >= searchedSize
                if ((dirtyFlags and 0xb080L) != 0L) {
                    if (isLastResult) {
                        dirtyFlags = dirtyFlags or 0x200000L
                        dirtyFlags = dirtyFlags or 0x800000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000L
                        dirtyFlags = dirtyFlags or 0x400000000000L
                    }
                }
                isSearchDownClickable = !isLastResult
                searchDownTint = ViewDataBinding.getColorFromResource(
                    imageSearchDown,
                    if (isLastResult) R.color.grayscale_sg_1_800 else R.color.grayscale_sg_1_100
                )
                // The up arrow is recomputed only when the index bit, the view model bit or the
                // invalidateAll bit is set. A change to the count alone leaves the up arrow as it
                // was.
                if ((dirtyFlags and 0xb000L) != 0L) {
                    // For example, index 1 or 0 makes the up arrow unclickable and grey, while
                    // index 2 makes it clickable.
                    isSearchUpClickable = searchIndex > 1
                    if ((dirtyFlags and 0xb000L) != 0L) {
                        if (isSearchUpClickable) {
                            dirtyFlags = dirtyFlags or 0x80000L
                            dirtyFlags = dirtyFlags or 0x8000000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x40000L
                            dirtyFlags = dirtyFlags or 0x4000000000L
                        }
                    }

                    searchUpTint = ViewDataBinding.getColorFromResource(
                        imageSearchUp,
                        if (isSearchUpClickable) R.color.grayscale_sg_1_100 else R.color.grayscale_sg_1_800
                    )
                }
            }
            if ((dirtyFlags and 0xa100L) != 0L) {
                val enableAudioData: LiveData<*>? = viewModel?.liveEnableAudio
                updateLiveDataRegistration(8, enableAudioData)
                val enableAudio = ViewDataBinding.safeUnbox(enableAudioData?.value as Boolean?)
                if ((dirtyFlags and 0xa100L) != 0L) {
                    if (enableAudio) {
                        dirtyFlags = dirtyFlags or 0x800000000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400000000000000L
                    }
                }
                // When audio is enabled the empty list reads R.string.noText; otherwise it reads
                // R.string.noCallHistory. A null value counts as disabled.
                emptyTextString =
                    if (enableAudio) emptyText.resources.getString(
                        R.string.noText
                    ) else emptyText.resources.getString(R.string.noCallHistory)
            }
            if ((dirtyFlags and 0xa200L) != 0L) {
                val transcriptionsData: LiveData<*>? = viewModel?.liveTranscriptions
                updateLiveDataRegistration(9, transcriptionsData)

                if (transcriptionsData != null) {
                    transcriptions = transcriptionsData.value as List<*>?
                }
                // A null list sets 0x80000000, which skips the isEmpty check later and is treated
                // as empty.
                isTranscriptionsNull = transcriptions == null

                if ((dirtyFlags and 0xa200L) != 0L) {
                    if (isTranscriptionsNull) {
                        dirtyFlags = dirtyFlags or 0x80000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000000L
                    }
                }
            }
            if ((dirtyFlags and 0xa443L) != 0L) {
                val audioStateData: LiveData<*>? = viewModel?.liveAudioState
                updateLiveDataRegistration(10, audioStateData)

                // Any state other than PlaybackState.play counts as not playing, and that includes
                // a null state or a missing view model.
                isNotPlaying = (audioStateData?.value as PlaybackState?) != PlaybackState.play
                if ((dirtyFlags and 0xa443L) != 0L) {
                    if (isNotPlaying) {
                        dirtyFlags = dirtyFlags or 0x200000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000000L
                    }
                }
            }
            if ((dirtyFlags and 0xa800L) != 0L) {
                val searchTextData: LiveData<*>? = viewModel?.liveSearchText
                updateLiveDataRegistration(11, searchTextData)
                if (searchTextData != null) {
                    searchText = searchTextData.value as String?
                }
                // A null search text is not counted as empty, so imageMore stays visible.
                val isSearchTextEmpty = searchText?.isEmpty() ?: false
                if ((dirtyFlags and 0xa800L) != 0L) {
                    if (isSearchTextEmpty) {
                        dirtyFlags = dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000L
                    }
                }
                clearVisibility = if (isSearchTextEmpty) View.GONE else View.VISIBLE
            }
        }

        // values that are only read when an earlier result asks for them
        var isCenterOrStopped = false
        // Bit 0x100000000 is set only when audio is playing. Only then does the over-mode
        // direction decide whether the transcript bar is hidden.
        if ((dirtyFlags and 0x100000000L) != 0L) {
            if (viewModel != null) {
                liveOverModeData = viewModel.liveOverMode
            }
            updateLiveDataRegistration(1, liveOverModeData)
            // This prefers the view model's LiveData and falls back to the direction read in the
            // first phase. Only ScrollDirection.CENTER gives true.
            isCenterOrStopped =
                (if (liveOverModeData != null) liveOverModeData.value as ScrollDirection? else liveOverMode) == ScrollDirection.CENTER
        }
        var isTranscriptionsEmpty = false
        // Bit 0x40000000 is set only when the list is non-null, so isEmpty is never called on a
        // null list.
        if ((dirtyFlags and 0x40000000L) != 0L && transcriptions != null) {
            isTranscriptionsEmpty = transcriptions.isEmpty()
        }
        var controlsVisibility = 0
        var callListVisibility = 0
        // A null or empty list shows layoutControls and hides callList; a list with at least one
        // item does the reverse.
        if ((dirtyFlags and 0xa200L) != 0L) {
            if (isTranscriptionsNull) {
                isTranscriptionsEmpty = true
            }
            if (isTranscriptionsEmpty) {
                dirtyFlags = dirtyFlags or 0x80000000000L
                dirtyFlags = dirtyFlags or 0x20000000000000L
            } else {
                dirtyFlags = dirtyFlags or 0x40000000000L
                dirtyFlags = dirtyFlags or 0x10000000000000L
            }
            controlsVisibility = if (isTranscriptionsEmpty) View.VISIBLE else View.GONE
            callListVisibility = if (isTranscriptionsEmpty) View.GONE else View.VISIBLE
        }
        // The bar counts as hidden when playback is stopped or, while playing, when the direction
        // is CENTER. Outside this group's mask the value is reset to false.
        if ((dirtyFlags and 0xa443L) != 0L) {
            if (isNotPlaying) {
                isCenterOrStopped = true
            }
            if (isCenterOrStopped) {
                dirtyFlags = dirtyFlags or 0x800000000L
            } else {
                dirtyFlags = dirtyFlags or 0x400000000L
            }
        } else {
            isCenterOrStopped = false
        }
        // Bit 0x400000000 is set only when the bar was not hidden by playback or direction, so
        // search mode is read here only when it can still decide. When group 0xa001 was not dirty,
        // this read is also what records search-mode branch bits for the phases below.
        if ((dirtyFlags and 0x400000000L) != 0L) {
            val searchModeData: LiveData<*>? = if (viewModel != null) viewModel.liveIsSearchMode else isSearchModeData
            updateLiveDataRegistration(0, searchModeData)
            isSearchMode = ViewDataBinding.safeUnbox(
                if (searchModeData != null) searchModeData.value as Boolean? else isSearchModeValue
            )
            if ((dirtyFlags and 0xa001L) != 0L) {
                if (isSearchMode) {
                    dirtyFlags = dirtyFlags or 0x8000000L
                    dirtyFlags = dirtyFlags or 0x8000000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000000L
                    dirtyFlags = dirtyFlags or 0x4000000000000L
                }
            }
            if ((dirtyFlags and 0xa081L) != 0L) {
                if (isSearchMode) {
                    dirtyFlags = dirtyFlags or 0x20000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000000000L
                }
            }
        }
        // For example, if audio is playing, the direction is UP and search mode is on, then
        // hideTranscript is true even though the earlier checks were false.
        var hideTranscript = false
        if ((dirtyFlags and 0xa443L) != 0L) {
            hideTranscript = if (isCenterOrStopped) true else isSearchMode
            if (hideTranscript) {
                dirtyFlags = dirtyFlags or 0x2000000L
            } else {
                dirtyFlags = dirtyFlags or 0x1000000L
            }
        }
        var isTranscriptionEmpty = false
        // Bit 0x1000000 is set only when hideTranscript is false. The transcript text matters for
        // the bar only in that case.
        if ((dirtyFlags and 0x1000000L) != 0L) {
            val currentTranscriptionsData: LiveData<*>? =
                if (viewModel != null) viewModel.liveCurrentTranscriptions else transcriptionTextData
            updateLiveDataRegistration(6, currentTranscriptionsData)
            if (currentTranscriptionsData != null) {
                transcriptionText = currentTranscriptionsData.value as String?
            }
            isTranscriptionEmpty = transcriptionText?.isEmpty() ?: false
        }
        var hasSearchResults = false
        // The count is read only when search mode was recorded as true. More than zero results
        // means the result row can be shown.
        if ((dirtyFlags and 0x20000000000L) != 0L) {
            val searchedSizeData: LiveData<*>? =
                if (viewModel != null) viewModel.liveSearchedTranscriptionsSize else searchedTranscriptionsSizeData
            updateLiveDataRegistration(7, searchedSizeData)
            hasSearchResults = ViewDataBinding.safeUnbox(
                if (searchedSizeData != null) searchedSizeData.value as Int? else searchedTranscriptionsSize
            ) > 0
        }
        var searchBarVisibility = 0
        // The search bar is hidden when hideTranscript is true or the transcript text is empty. A
        // null text is not counted as empty, so it leaves the bar visible. For example, playing,
        // UP, not searching and the text "abc" give VISIBLE.
        if ((dirtyFlags and 0xa443L) != 0L) {
            if (hideTranscript) {
                isTranscriptionEmpty = true
            }
            if (isTranscriptionEmpty) {
                dirtyFlags = dirtyFlags or 0x800000L
            } else {
                dirtyFlags = dirtyFlags or 0x400000L
            }
            searchBarVisibility = if (isTranscriptionEmpty) View.GONE else View.VISIBLE
        }
        var callListDimension = 0.0f
        var searchResultVisibility = 0
        // Results show only while searching with at least one match. Then layoutDimension becomes
        // visible and the list gets R.dimen.search_height; otherwise the list gets R.dimen.zero.
        if ((dirtyFlags and 0xa081L) != 0L) {
            if (!isSearchMode) {
                hasSearchResults = false
            }
            if (hasSearchResults) {
                dirtyFlags = dirtyFlags or 0x200000000000L
                dirtyFlags = dirtyFlags or 0x80000000000000L
            } else {
                dirtyFlags = dirtyFlags or 0x100000000000L
                dirtyFlags = dirtyFlags or 0x40000000000000L
            }
            callListDimension = callList.resources.getDimension(
                if (hasSearchResults) R.dimen.search_height else R.dimen.zero
            )
            searchResultVisibility = if (hasSearchResults) View.VISIBLE else View.GONE
        }

        // The same search text is written to searchInput that the inverse listener below writes
        // back. TextViewBindingAdapter.setText skips text that is already equal, so one edit does
        // not loop.
        if ((dirtyFlags and 0xa800L) != 0L) {
            TextViewBindingAdapter.setText(searchInput, searchText)
            imageMore.visibility = clearVisibility
        }
        // one-time setup after invalidateAll()
        if ((dirtyFlags and 0x8000L) != 0L) {
            // The search action on the input reaches onClick as slot 2.
            with(EditTextActions) { searchInput.setSearchAction(onSearchActionListener) }
            // The text watcher calls searchInputandroidTextAttrChanged on each text change, which
            // keeps liveSearchText in step with typing.
            TextViewBindingAdapter.setTextWatcher(
                searchInput,
                null,
                null,
                null,
                searchInputandroidTextAttrChanged
            )
            layoutHeader.setupView()
            // imageIconOne goes through the wrapped click setter, while the other views use the
            // plain setOnClickListener.
            imageIconOne.setClickListener(onCallListener)
            imageSearch.setOnClickListener(onSearchModeClickListener)
            imageDelete.setOnClickListener(onMoreOptionListener)
            textOverview.setOnClickListener(onHighlightListener)
            layoutSearchBar.setOnClickListener(onOverViewListener)
            imageBack.setOnClickListener(onSearchToggleListener)
            imageMore.setOnClickListener(onClearListener)
            imagePlay.setOnClickListener(onBackListener)
            layoutLogin.setOnClickListener(onTimelineListener)
        }
        if ((dirtyFlags and 0xa100L) != 0L) {
            TextViewBindingAdapter.setText(emptyText, emptyTextString)
        }
        // In search mode layoutTop is shown and layoutDummy is hidden; otherwise the reverse.
        if ((dirtyFlags and 0xa001L) != 0L) {
            layoutTop.visibility = searchModeVisibility
            layoutDummy.visibility = normalModeVisibility
        }
        // textTitle and textNumber share nameVisibility, and textNumber receives the name text.
        // textName uses the opposite visibility.
        if ((dirtyFlags and 0xa010L) != 0L) {
            textTitle.visibility = nameVisibility
            textName.visibility = numberOnlyVisibility
            TextViewBindingAdapter.setText(
                textNumber,
                name
            )
            textNumber.visibility = nameVisibility
        }
        // Both number views receive the formatted number. Which of them is visible is decided by
        // the name group above.
        if ((dirtyFlags and 0xa020L) != 0L) {
            UiUtils.setFormattedText(
                textTitle,
                number
            )
            UiUtils.setFormattedText(
                textName,
                number
            )
        }
        if ((dirtyFlags and 0xa008L) != 0L) {
            imageIconOne.visibility = loginVisibility
        }
        if ((dirtyFlags and 0xa004L) != 0L) {
            imageDelete.visibility = dummyCallVisibility
        }
        if ((dirtyFlags and 0xa443L) != 0L) {
            layoutSearchBar.visibility = searchBarVisibility
        }
        if ((dirtyFlags and 0xa002L) != 0L) {
            // place the search bar at the top or bottom of its parent
            val view: View = layoutSearchBar
            // Gravity is set only for LinearLayout or FrameLayout layout params; other parent
            // types leave the position unchanged.
            if (view.layoutParams is LinearLayout.LayoutParams) {
                (view.layoutParams as LinearLayout.LayoutParams).gravity = searchBarGravity
            } else if (view.layoutParams is FrameLayout.LayoutParams) {
                (view.layoutParams as FrameLayout.LayoutParams).gravity = searchBarGravity
            }
            // A null direction passes icon id 0 here.
            with(AppTextUtils) { imageOverview.setImageResourceId(overModeIcon) }
        }
        if ((dirtyFlags and 0xa040L) != 0L) {
            TextViewBindingAdapter.setText(
                textTranscript,
                transcriptionText
            )
        }
        // A null list is passed on to setItems unchanged, while the visibility logic above treats
        // it as empty.
        if ((dirtyFlags and 0xa200L) != 0L) {
            layoutControls.visibility = controlsVisibility
            callList.visibility = callListVisibility
            callList.setItems(transcriptions)
        }
        // The height chosen in the second phase is applied through
        // BindingAdapters.setLayoutHeight.
        if ((dirtyFlags and 0xa081L) != 0L) {
            layoutDimension.visibility = searchResultVisibility
            BindingAdapters.setLayoutHeight(callList, callListDimension)
        }
        // The down listener is attached again on every pass where this group fires, together with
        // its clickable state. The tint list is applied only on API 21 and above.
        if ((dirtyFlags and 0xb080L) != 0L) {
            TextViewBindingAdapter.setText(
                textSearchCount,
                searchCountText
            )
            imageSearchDown.setOnClickListener(onSearchDownListener)
            imageSearchDown.isClickable = isSearchDownClickable
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                imageSearchDown.imageTintList = ColorStateList.valueOf(searchDownTint)
            }
        }
        // The up arrow is handled the same way but only when group 0xb000 fires, so it can stay
        // stale after a change to the count alone.
        if ((dirtyFlags and 0xb000L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                imageSearchUp.imageTintList = ColorStateList.valueOf(searchUpTint)
            }
            imageSearchUp.setOnClickListener(onSearchUpListener)
            imageSearchUp.isClickable = isSearchUpClickable
        }
    }

    /**
     * The bits are laid out as follows: 0x1 to 0x1000 are the LiveData slots, 0x2000 the view
     * model, 0x4000 the activity and 0x8000 invalidateAll. Higher bits appear only on the local
     * copy inside executeBindings. The start value -1 marks everything as dirty until
     * invalidateAll replaces it with 0x8000 at the end of init.
     */
    var dirtyFlags: Long = -0x1

    /**
     * The views must be assigned before their tags are cleared and the listeners are built.
     * invalidateAll runs last, so the first bind happens only after every field used by
     * executeBindings is set.
     */
    init {
        // Clearing the tags left by mapBindings keeps them from being matched again. setRootTag
        // then links the root view to this binding.
        searchInput.setTag(null)
        emptyText.setTag(null)
        layoutHeader = idsWithNull[0] as LinearLayout
        layoutTop = idsWithNull[1] as LinearLayout
        textTitle = idsWithNull[10] as TextView
        imageIconOne = idsWithNull[11] as ImageView
        imageSearch = idsWithNull[12] as ImageView
        imageDelete = idsWithNull[13] as ImageView
        textOverview = idsWithNull[15] as TextView
        layoutSearchBar = idsWithNull[16] as LinearLayout
        textTranscript = idsWithNull[17] as TextView
        imageOverview = idsWithNull[18] as ImageView
        layoutControls = idsWithNull[19] as LinearLayout
        imageBack = idsWithNull[2] as ImageView
        layoutDimension = idsWithNull[21] as LinearLayout
        textSearchCount = idsWithNull[22] as TextView
        imageSearchUp = idsWithNull[23] as ImageView
        imageSearchDown = idsWithNull[24] as ImageView
        imageMore = idsWithNull[4] as ImageView
        layoutDummy = idsWithNull[5] as LinearLayout
        imagePlay = idsWithNull[6] as ImageView
        layoutLogin = idsWithNull[7] as LinearLayout
        textName = idsWithNull[8] as TextView
        textNumber = idsWithNull[9] as TextView
        layoutDimension.setTag(null)
        textSearchCount.setTag(null)
        imageSearchUp.setTag(null)
        imageSearchDown.setTag(null)
        textTranscript.setTag(null)
        layoutTop.setTag(null)
        textTitle.setTag(null)
        imageIconOne.setTag(null)
        imageSearch.setTag(null)
        imageDelete.setTag(null)
        textOverview.setTag(null)
        layoutSearchBar.setTag(null)
        imageOverview.setTag(null)
        layoutControls.setTag(null)
        imageBack.setTag(null)
        imageMore.setTag(null)
        layoutDummy.setTag(null)
        imagePlay.setTag(null)
        layoutLogin.setTag(null)
        textName.setTag(null)
        textNumber.setTag(null)
        callList.setTag(null)
        layoutHeader.setTag(null)
        setRootTag(root)
        // listeners
        onSearchModeClickListener = ClickListener(this, 7)
        // The numbers passed here are the sourceId values that onClick switches on. Field names
        // and attached views do not always match the action; for example, onSearchToggleListener
        // is 1 and is attached to imageBack.
        onSearchToggleListener = ClickListener(this, 1)
        onMoreOptionListener = ClickListener(this, 8)
        onSearchActionListener = ClickListener(this, 2)
        onSearchUpListener = ClickListener(this, 11)
        onCallListener = ClickListener(this, 6)
        onSearchDownListener = ClickListener(this, 12)
        onHighlightListener = ClickListener(this, 9)
        onClearListener = ClickListener(this, 3)
        onOverViewListener = ClickListener(this, 10)
        onTimelineListener = ClickListener(this, 5)
        onBackListener = ClickListener(this, 4)
        // Queues the first full bind.
        invalidateAll()
    }

    /**
     * Any remaining bit, including the activity bit, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * This assigns rather than ORs 0x8000, dropping any other pending bits. 0x8000 is included in
     * every group mask, so the next pass recomputes every group and also runs the one-time
     * listener and watcher setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8000L
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * These two ids have no binding tag in the layout. Mapping them to slots 25 and 26 makes
         * mapBindings place them where the constructor casts them to FrameLayout.
         */
        init {
            sViewsWithIds.put(R.id.fragmentKeyword, 25)
            sViewsWithIds.put(R.id.fragmentControl, 26)
        }
    }

    /**
     * The bit 0x4000 falls outside every group mask, so the pass this requests changes no views.
     * The activity is only read when a click happens.
     */
    override fun setActivity(activity: CallDetailActivity?) {
        this.activity = activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4000L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    /**
     * The bit 0x2000 is included in every group mask, so the next pass re-reads every LiveData
     * from the new view model and moves each slot's registration over to it. Passing null clears
     * all of them.
     */
    override fun setViewModel(viewModel: CallDetailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2000L
        }
        notifyPropertyChanged(20)
        requestRebind()
    }

    // writes the typed search text back into the view model
    var searchInputandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        // The current text is written into liveSearchText. That triggers slot 11, so the next pass
        // writes the text back, and the adapter skips it because it is unchanged. Without a view
        // model or that LiveData, the typed text is not stored.
        val m = TextViewBindingAdapter.getTextString(searchInput)
        val viewModel = viewModel
        if (viewModel != null) {
            val liveSearchText = viewModel.liveSearchText
            if (liveSearchText != null) {
                liveSearchText.value = m
            }
        }
    }
}
