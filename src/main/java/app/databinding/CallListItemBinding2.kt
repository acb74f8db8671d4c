/*
 * Binds one call-list row to a CallViewData item, a CallListViewModel and a selected flag, and
 * routes the row's taps back to that model. The setters and the two observed LiveData values
 * (callSummaryVisible and selectMode) only OR bits into mDirtyFlags under a lock and request a
 * rebind. Later, executeBindings swaps the flags out, derives every visibility, text and color
 * from the current state, and touches only the views whose inputs changed. Eleven ClickListener
 * instances each carry a number, and onClick switches on that number, reading callInfo and
 * callListViewModel at tap time. Listeners are attached only during a full rebind.
 */
package app.databinding

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.BR
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.common.TagGroup
import ai.prirolix.switch_android.ui.home.tab1.CallListViewModel
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics as AnalyticsTracker
import com.redbible.baseview.BaseDataBindingActivity
import callback.ClickListener
import app.model2.CallType.CallTypeColor
import app.model3.CallViewData
import app.model3.Contact
import app.model4.Call2
import app.textutil.AppTextUtils
import app.textutil.AppTextUtils.parseDate
import app.textutil.DateFormats
import app.textutil.formatDateWeek
import app.textutil.setOnClickListenerWrapped
import app.textutil.setOnLongClickListenerWrapped
import ui.note.BottomNoteFragment
import com.segment.analytics.Properties
import ui.PlanDialogs
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The superclass receives views from fixed slots of the mapped bindings array. It also receives 2
 * as the count of locally observed fields, matching registration ids 0 and 1 used by
 * executeBindings and onFieldChange.
 */
class CallListItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CallListItemBinding(
    bindingComponent,
    root,
    2,
    bindings[15] as LinearLayout,
    bindings[11] as TagGroup,
    bindings[13] as TextView,
    bindings[10] as TextView,
    bindings[1] as TextView
), ClickListener.ClickHandler {

    // Dirty flag bits: 0x1 showSummary, 0x2 loading, 0x4 callInfo, 0x8 view model, 0x10 selected, 0x20 rebind all.
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Views held here come from slots 0, 2 to 9, 12 and 14 of the bindings array; slots 1, 10, 11,
     * 13 and 15 go to the superclass instead.
     */
    @JvmField
    val rootLayout: ConstraintLayout
    @JvmField
    val durationText3: TextView
    @JvmField
    val divider: View
    @JvmField
    val callTypeIcon: ImageView
    @JvmField
    val noteIcon: ImageView
    @JvmField
    val shareIcon: ImageView
    @JvmField
    val partnerNameText: TextView
    @JvmField
    val deleteIcon: ImageView
    @JvmField
    val directionIcon: ImageView
    @JvmField
    val missedIcon: ImageView
    @JvmField
    val tagIcon: ImageView
    /**
     * Each listener forwards to onClick with its own number, and that number, not the field name,
     * picks the branch. For example, directionClickListener carries 9, which runs the
     * subscription-dialog branch, and it is attached to tagIcon.
     */
    @JvmField
    val noteClickListener: View.OnClickListener
    @JvmField
    val callbackListener: View.OnClickListener
    @JvmField
    val tagGroupLongClickListener: View.OnClickListener
    @JvmField
    val shareClickListener: View.OnClickListener
    @JvmField
    val rootClickListener: View.OnClickListener
    @JvmField
    val deleteClickListener: View.OnClickListener
    @JvmField
    val rootLongClickListener: View.OnClickListener
    @JvmField
    val directionClickListener: View.OnClickListener
    @JvmField
    val missedClickListener: View.OnClickListener
    @JvmField
    val partnerClickListener: View.OnClickListener
    @JvmField
    val tagIconClickListener: View.OnClickListener

    /**
     * Maps the inflated tree into 16 slots. sViewsWithIds places the view with id layoutContact in
     * slot 15.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds)
    )

    /**
     * Clears the tags that mapBindings relied on and creates the listeners. It ends with
     * invalidateAll so the first executeBindings does a full pass, which is also the only pass
     * that attaches the listeners.
     */
    init {
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        durationText3 = bindings[12] as TextView
        durationText3.setTag(null)
        divider = bindings[14] as View
        divider.setTag(null)
        callTypeIcon = bindings[2] as ImageView
        callTypeIcon.setTag(null)
        noteIcon = bindings[3] as ImageView
        noteIcon.setTag(null)
        shareIcon = bindings[4] as ImageView
        shareIcon.setTag(null)
        partnerNameText = bindings[5] as TextView
        partnerNameText.setTag(null)
        deleteIcon = bindings[6] as ImageView
        deleteIcon.setTag(null)
        directionIcon = bindings[7] as ImageView
        directionIcon.setTag(null)
        missedIcon = bindings[8] as ImageView
        missedIcon.setTag(null)
        tagIcon = bindings[9] as ImageView
        tagIcon.setTag(null)
        tagGroup.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        durationText.setTag(null)
        setRootTag(root)
        // listeners
        noteClickListener = ClickListener(this, 8)
        callbackListener = ClickListener(this, 4)
        tagGroupLongClickListener = ClickListener(this, 11)
        shareClickListener = ClickListener(this, 5)
        rootClickListener = ClickListener(this, 1)
        deleteClickListener = ClickListener(this, 6)
        rootLongClickListener = ClickListener(this, 2)
        directionClickListener = ClickListener(this, 9)
        missedClickListener = ClickListener(this, 7)
        partnerClickListener = ClickListener(this, 3)
        tagIconClickListener = ClickListener(this, 10)
        invalidateAll()
    }

    /**
     * Handles registration id 0 (the callSummaryVisible LiveData). LiveData changes arrive with
     * BR._all, so only that id sets bit 0x1, under the same lock executeBindings uses to swap the
     * flags. Any other id returns false.
     */
    private fun onChangeCallListViewModelShowSummary(
        CallListViewModel_showSummary: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Same pattern for registration id 1 (the selectMode LiveData), setting bit 0x2.
     */
    private fun onChangeCallListViewModelLoading(
        CallListViewModel_loading: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Routes local registration ids to their handlers; unknown ids return false. A true result
     * makes the base class request a rebind.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCallListViewModelShowSummary(
                localFieldObj as MutableLiveData<Boolean>?,
                fieldId
            )
            1 -> return onChangeCallListViewModelLoading(
                localFieldObj as MutableLiveData<Boolean>?,
                fieldId
            )
        }
        return false
    }

    /**
     * Marks bit 0x10 and requests a rebind; views change only when executeBindings runs. A
     * selected-only change reaches shareIcon and noteIcon through masks 0x3a and 0x3e, the only
     * apply masks containing 0x10.
     */
    override fun setSelected(Selected: Boolean?) {
        this.selected = Selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Marks bit 0x4. Every apply mask except 0x3a and 0x2a contains 0x4, so a new item refreshes
     * all texts, colors and every visibility except shareIcon and tagIcon.
     */
    override fun setCallInfo(CallInfo: CallViewData?) {
        this.callInfo = CallInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    /**
     * Marks bit 0x8. A new model makes executeBindings re-register both LiveData observations, and
     * refreshes every view whose mask contains 0x8, which leaves out only the 0x24 group (texts,
     * colors, tagGroup, divider, callTypeIcon, durationText).
     */
    override fun setCallListViewModel(CallListViewModel: CallListViewModel?) {
        this.callListViewModel = CallListViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Any set bit counts as pending, including the initial -1 and the lone 0x20 from
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so changes arriving meanwhile set fresh bits
     * for a later pass. Bits above 0x20 are set only on the local copy; they record which branch a
     * derived value took, and later stages test them to decide whether another property must be
     * read. Every mask built from the low six bits includes 0x20, so a full rebind recomputes and
     * sets everything.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val CallInfo: CallViewData? = callInfo
        val CallListViewModel: CallListViewModel? = callListViewModel
        val Selected: Boolean? = selected
        var CallInfoRawData: Call2? = null
        var CallInfoTitleBackgroundTint = 0
        var CallInfoPartnerName: String? = null
        var CallInfoRawDataTags: List<String>? = null
        var CallInfoExampleCall = false
        var CallInfoFirstInitial: String? = null
        var CallInfoRawDataSummaryString: String? = null
        var CallInfoCreatedAt: String? = null
        var CallInfoDuration = 0.0f
        var CallInfoRawDataSummary: List<String>? = null
        var uiTagsNull = false
        var uiOutbound = false
        var uiDividerVisibility = 0
        var uiCallTypeIconVisibility = 0
        var uiDurationTextVisibility = 0
        var uiPartnerNameTextColor = 0
        // Stage one runs for any change except a showSummary-only one and reads rawData once. A
        // null callInfo or rawData leaves the read properties at null, false or 0.
        if (dirtyFlags and 0x3eL != 0L) {
            if (CallInfo != null) {
                CallInfoRawData = CallInfo.rawData
            }
            // Item-only values. callTypeIcon is VISIBLE only for example calls, else GONE.
            // durationText is VISIBLE for other calls and INVISIBLE for example calls.
            if (dirtyFlags and 0x24L != 0L) {
                if (CallInfoRawData != null) {
                    CallInfoTitleBackgroundTint = CallInfoRawData.titleBackgroundTint
                    CallInfoPartnerName = CallInfoRawData.partnerName
                    CallInfoRawDataTags = CallInfoRawData.tags
                    CallInfoExampleCall = CallInfoRawData.isExampleCall
                    CallInfoFirstInitial = CallInfoRawData.firstInitial
                    CallInfoRawDataSummaryString = CallInfoRawData.summaryString
                    CallInfoCreatedAt = CallInfoRawData.createdAt
                    CallInfoDuration = CallInfoRawData.duration
                }
                if (CallInfoExampleCall) {
                    dirtyFlags = dirtyFlags or 0x8000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000000000L
                }
                // uiTagsNull later forces the tags-empty result, so null and empty tag lists both
                // hide tagGroup.
                uiTagsNull = CallInfoRawDataTags == null
                uiCallTypeIconVisibility = if (CallInfoExampleCall) 0 else 8
                val uiNotExampleCall = !CallInfoExampleCall
                if (dirtyFlags and 0x24L != 0L) {
                    if (uiTagsNull) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
                if (dirtyFlags and 0x24L != 0L) {
                    if (uiNotExampleCall) {
                        dirtyFlags = dirtyFlags or 34359738368L
                    } else {
                        dirtyFlags = dirtyFlags or 17179869184L
                    }
                }
                uiDurationTextVisibility = if (uiNotExampleCall) 0 else 4
            }
            var CallInfoCallType: CallTypeColor? = null
            if (CallInfoRawData != null) {
                CallInfoCallType = CallInfoRawData.callType
            }
            // Outbound is computed for every 0x3e change, not just item changes, because the
            // example-or-outbound test feeding noteIcon also runs on selectMode, model and
            // selected changes.
            uiOutbound = CallInfoCallType == CallTypeColor.OUTBOUND
            if (dirtyFlags and 0x3eL != 0L) {
                if (uiOutbound) {
                    dirtyFlags = dirtyFlags or 8589934592L
                } else {
                    dirtyFlags = dirtyFlags or 4294967296L
                }
            }
            if (dirtyFlags and 0x24L != 0L) {
                val uiMissing = CallInfoCallType == CallTypeColor.MISSING
                if (uiMissing) {
                    dirtyFlags = dirtyFlags or 536870912L
                } else {
                    dirtyFlags = dirtyFlags or 268435456L
                }
                // MISSING calls get secondary_sr_100; every other callType, null included, gets
                // black.
                uiPartnerNameTextColor = if (uiMissing) {
                    ViewDataBinding.getColorFromResource(partnerNameText, R.color.secondary_sr_100)
                } else {
                    ViewDataBinding.getColorFromResource(partnerNameText, R.color.black)
                }
            }
            if (dirtyFlags and 0x24L != 0L) {
                var CallInfoLast = false
                if (CallInfo != null) {
                    CallInfoLast = CallInfo.last
                }
                if (CallInfoLast) {
                    dirtyFlags = dirtyFlags or 8796093022208L
                } else {
                    dirtyFlags = dirtyFlags or 4398046511104L
                }
                // The last item hides its divider with INVISIBLE, which keeps its space; other
                // items show it.
                uiDividerVisibility = if (CallInfoLast) 4 else 0
            }
        }
        var CallListViewModelShowSummaryValue = false
        var CallListViewModelLoadingValue = false
        var uiNotLoading = false
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x2dL != 0L) {
                var CallListViewModelShowSummary: LiveData<Boolean>? = null
                if (CallListViewModel != null) {
                    CallListViewModelShowSummary = CallListViewModel.callSummaryVisible
                }
                // Registers callSummaryVisible under id 0, replacing any earlier LiveData, so its
                // later changes come back through onFieldChange as bit 0x1. A null model or null
                // value unboxes to false.
                updateLiveDataRegistration(0, CallListViewModelShowSummary)
                CallListViewModelShowSummaryValue =
                    ViewDataBinding.safeUnbox(CallListViewModelShowSummary?.value)
                if (CallListViewModelShowSummaryValue) {
                    dirtyFlags = dirtyFlags or 0x2000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000000L
                }
            }
            if (dirtyFlags and 0x3eL != 0L) {
                var CallListViewModelLoading: LiveData<Boolean>? = null
                if (CallListViewModel != null) {
                    CallListViewModelLoading = CallListViewModel.selectMode
                }
                // selectMode is registered under id 1, and its value is held in
                // CallListViewModelLoadingValue from here on. A true value means select mode is
                // on.
                updateLiveDataRegistration(1, CallListViewModelLoading)
                CallListViewModelLoadingValue = ViewDataBinding.safeUnbox(CallListViewModelLoading?.value)
                // Marker 0x800000 (select mode on) is the only case in which the selected value
                // gets read further down.
                if (dirtyFlags and 0x80000000003aL != 0L) {
                    if (CallListViewModelLoadingValue) {
                        dirtyFlags = dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400000L
                    }
                }
                if (dirtyFlags and 0x2eL != 0L) {
                    if (CallListViewModelLoadingValue) {
                        dirtyFlags = dirtyFlags or 33554432L
                    } else {
                        dirtyFlags = dirtyFlags or 16777216L
                    }
                }
                if (dirtyFlags and 0x2eL != 0L) {
                    // With select mode off, markers 0x80 and 0x800 request reading nameEmpty and
                    // shared, and 0x20000000000 requests deletable. With it on, those values stay
                    // false.
                    uiNotLoading = !CallListViewModelLoadingValue
                    if (uiNotLoading) {
                        dirtyFlags = dirtyFlags or 0x80L or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L or 0x400L
                    }
                    if (dirtyFlags and 0x2aL != 0L) {
                        if (uiNotLoading) {
                            dirtyFlags = dirtyFlags or 0x20000000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x10000000000L
                        }
                    }
                }
            }
        }
        var uiSummaryNotNull = false
        var CallInfoRawDataShared = false
        var CallInfoRawDataNameEmpty = false
        // Stage three reads item properties whose need depends on earlier markers. rawData is
        // fetched again here because stage one is skipped for a showSummary-only change.
        if (dirtyFlags and 0x2101000880L != 0L) {
            if (CallInfo != null) {
                CallInfoRawData = CallInfo.rawData
            }
            // isExampleCall is re-read when the call is not outbound (0x100000000) or select mode
            // is off (0x1000000). This lets a selected-, model- or selectMode-only pass, which
            // skips the item block, still see the real value. In the remaining cases, the test it
            // feeds is already true regardless.
            if (dirtyFlags and 0x101000000L != 0L) {
                if (CallInfoRawData != null) {
                    CallInfoExampleCall = CallInfoRawData.isExampleCall
                }
                if (dirtyFlags and 0x24L != 0L) {
                    if (CallInfoExampleCall) {
                        dirtyFlags = dirtyFlags or 0x8000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000000000L
                    }
                }
            }
            // summary is read only when showSummary is true (0x2000000000).
            if (dirtyFlags and 0x2000000000L != 0L) {
                if (CallInfoRawData != null) {
                    CallInfoRawDataSummary = CallInfoRawData.summary
                }
                uiSummaryNotNull = CallInfoRawDataSummary != null
            }
            if (dirtyFlags and 0x800L != 0L && CallInfoRawData != null) {
                CallInfoRawDataShared = CallInfoRawData.shared
            }
            if (dirtyFlags and 0x80L != 0L && CallInfoRawData != null) {
                CallInfoRawDataNameEmpty = CallInfoRawData.nameEmpty
            }
        }
        var SelectedValue = false
        if (dirtyFlags and 0x800000L != 0L) {
            SelectedValue = ViewDataBinding.safeUnbox(Selected)
        }
        var CallListViewModelIsLoading = false
        if (dirtyFlags and 0x20000000000L != 0L && CallListViewModel != null) {
            CallListViewModelIsLoading = CallListViewModel.deletable
        }
        var CallInfoRawDataTagsEmpty = false
        // Emptiness is checked only for non-null tags (marker 0x4000).
        if (dirtyFlags and 0x4000L != 0L && CallInfoRawDataTags != null) {
            CallInfoRawDataTagsEmpty = CallInfoRawDataTags.isEmpty()
        }
        var uiDeleteIconVisibility = 0
        var uiMissedIconVisibility = 0
        var uiDirectionIconVisibility = 0
        // With select mode on, nameEmpty and shared are forced false. deleteIcon is VISIBLE only
        // for a nameEmpty call outside select mode, else GONE. directionIcon is VISIBLE only for a
        // shared call outside select mode, else INVISIBLE. missedIcon is GONE in select mode or
        // for an example call, else VISIBLE.
        if (dirtyFlags and 0x2eL != 0L) {
            if (!uiNotLoading) {
                CallInfoRawDataNameEmpty = false
            }
            if (!uiNotLoading) {
                CallInfoRawDataShared = false
            }
            val uiLoadingOrExampleCall = if (CallListViewModelLoadingValue) true else CallInfoExampleCall
            if (CallInfoRawDataNameEmpty) {
                dirtyFlags = dirtyFlags or 2097152L
            } else {
                dirtyFlags = dirtyFlags or 1048576L
            }
            if (dirtyFlags and 0x2eL != 0L) {
                if (CallInfoRawDataShared) {
                    dirtyFlags = dirtyFlags or 35184372088832L
                } else {
                    dirtyFlags = dirtyFlags or 17592186044416L
                }
            }
            if (dirtyFlags and 0x2eL != 0L) {
                if (uiLoadingOrExampleCall) {
                    dirtyFlags = dirtyFlags or 134217728L
                } else {
                    dirtyFlags = dirtyFlags or 67108864L
                }
            }
            uiDeleteIconVisibility = if (CallInfoRawDataNameEmpty) 0 else 8
            uiMissedIconVisibility = if (uiLoadingOrExampleCall) 8 else 0
            uiDirectionIconVisibility = if (CallInfoRawDataShared) 0 else 4
        }
        var uiTagGroupVisibility = 0
        // Example: null tags set uiTagsNull, which forces the empty result, and an empty list is
        // empty, so both give GONE; a one-element list gives VISIBLE.
        if (dirtyFlags and 0x24L != 0L) {
            if (uiTagsNull) {
                CallInfoRawDataTagsEmpty = true
            }
            if (CallInfoRawDataTagsEmpty) {
                dirtyFlags = dirtyFlags or 131072L
            } else {
                dirtyFlags = dirtyFlags or 65536L
            }
            uiTagGroupVisibility = if (CallInfoRawDataTagsEmpty) 8 else 0
        }
        var uiShareIconVisibility = 0
        if (dirtyFlags and 0x3aL != 0L) {
            // shareIcon is VISIBLE only when select mode is on and selected unboxes to true; a
            // null selected counts as false. Example: select mode on with selected true gives
            // VISIBLE, while select mode off gives GONE whatever selected holds.
            val uiLoadingAndSelected = if (CallListViewModelLoadingValue) SelectedValue else false
            if (uiLoadingAndSelected) {
                dirtyFlags = dirtyFlags or 8192L
            } else {
                dirtyFlags = dirtyFlags or 4096L
            }
            uiShareIconVisibility = if (uiLoadingAndSelected) 0 else 8
        }
        if (dirtyFlags and 0x3eL != 0L) {
            // from here on the flag means "example call or outbound call"
            if (uiOutbound) {
                CallInfoExampleCall = true
            }
            if (CallInfoExampleCall) {
                dirtyFlags = dirtyFlags or 0x800000000000L
            } else {
                dirtyFlags = dirtyFlags or 0x400000000000L
            }
        } else {
            CallInfoExampleCall = false
        }
        // The summary is shown only when showSummary is true and summary is non-null;
        // non-emptiness is checked next, through marker 0x80000.
        if (dirtyFlags and 0x2dL != 0L) {
            if (!CallListViewModelShowSummaryValue) {
                uiSummaryNotNull = false
            }
            if (uiSummaryNotNull) {
                dirtyFlags = dirtyFlags or 0x80000L
            } else {
                dirtyFlags = dirtyFlags or 0x40000L
            }
        } else {
            uiSummaryNotNull = false
        }
        var uiTagIconVisibility = 0
        // tagIcon is VISIBLE only when loading is false and the view model's deletable is true; a
        // true loading value forces it GONE.
        if (dirtyFlags and 0x2aL != 0L) {
            if (!uiNotLoading) {
                CallListViewModelIsLoading = false
            }
            if (CallListViewModelIsLoading) {
                dirtyFlags = dirtyFlags or 2147483648L
            } else {
                dirtyFlags = dirtyFlags or 1073741824L
            }
            uiTagIconVisibility = if (!CallListViewModelIsLoading) 8 else 0
        }
        var uiSummaryNotEmpty = false
        if (dirtyFlags and 0x80000L != 0L) {
            if (CallInfo != null) {
                CallInfoRawData = CallInfo.rawData
            }
            if (CallInfoRawData != null) {
                CallInfoRawDataSummary = CallInfoRawData.summary
            }
            uiSummaryNotEmpty = !(if (CallInfoRawDataSummary != null) CallInfoRawDataSummary.isEmpty() else false)
        }
        var uiNotSelected = false
        // Runs only when example-or-outbound is true. Outside select mode, selected is ignored and
        // uiNotSelected becomes true; in select mode it is the negation of selected.
        if (dirtyFlags and 0x800000000000L != 0L) {
            if (!CallListViewModelLoadingValue) {
                SelectedValue = false
            }
            if (dirtyFlags and 0x3aL != 0L) {
                if (SelectedValue) {
                    dirtyFlags = dirtyFlags or 8192L
                } else {
                    dirtyFlags = dirtyFlags or 4096L
                }
            }
            uiNotSelected = !SelectedValue
        }
        var uiSubtitleTextVisibility = 0
        // Example: showSummary true with an empty summary list gives uiSummaryNotEmpty false and
        // subtitleText GONE. showSummary false hides it whatever summary holds.
        if (dirtyFlags and 0x2dL != 0L) {
            if (!uiSummaryNotNull) {
                uiSummaryNotEmpty = false
            }
            if (uiSummaryNotEmpty) {
                dirtyFlags = dirtyFlags or 512L
            } else {
                dirtyFlags = dirtyFlags or 256L
            }
            uiSubtitleTextVisibility = if (!uiSummaryNotEmpty) 8 else 0
        }
        var uiNoteIconVisibility = 0
        // noteIcon is VISIBLE only for example or outbound calls that are not selected in select
        // mode, otherwise GONE. Example: a call that is neither example nor outbound always hides
        // it, and an outbound call in select mode hides it once selected.
        if (dirtyFlags and 0x3eL != 0L) {
            if (!CallInfoExampleCall) {
                uiNotSelected = false
            }
            if (uiNotSelected) {
                dirtyFlags = dirtyFlags or 562949953421312L
            } else {
                dirtyFlags = dirtyFlags or 281474976710656L
            }
            uiNoteIconVisibility = if (uiNotSelected) 0 else 8
        }
        // Attached only when bit 0x20 is set, which invalidateAll does. The listeners never need
        // replacing, since each resolves callInfo and the model at tap time. Branch numbers follow
        // the listener, not the view: missedIcon runs branch 8 (notes) and durationText runs
        // branch 3 (contact).
        if (dirtyFlags and 0x20L != 0L) {
            rootLayout.setOnClickListenerWrapped(rootClickListener)
            rootLayout.setOnLongClickListenerWrapped(rootLongClickListener)
            callTypeIcon.setOnClickListenerWrapped(callbackListener)
            shareIcon.setOnClickListener(shareClickListener)
            deleteIcon.setOnClickListener(deleteClickListener)
            directionIcon.setOnClickListenerWrapped(missedClickListener)
            missedIcon.setOnClickListenerWrapped(noteClickListener)
            tagIcon.setOnClickListenerWrapped(directionClickListener)
            tagGroup.setOnClickListenerWrapped(tagIconClickListener)
            tagGroup.setOnLongClickListenerWrapped(tagGroupLongClickListener)
            durationText.setOnClickListenerWrapped(partnerClickListener)
        }
        if (dirtyFlags and 0x24L != 0L) {
            // The duration is truncated to whole seconds, and the hours pair is left out under one
            // hour. Example: 3725.9 becomes 3725, giving hours 1, minutes 2, seconds 5 and three
            // number-unit pairs. 125 gives minutes 2 and seconds 5 as two pairs, and 0 gives two
            // zero pairs.
            val durationSeconds = CallInfoDuration.toLong()
            val hours = durationSeconds / 3600L
            val minutes = durationSeconds % 3600L / 60L
            val seconds = durationSeconds % 60L
            val durationString = if (hours > 0L) {
                String.format(
                    "%d%s %d%s %d%s",
                    hours,
                    MyApplication.getStringResource(R.string.hours),
                    minutes,
                    MyApplication.getStringResource(R.string.min),
                    seconds,
                    MyApplication.getStringResource(R.string.sec)
                )
            } else {
                String.format(
                    "%d%s %d%s",
                    minutes,
                    MyApplication.getStringResource(R.string.min),
                    seconds,
                    MyApplication.getStringResource(R.string.sec)
                )
            }
            durationText3.setText(durationString)
            divider.setVisibility(uiDividerVisibility)
            callTypeIcon.setVisibility(uiCallTypeIconVisibility)
            TextViewBindingAdapter.setText(partnerNameText, CallInfoPartnerName)
            partnerNameText.setTextColor(uiPartnerNameTextColor)
            tagGroup.setVisibility(uiTagGroupVisibility)
            // A null createdAt shows an empty title; otherwise the value is parsed and formatted
            // with DateFormats.timeFormat.
            val createdAtString = if (CallInfoCreatedAt == null) {
                ""
            } else {
                DateFormats.timeFormat.format(CallInfoCreatedAt.parseDate())
            }
            titleText.setText(createdAtString)
            TextViewBindingAdapter.setText(subtitleText, CallInfoRawDataSummaryString)
            // durationText shows firstInitial rather than a duration. It is tinted with
            // titleBackgroundTint only on API 21 and later.
            TextViewBindingAdapter.setText(durationText, CallInfoFirstInitial)
            durationText.setVisibility(uiDurationTextVisibility)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                durationText.setBackgroundTintList(
                        ColorStateList.valueOf(CallInfoTitleBackgroundTint)
                )
            }
        }
        // Each view below is set only under the same mask its value was computed under, so no view
        // receives an uncomputed default.
        if (dirtyFlags and 0x3eL != 0L) {
            noteIcon.setVisibility(uiNoteIconVisibility)
        }
        if (dirtyFlags and 0x3aL != 0L) {
            shareIcon.setVisibility(uiShareIconVisibility)
        }
        if (dirtyFlags and 0x2eL != 0L) {
            deleteIcon.setVisibility(uiDeleteIconVisibility)
            directionIcon.setVisibility(uiDirectionIconVisibility)
            missedIcon.setVisibility(uiMissedIconVisibility)
        }
        if (dirtyFlags and 0x2aL != 0L) {
            tagIcon.setVisibility(uiTagIconVisibility)
        }
        if (dirtyFlags and 0x2dL != 0L) {
            subtitleText.setVisibility(uiSubtitleTextVisibility)
        }
    }

    /**
     * Overwrites rather than ORs, since 0x20 alone is in every low-bit mask and so stands for all
     * inputs.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        super.requestRebind()
    }

    /**
     * Reads callInfo and the model at tap time, and every branch does nothing when either is null.
     * The branch number comes from whichever ClickListener fired.
     */
    override fun onClick(i: Int, view: View) {
        val CallInfo: CallViewData? = callInfo
        val CallListViewModel: CallListViewModel? = callListViewModel
        when (i) {
            1 -> {
                if (CallListViewModel != null && CallInfo != null) {
                    CallListViewModel.openCallDetail(view, CallInfo.rawData)
                }
            }
            2 -> {
                if (CallListViewModel != null && CallInfo != null) {
                    CallListViewModel.onItemLongClick(view, CallInfo.rawData)
                }
            }
            // Branches 3 and 4 do the same thing: both call onContactClick.
            3 -> {
                if (CallListViewModel != null && CallInfo != null) {
                    CallListViewModel.onContactClick(view, CallInfo.rawData)
                }
            }
            4 -> {
                if (CallListViewModel != null && CallInfo != null) {
                    CallListViewModel.onContactClick(view, CallInfo.rawData)
                }
            }
            // Toggles selection with no select-mode check.
            5 -> {
                if (CallListViewModel != null && CallInfo != null) {
                    val callRaw = CallInfo.rawData
                    CallListViewModel.toggleSelection(callRaw)
                }
            }
            // In select mode a tap toggles selection. Otherwise, a call with no saved name opens
            // the contact screen for partnerNumber, and a named call opens its detail. A null
            // selectMode value counts as off.
            6 -> {
                if (CallListViewModel != null && CallInfo != null) {
                    val callRaw = CallInfo.rawData
                    if (CallListViewModel.selectMode.value == true) {
                        CallListViewModel.toggleSelection(callRaw)
                    } else if (callRaw.nameEmpty) {
                        ActivityNavigator(view.context, null)
                                .toContact(Contact(phoneNumber = callRaw.partnerNumber))
                                .start()
                    } else {
                        CallListViewModel.openCallDetail(view, callRaw)
                    }
                }
            }
            // Tracks the share event with id, createdAt run through formatDateWeek (null if it
            // does not parse), direction and duration. It then opens a system chooser sending
            // sharedUrl as plain text. Unlike branches 6, 8 and 9, it ignores select mode.
            7 -> {
                if (CallListViewModel != null && CallInfo != null) {
                    val callRaw = CallInfo.rawData
                    val properties = Properties()
                    properties.put("cid", callRaw.id)
                    properties.put(
                        "createdAt",
                        callRaw.createdAt.parseDate()?.formatDateWeek()
                    )
                    properties.put("direction", callRaw.direction)
                    properties.put("duration", callRaw.duration)
                    properties.put("location", "list")
                    AnalyticsTracker.track("Share Copy URL", properties)
                    val context = view.context
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType("text/plain")
                    intent.putExtra("android.intent.extra.TEXT", callRaw.sharedUrl)
                    context.startActivity(
                        Intent.createChooser(intent, MyApplication.getStringResource(R.string.doShareLink))
                    )
                }
            }
            // The event is tracked before the select-mode check, so it fires even when the tap
            // only toggles selection. Outside select mode, calls without tags open the call
            // screen, and tagged calls open BottomNoteFragment with the call serialized under the
            // key data. The view's context must be a BaseDataBindingActivity, or the cast throws.
            8 -> {
                if (CallListViewModel != null && CallInfo != null) {
                    val callRaw = CallInfo.rawData
                    val eventName = "Tapped Note Button in " + CallListViewModel.screenName
                    val properties = Properties()
                    properties.put("callId", callRaw.id)
                    properties.put("remoteNumber", callRaw.partnerNumber)
                    AnalyticsTracker.track(eventName, properties)
                    if (CallListViewModel.selectMode.value == true) {
                        CallListViewModel.toggleSelection(callRaw)
                    } else {
                        val tags = callRaw.tags
                        if (tags == null || tags.isEmpty()) {
                            ActivityNavigator(view.context, null).toCall(callRaw).start()
                        } else {
                            val bottomNoteFragment = BottomNoteFragment()
                            val bundle = Bundle()
                            bundle.putSerializable("data", callRaw)
                            bottomNoteFragment.setArguments(bundle)
                            bottomNoteFragment.show(
                                (view.context as BaseDataBindingActivity<*>).supportFragmentManager
                            )
                        }
                    }
                }
            }
            // In select mode this toggles selection. Otherwise it tracks an outbound-call event
            // and shows the subscription dialog with the locally formatted partner number, which
            // needs the same activity context as branch 8.
            9 -> {
                if (CallListViewModel != null && CallInfo != null) {
                    val callRaw = CallInfo.rawData
                    if (CallListViewModel.selectMode.value == true) {
                        CallListViewModel.toggleSelection(callRaw)
                    } else {
                        val eventName = "Outbound call in " + CallListViewModel.screenName
                        val properties = Properties()
                        properties.put("to", callRaw.partnerNumber)
                        AnalyticsTracker.track(eventName, properties)
                        val phoneNumber = AppTextUtils.formatPhoneNumberLocal(callRaw.partnerNumber)
                        PlanDialogs.showSubscriptionDialog(
                            phoneNumber,
                            view.context as BaseDataBindingActivity<*>
                        )
                    }
                }
            }
            // Branches 10 and 11 repeat 1 and 2 for the tag group, so tapping or long-pressing it
            // acts like the row itself.
            10 -> {
                if (CallListViewModel != null && CallInfo != null) {
                    CallListViewModel.openCallDetail(view, CallInfo.rawData)
                }
            }
            11 -> {
                if (CallListViewModel != null && CallInfo != null) {
                    CallListViewModel.onItemLongClick(view, CallInfo.rawData)
                }
            }
        }
    }

    companion object {

        /**
         * mapBindings uses this to put the view with id layoutContact into slot 15, which the
         * superclass receives as its LinearLayout.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layoutContact, 15)
        }
    }
}
