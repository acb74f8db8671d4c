/*
 * Binds the referral screen layout to a ReferralActivity. executeBindings reads five LiveData on
 * the activity (shareMessageLive, inviteLinkLive, codeInputLive, referralCodeLive, isBusy) and
 * drives the two formatted labels, the code input, the user's own code and the apply button.
 * Observer slots 0–4 map to dirty bits 1, 2, 4, 8 and 16; setActivity sets 32 and invalidateAll
 * sets 64, and each view update checks its own mask. The code input is two-way: its text watcher
 * writes typed text into codeInputLive through codeInputAttrChanged, and changes there come back
 * through onFieldChange. The included app bar binding receives the activity, invalidation and
 * lifecycle owner, and it runs at the end of each pass.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.setting.ReferralActivity;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

import app.analytics.Analytics;
import callback.ClickListener;
import app.textutil.AppTextUtils;
import app.textutil.EditTextActions;
import app.textutil.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class ReferralBinding extends ReferralActivityBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout rootLayout;
    public final ToolbarBinding appBar;
    public final TextView myCodeView;
    public final TextView copyButton;
    public final Button shareButton;
    public final TextView referralCountView;
    public final TextView rewardView;
    public final TextView applyButton;
    public final View.OnClickListener copyClickListener;
    public final View.OnClickListener editorActionListener;
    public final View.OnClickListener applyClickListener;
    public final View.OnClickListener shareClickListener;
    public InverseBindingListener codeInputAttrChanged;
    public long dirtyFlags;

    static {
        // There are twelve views. The root (0) includes view_appbar, whose binding lands at index
        // 8. Three views that have ids but no expressions map to 9–11 so they can be handed to the
        // base class.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"view_appbar"}, new int[]{8}, new int[]{R.layout.view_appbar});
        SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        views.put(R.id.txtBenefit, 9);
        sViewsWithIds.put(R.id.tvDot1, 10);
        sViewsWithIds.put(R.id.tvDot2, 11);
    }

    public ReferralBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private ReferralBinding(DataBindingComponent component, View root, Object[] views) {
        // Five observer slots, one for each LiveData. The base class receives the input field (6)
        // and the id-only views 10, 11 and 9.
        super(component, root, 5, (EditText) views[6], (TextView) views[10], (TextView) views[11], (TextView) views[9]);
        // Inverse half of the two-way input: it reads the field's current text and stores it in
        // codeInputLive. With no activity or no LiveData the text is dropped.
        this.codeInputAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ReferralBinding.this.inputField);
                ReferralActivity activity = ReferralBinding.this.activity;
                boolean attached = activity != null;
                if (attached) {
                    androidx.lifecycle.MutableLiveData<String> inputLive = activity.codeInputLive;
                    if (inputLive != null) {
                        inputLive.setValue(text);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.inputField.setTag(null);
        CoordinatorLayout coordinator = (CoordinatorLayout) views[0];
        this.rootLayout = coordinator;
        coordinator.setTag(null);
        ToolbarBinding appBar = (ToolbarBinding) views[8];
        this.appBar = appBar;
        if (appBar != null) {
            setContainedBinding(appBar);
        }
        TextView code = (TextView) views[1];
        this.myCodeView = code;
        code.setTag(null);
        TextView copy = (TextView) views[2];
        this.copyButton = copy;
        copy.setTag(null);
        Button share = (Button) views[3];
        this.shareButton = share;
        share.setTag(null);
        TextView referralCount = (TextView) views[4];
        this.referralCountView = referralCount;
        referralCount.setTag(null);
        TextView reward = (TextView) views[5];
        this.rewardView = reward;
        reward.setTag(null);
        TextView apply = (TextView) views[7];
        this.applyButton = apply;
        apply.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids must match onClick: 1 is copy, 2 is share, 3 is the keyboard done action on
        // the input, and 4 is apply.
        this.copyClickListener = new ClickListener(this, 1);
        this.shareClickListener = new ClickListener(this, 2);
        this.editorActionListener = new ClickListener(this, 3);
        this.applyClickListener = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void onClick(int which, View view) {
        ReferralActivity activity;
        // Ids 3 and 4 both call submitInviteCode, so the done key and the apply button behave
        // alike.
        if (which != 1) {
            if (which != 2) {
                if (which != 3) {
                    if (which == 4 && (activity = this.activity) != null) {
                        activity.submitInviteCode();
                    }
                } else {
                    activity = this.activity;
                    if (activity != null) {
                        activity.submitInviteCode();
                    }
                }
            } else {
                // Share logs an analytics event, builds the referral24 message around the current
                // code and copies it to the clipboard with the referral27 title. checkNotNull
                // throws if referralCodeLive holds null at click time.
                ReferralActivity activity2 = this.activity;
                if (activity2 != null) {
                    Objects.requireNonNull(activity2);
                    Analytics.logEvent("Tapped Share Mycode Button", null);
                    String referralCode = (String) activity2.referralCodeLive.getValue();
                    Intrinsics.checkNotNull(referralCode);
                    String shareMessage = activity2.getString(R.string.referral24, referralCode);
                    Intrinsics.checkNotNullExpressionValue(shareMessage, "getString(\n            R…eMyCode.value!!\n        )");
                    String shareTitle = activity2.getString(R.string.referral27);
                    Intrinsics.checkNotNullExpressionValue(shareTitle, "getString(R.string.referral27)");
                    AppTextUtils.copyToClipboard(shareMessage, shareTitle);
                }
            }
        } else {
            // Copy logs its own event and puts the bare code on the clipboard with the referral18
            // title. As with share, a null code throws.
            ReferralActivity activity3 = this.activity;
            if (activity3 != null) {
                Objects.requireNonNull(activity3);
                Analytics.logEvent("Tapped Copy MyCode Button", null);
                String referralCode2 = (String) activity3.referralCodeLive.getValue();
                Intrinsics.checkNotNull(referralCode2);
                String inviteTitle = activity3.getString(R.string.referral18);
                Intrinsics.checkNotNullExpressionValue(inviteTitle, "getString(R.string.referral18)");
                AppTextUtils.copyToClipboard(referralCode2, inviteTitle);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        String shareMessageText;
        String inviteLinkText;
        String codeText;
        String myCodeText;
        boolean busy;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReferralActivity data = this.activity;
        // These defaults hold for every branch whose mask is clear; the matching view updates
        // below are skipped then, so the defaults are never shown.
        int applyVisibility = 0;
        String shareMessage = null;
        int applyEnabledColor = 0;
        String inviteLink = null;
        String codeInput = null;
        String myCode = null;
        boolean hasInvite = false;
        boolean applyEnabled = false;
        boolean clickable = false;
        if ((127 & dirty) != 0) {
            androidx.lifecycle.MutableLiveData<String> shareMessageLive = null;
            // Mask 97 is shareMessageLive, the activity or a full invalidation. The referral10
            // format is filled with the value, even a null one, and the result goes to
            // referralCountView.
            if ((dirty & 97) != 0) {
                shareMessageLive = data != null ? data.shareMessageLive : null;
                updateLiveDataRegistration(0, shareMessageLive);
                if (shareMessageLive == null) {
                    shareMessageText = null;
                } else {
                    shareMessageText = shareMessageLive.getValue();
                }
                Resources resources = this.referralCountView.getResources();
                shareMessage = resources.getString(R.string.referral10, shareMessageText);
            }
            androidx.lifecycle.MutableLiveData<String> inviteLinkLive = null;
            // Mask 98 works the same way, filling referral11 with inviteLinkLive's value for
            // rewardView.
            if ((dirty & 98) != 0) {
                if (data != null) {
                    inviteLinkLive = data.inviteLinkLive;
                }
                updateLiveDataRegistration(1, inviteLinkLive);
                if (inviteLinkLive == null) {
                    inviteLinkText = null;
                } else {
                    inviteLinkText = inviteLinkLive.getValue();
                }
                Resources resources2 = this.rewardView.getResources();
                inviteLink = resources2.getString(R.string.referral11, inviteLinkText);
            }
            androidx.lifecycle.MutableLiveData<String> codeLive = null;
            if ((dirty & 100) != 0) {
                if (data != null) {
                    codeLive = data.codeInputLive;
                }
                updateLiveDataRegistration(2, codeLive);
                if (codeLive == null) {
                    codeText = null;
                } else {
                    codeText = codeLive.getValue();
                }
                // the apply button only becomes active for a six-character code
                hasInvite = (codeText == null ? 0 : codeText.length()) == 6;
                if ((dirty & 100) != 0) {
                    dirty |= hasInvite ? 256L : 128L;
                }
                applyEnabledColor = ViewDataBinding.getColorFromResource(this.applyButton, hasInvite ? R.color.grayscale_2_sg_2_200 : R.color.grayscale_sg_1_700);
                codeInput = codeText;
            }
            androidx.lifecycle.MutableLiveData<String> myCodeLive = null;
            if ((dirty & 104) != 0) {
                if (data != null) {
                    myCodeLive = data.referralCodeLive;
                }
                updateLiveDataRegistration(3, myCodeLive);
                if (myCodeLive == null) {
                    myCodeText = null;
                } else {
                    myCodeText = myCodeLive.getValue();
                }
                myCode = myCodeText;
            }
            if ((dirty & 112) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> isBusyLive = null;
                if (data != null) {
                    isBusyLive = data.isBusy;
                }
                updateLiveDataRegistration(4, isBusyLive);
                // A null isBusy unboxes to false, so the field stays enabled and the button stays
                // visible.
                busy = ViewDataBinding.safeUnbox(isBusyLive == null ? null : isBusyLive.getValue());
                if ((dirty & 112) != 0) {
                    dirty |= busy ? 1024L : 512L;
                }
                applyEnabled = ViewDataBinding.safeUnbox(!busy);
                // While busy, the input is disabled and the apply button is hidden with 8 (GONE);
                // otherwise the input is enabled and the button shown with 0.
                applyVisibility = busy ? 8 : 0;
            }
            // clickable stays false when mask 100 was not dirty, but the apply button reads it
            // only under that same mask.
            clickable = hasInvite;
        }
        if ((dirty & 112) != 0) {
            this.inputField.setEnabled(applyEnabled);
            this.applyButton.setVisibility(applyVisibility);
        }
        if ((dirty & 100) != 0) {
            // The text typed by the user comes back here through codeInputLive.
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so the round trip stops.
            TextViewBindingAdapter.setText(this.inputField, codeInput);
            this.applyButton.setEnabled(clickable);
            // setBackgroundTintList needs API 21, so older devices keep the layout's own
            // background.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.applyButton.setBackgroundTintList(ColorStateList.valueOf(applyEnabledColor));
            }
        }
        // Bit 64 is set only by invalidateAll, or by the initial -1, and does one-time wiring.
        // This covers the stroke and toolbar colors, status bar padding, the done action routed to
        // id 3, the text watcher that calls codeInputAttrChanged, and the three button listeners.
        if ((dirty & 64) != 0) {
            EditText item = this.inputField;
            int colorResId2 = ViewDataBinding.getColorFromResource(item, R.color.grayscale_sg_1_500);
            ViewExtensions.setStrokeColor(item, colorResId2);
            EditTextActions.setDoneAction(item, this.editorActionListener);
            TextViewBindingAdapter.setTextWatcher(item, null, null, null, this.codeInputAttrChanged);
            CoordinatorLayout item2 = this.rootLayout;
            int colorResId3 = ViewDataBinding.getColorFromResource(item2, R.color.grayscale_sg_1_100);
            ViewExtensions.setToolbarColor(item2, colorResId3);
            ViewExtensions.applyStatusBarPadding(item2);
            this.copyButton.setOnClickListener(this.copyClickListener);
            TextView item3 = this.copyButton;
            int colorResId4 = ViewDataBinding.getColorFromResource(item3, R.color.primary_sb_600);
            ViewExtensions.setStrokeColor(item3, colorResId4);
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.applyButton.setOnClickListener(this.applyClickListener);
        }
        // Mask 96 is a new activity or a full invalidation; the app bar is given the same
        // activity.
        if ((96 & dirty) != 0) {
            this.appBar.setActivity(data);
        }
        if ((104 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.myCodeView, myCode);
        }
        if ((97 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.referralCountView, shareMessage);
        }
        if ((98 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.rewardView, inviteLink);
        }
        // The included app bar runs its own pending bindings after this layout's views are
        // updated.
        executeBindingsOn(this.appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the app bar counts too, so this can return true even when this binding's
        // own flags are clear.
        return this.appBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every view mask. Invalidating the app bar too means both redraw on
            // the next pass.
            this.dirtyFlags = 64L;
        }
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int flag) {
        // Slots 0–4 map to bits 1, 2, 4, 8 and 16 (shareMessageLive, inviteLinkLive,
        // codeInputLive, referralCodeLive, isBusy). Only flag 0 marks anything; other slots or
        // flags return false.
        boolean handled = false;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return false;
                        }
                        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                        if (flag == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16L;
                                handled = true;
                            }
                        }
                    } else {
                        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                        if (flag == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8L;
                                handled = true;
                            }
                        }
                    }
                } else {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                    if (flag == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                            handled = true;
                        }
                    }
                }
            } else {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (flag == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        handled = true;
                    }
                }
            }
        } else {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            if (flag == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    handled = true;
                }
            }
        }
        return handled;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The app bar gets the same owner, so its LiveData observers follow this screen's
        // lifecycle.
        this.appBar.setLifecycleOwner(owner);
    }

    @Override
    public void setActivity(ReferralActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 32 is in every mask from 96 up, so a new activity refreshes every label and
            // re-registers all five LiveData.
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
