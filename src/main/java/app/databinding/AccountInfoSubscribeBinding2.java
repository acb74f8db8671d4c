/*
 * Binds an account billing screen to AccountInfoSubscribeActivity. Eight of the activity's
 * LiveData values drive the visibility and text of the card, plan, status, notice, subtitle and
 * footer views, and taps on the card row and the unsubscribe row call back into the activity. Each
 * observed LiveData change sets one bit in mDirtyFlags through onFieldChange, setActivity sets the
 * activity bit and invalidateAll sets the full-rebind bit, and each of these leads to a rebind.
 * executeBindings takes and clears the flags under the lock, then re-reads and re-registers only
 * the values whose masks are hit, writes only the affected views and finally runs the included app
 * bar binding. The constructor ends in invalidateAll, so the first pass also installs the click
 * listeners and the toolbar styling.
 */
package app.databinding;

import app.textutil.ActionConsumer;
import app.callbacks.RxActionConsumer;
import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoSubscribeActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeConfirmActivity;

import app.analytics.Analytics;
import callback.ClickListener;
import app.callactions.CallDetailConsumer;
import ui.DialogHolder;
import app.textutil.ViewExtensions;
import app.prefs.PrefKey;
import app.prefs.UserPrefs;
import app.data.UserRepository;
import repository.RepositoryFunction;
import repository.ResultMapper;
import app.billing.dialog.AccountInfoSubscribeConsumer;
import app.ui.utils.UiUtils;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.segment.analytics.Properties;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;

public class AccountInfoSubscribeBinding2 extends AccountInfoSubscribeBinding implements ClickListener.ClickHandler {

    /**
     * Thirteen binding slots. The root (slot 0) includes the view_appbar layout, whose binding
     * lands in slot 12 and becomes appBarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    static {
        sIncludes.setIncludes(0,
            new String[] {"view_appbar"},
            new int[] {12},
            new int[] {R.layout.view_appbar});
    }
    /**
     * Bit layout: 0x1 cardError, 0x2 hasCard, 0x4 notice, 0x8 isSubscribed, 0x10 cardSummary, 0x20
     * hideSubtitle, 0x40 footer, 0x80 showCard, 0x100 activity, 0x200 rebind all. Each mask in executeBindings()
     * ORs a value's bit with 0x300, so a new activity or a full rebind refreshes everything.
     */
    public long mDirtyFlags = -1L;
    // views
    public final CoordinatorLayout root;
    /**
     * The included toolbar binding receives the activity, the lifecycle owner and invalidation
     * from this binding, and its pending state counts toward hasPendingBindings.
     */
    public final ToolbarBinding appBarBinding;
    /**
     * Shown and hidden together with cardLayout by the showCard value.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Visible only when the user is not subscribed and the notice string is non-empty.
     */
    public final TextView noticeText;
    public final LinearLayout cardLayout;
    public final TextView amountText;
    /**
     * Visible when the user is subscribed or has a card.
     */
    public final TextView dateText;
    /**
     * Visible only when the user is not subscribed and has no card.
     */
    public final TextView statusText;
    /**
     * Shares its visibility with unsubscribeLayout, both taken from hasCard.
     */
    public final TextView planText;
    public final LinearLayout unsubscribeLayout;
    public final TextView footerText;
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * Together with mCallback1, forwards clicks to onClick with source id 1 or 2. Both are
     * attached to their views only in a full-rebind pass.
     */
    public final View.OnClickListener mCallback2;

    public AccountInfoSubscribeBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout once and fills the 13 slots from the tagged views and from
        // the include described in sIncludes, before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    // The views are mapped before the superclass constructor runs.
    private AccountInfoSubscribeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field ids, 0 to 7, one per observed LiveData. Slot 6 becomes the superclass
        // titleView, which shows the card error.
        super(bindingComponent, root, 8, (TextView) bindings[6]);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.appBarBinding = (ToolbarBinding) bindings[12];
        // Links the included app bar binding to this one so it follows this binding's rebinds.
        setContainedBinding(this.appBarBinding);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[10];
        this.subtitleText.setTag(null);
        this.noticeText = (TextView) bindings[11];
        this.noticeText.setTag(null);
        this.cardLayout = (LinearLayout) bindings[2];
        this.cardLayout.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.planText = (TextView) bindings[7];
        this.planText.setTag(null);
        this.unsubscribeLayout = (LinearLayout) bindings[8];
        this.unsubscribeLayout.setTag(null);
        this.footerText = (TextView) bindings[9];
        this.footerText.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root so the framework can find it from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets only bit 0x200, so the first executeBindings computes every value and wires the
        // listeners.
        invalidateAll();
    }

    // Source 1 is the card layout, source 2 the unsubscribe layout.
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Ids other than 1 and 2 fall through with no effect.
        if (sourceId != 1) {
            if (sourceId == 2) {
                AccountInfoSubscribeActivity activity = this.activity;
                // A tap before setActivity, or after the activity is set to null, does nothing.
                if (activity != null) {
                    // Only an exact Boolean.TRUE counts. A null or false value falls through to
                    // the selectedPlan branch.
                    if (Intrinsics.areEqual(activity.hideSubtitle.getValue(), Boolean.TRUE)) {
                        Analytics tracker = Analytics.INSTANCE;
                        Properties properties = new Properties();
                        // The plan name is read from the activity's preferences with "" as the
                        // default, so the event always carries a plan_name property.
                        Object planName = ((UserPrefs) activity.prefs.getValue()).get(PrefKey.PLAN, "");
                        properties.put("plan_name", planName);
                        tracker.track("Tapped Unsubscribe Button", properties);
                        ActivityNavigator navigator = new ActivityNavigator(activity, null);
                        // Opens the unsubscribe confirmation screen with request code 104, so the
                        // result comes back to the activity.
                        navigator.new MyIntent(UnsubscribeConfirmActivity.class, false, false, 6).startForResult(104);
                    } else if (activity.selectedPlan != null) {
                        // Runs when a plan is selected and hideSubtitle is not TRUE. If no dialog
                        // is showing, any held dialog is dismissed first and 1 is posted to
                        // CallDetailConsumer on the main thread. In either case the credit card is
                        // loaded next.
                        Dialog dialog = DialogHolder.dialog;
                        if (!(dialog != null && dialog.isShowing())) {
                            Dialog currentDialog = DialogHolder.dialog;
                            if (currentDialog != null) {
                                // The dismissal is posted to the main thread, and any error goes
                                // to ActionConsumer.defaultErrorConsumer.
                                Observable.just(currentDialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                            }
                            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallDetailConsumer(activity, true));
                        }
                        // The card result is mapped by ResultMapper and handed to
                        // AccountInfoSubscribeConsumer in mode 2. addTo registers the subscription
                        // with the activity.
                        DisposableExtensions.addTo(activity.getBillingRepository().getCreditCard().map(ResultMapper.INSTANCE).subscribe(new AccountInfoSubscribeConsumer(activity, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), activity);
                    }
                }
            }
        } else {
            AccountInfoSubscribeActivity activity = this.activity;
            if (activity != null) {
                // A null value counts as no card.
                Object hasCardValue = activity.hasCardLiveData.getValue();
                Boolean trueValue = Boolean.TRUE;
                // A card with no paid plan is deleted; with a paid plan the card screen opens instead.
                if (Intrinsics.areEqual(hasCardValue, trueValue) && !Intrinsics.areEqual(activity.isSubscribedLiveData.getValue(), trueValue)) {
                    Analytics.track("Delete Card", null);
                    UserRepository repository = activity.getBillingRepository();
                    // Ensures a token first, then runs RepositoryFunction mode 3 with it. The
                    // outcome goes to AccountInfoSubscribeConsumer mode 1, and the subscription is
                    // registered with the activity.
                    DisposableExtensions.addTo(repository.repositoryToken.ensureToken().flatMap(new RepositoryFunction(repository, 3)).subscribe(new AccountInfoSubscribeConsumer(activity, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), activity);
                } else {
                    // Reached when hasCard is not TRUE (null included) or the user is subscribed.
                    // Uses request code 105.
                    new ActivityNavigator(activity, null).cardIntent().startForResult(105);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Because the flags are taken and cleared under the lock, a change that arrives mid-pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once. With a null activity every value below is null or false, and the views get
        // their empty or hidden states.
        AccountInfoSubscribeActivity activity = this.activity;
        androidx.lifecycle.MutableLiveData<Boolean> hasCardLiveData = null;
        int titleVisibility;
        Boolean hasCardValue;
        boolean hasCard;
        LiveData noticeLiveData;
        boolean isSubscribed;
        boolean notSubscribed;
        String cardSummary;
        int subtitleVisibility;
        String footer;
        int showCardVisibility;
        int hasCardVisibility;
        String notice;
        String cardError;
        // Besides the field bits, dirtyFlags records which branch each expression took.
        if ((0x3ffL & dirtyFlags) != 0L) {
            long cardErrorFlags = dirtyFlags & 0x301L;
            if (cardErrorFlags != 0L) {
                LiveData cardErrorLiveData;
                if (activity != null) {
                    cardErrorLiveData = activity.cardError;
                } else {
                    cardErrorLiveData = null;
                }
                // Registering under local id 0 makes later changes of this LiveData arrive as
                // onFieldChange(0, ...). Passing null drops the old registration.
                updateLiveDataRegistration(0, cardErrorLiveData);
                if (cardErrorLiveData != null) {
                    cardError = (String) cardErrorLiveData.getValue();
                } else {
                    cardError = null;
                }
                // Null and "" both count as empty.
                boolean cardErrorEmpty = (cardError != null ? cardError.length() : 0) == 0;
                if (cardErrorFlags != 0L) {
                    dirtyFlags |= cardErrorEmpty ? 33554432L : 16777216L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. An empty error hides titleView, and any
                // text shows it.
                titleVisibility = cardErrorEmpty ? 8 : 0;
            } else {
                titleVisibility = 0;
                cardError = null;
            }
            long hasCardFlags = dirtyFlags & 0x302L;
            if (hasCardFlags != 0L) {
                if (activity != null) {
                    hasCardLiveData = activity.hasCardLiveData;
                } else {
                    hasCardLiveData = null;
                }
                updateLiveDataRegistration(1, hasCardLiveData);
                if (hasCardLiveData != null) {
                    hasCardValue = hasCardLiveData.getValue();
                } else {
                    hasCardValue = null;
                }
                // safeUnbox turns null into false, so an unset hasCard hides both planText and
                // unsubscribeLayout.
                hasCard = ViewDataBinding.safeUnbox(hasCardValue);
                if (hasCardFlags != 0L) {
                    if (hasCard) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if (hasCard) {
                    hasCardVisibility = 0;
                } else {
                    hasCardVisibility = 8;
                }
            } else {
                hasCardLiveData = null;
                hasCardValue = null;
                hasCardVisibility = 0;
                hasCard = false;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                if (activity != null) {
                    noticeLiveData = activity.notice;
                } else {
                    noticeLiveData = null;
                }
                updateLiveDataRegistration(2, noticeLiveData);
                if (noticeLiveData != null) {
                    notice = (String) noticeLiveData.getValue();
                } else {
                    notice = null;
                }
            } else {
                noticeLiveData = null;
                notice = null;
            }
            // Mask 0x30e also includes the hasCard and notice bits, because the date, status and
            // notice visibilities combine isSubscribed with those values.
            if ((dirtyFlags & 0x30eL) != 0L) {
                LiveData isSubscribedLiveData;
                if (activity != null) {
                    isSubscribedLiveData = activity.isSubscribedLiveData;
                } else {
                    isSubscribedLiveData = null;
                }
                updateLiveDataRegistration(3, isSubscribedLiveData);
                isSubscribed = ViewDataBinding.safeUnbox(isSubscribedLiveData != null ? (Boolean) isSubscribedLiveData.getValue() : null);
                if ((dirtyFlags & 0x30aL) != 0L) {
                    // When set, the not-subscribed bit 0x40000 triggers the hasCard re-read
                    // further down.
                    dirtyFlags |= isSubscribed ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x30cL) != 0L) {
                    if (isSubscribed) {
                        // When set, the not-subscribed bit 0x4000000 makes the notice string get
                        // read below.
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                long statusFlags = dirtyFlags & 0x30aL;
                if (statusFlags != 0L) {
                    notSubscribed = !isSubscribed;
                    if (statusFlags != 0L) {
                        if (notSubscribed) {
                            // 0x800000 marks the not-subscribed case, the only case in which
                            // showStatus can become true.
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                } else {
                    notSubscribed = false;
                }
            } else {
                isSubscribed = false;
                notSubscribed = false;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData cardSummaryLiveData;
                if (activity != null) {
                    cardSummaryLiveData = activity.brandText; // the card ("VISA **** **** **** 1111"); its error shows in titleView
                } else {
                    cardSummaryLiveData = null;
                }
                // Local id 4. The value read here is written to amountText.
                updateLiveDataRegistration(4, cardSummaryLiveData);
                if (cardSummaryLiveData != null) {
                    cardSummary = (String) cardSummaryLiveData.getValue();
                } else {
                    cardSummary = null;
                }
            } else {
                cardSummary = null;
            }
            long subtitleFlags = dirtyFlags & 0x320L;
            if (subtitleFlags != 0L) {
                LiveData hideSubtitleLiveData;
                if (activity != null) {
                    hideSubtitleLiveData = activity.hideSubtitle;
                } else {
                    hideSubtitleLiveData = null;
                }
                updateLiveDataRegistration(5, hideSubtitleLiveData);
                // A TRUE hideSubtitle makes subtitleText GONE. The same value also selects the
                // unsubscribe-confirmation path in onClick.
                boolean hideSubtitle = ViewDataBinding.safeUnbox(hideSubtitleLiveData != null ? (Boolean) hideSubtitleLiveData.getValue() : null);
                if (subtitleFlags != 0L) {
                    dirtyFlags |= hideSubtitle ? 32768L : 16384L;
                }
                if (hideSubtitle) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData footerLiveData;
                if (activity != null) {
                    footerLiveData = activity.footer;
                } else {
                    footerLiveData = null;
                }
                updateLiveDataRegistration(6, footerLiveData);
                if (footerLiveData != null) {
                    footer = (String) footerLiveData.getValue();
                } else {
                    footer = null;
                }
            } else {
                footer = null;
            }
            long showCardFlags = dirtyFlags & 0x380L;
            if (showCardFlags != 0L) {
                LiveData showCardLiveData;
                if (activity != null) {
                    showCardLiveData = activity.showCard;
                } else {
                    showCardLiveData = null;
                }
                updateLiveDataRegistration(7, showCardLiveData);
                // A null or false showCard hides both titleText and cardLayout.
                boolean showCard = ViewDataBinding.safeUnbox(showCardLiveData != null ? (Boolean) showCardLiveData.getValue() : null);
                if (showCardFlags != 0L) {
                    dirtyFlags |= showCard ? 8192L : 4096L;
                }
                if (showCard) {
                    showCardVisibility = 0;
                } else {
                    showCardVisibility = 8;
                }
            } else {
                showCardVisibility = 0;
            }
        } else {
            // These defaults never reach a view, because every view write below is guarded by the
            // same mask that computed its value.
            cardSummary = null;
            cardError = null;
            footer = null;
            noticeLiveData = null;
            notice = null;
            hasCardValue = null;
            showCardVisibility = 0;
            hasCardVisibility = 0;
            titleVisibility = 0;
            isSubscribed = false;
            subtitleVisibility = 0;
            hasCard = false;
            notSubscribed = false;
        }
        boolean showStatus;
        // When only isSubscribed changed, hasCard was not read above. This block re-reads and
        // re-registers it as field 1, and falls back to hasCardValue when no LiveData is found.
        if ((0x840000L & dirtyFlags) != 0L) {
            LiveData hasCardSource;
            if (activity != null) {
                hasCardSource = activity.hasCardLiveData;
            } else {
                hasCardSource = hasCardLiveData;
            }
            updateLiveDataRegistration(1, hasCardSource);
            hasCard = ViewDataBinding.safeUnbox(hasCardSource != null ? (Boolean) hasCardSource.getValue() : hasCardValue);
            if ((dirtyFlags & 0x302L) != 0L) {
                if (hasCard) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                // The status is shown only when the user is not subscribed and has no card.
                showStatus = !hasCard;
            } else {
                showStatus = false;
            }
        } else {
            showStatus = false;
        }
        boolean noticeHidden;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (activity != null) {
                noticeLiveData = activity.notice;
            }
            updateLiveDataRegistration(2, noticeLiveData);
            if (noticeLiveData != null) {
                notice = (String) noticeLiveData.getValue();
            }
            // Hidden when the notice is null or empty. This is only reached when the user is not
            // subscribed.
            noticeHidden = (notice != null ? notice.length() : 0) == 0;
        } else {
            noticeHidden = false;
        }
        long visibilityFlags = dirtyFlags & 0x30aL;
        int dateVisibility;
        int statusVisibility;
        if (visibilityFlags != 0L) {
            // Being subscribed forces the date visible. Traces: subscribed, no card gives date
            // VISIBLE and status GONE; not subscribed, no card gives date GONE and status VISIBLE;
            // not subscribed with a card gives date VISIBLE and status GONE.
            if (isSubscribed) {
                hasCard = true;
            }
            if (!notSubscribed) {
                showStatus = false;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= hasCard ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x30aL) != 0L) {
                dirtyFlags |= showStatus ? 131072L : 65536L;
            }
            if (hasCard) {
                dateVisibility = 0;
            } else {
                dateVisibility = 8;
            }
            if (!showStatus) {
                statusVisibility = 8;
            } else {
                statusVisibility = 0;
            }
        } else {
            dateVisibility = 0;
            statusVisibility = 0;
        }
        long noticeFlags = dirtyFlags & 0x30cL;
        int noticeVisibility;
        if (noticeFlags != 0L) {
            // Being subscribed always hides the notice. Otherwise the notice is hidden only when
            // its text is empty.
            if (isSubscribed) {
                noticeHidden = true;
            }
            if (noticeFlags != 0L) {
                dirtyFlags |= noticeHidden ? 2048L : 1024L;
            }
            noticeVisibility = noticeHidden ? 8 : 0;
        } else {
            noticeVisibility = 0;
        }
        // Only a full rebind styles the toolbar, pads for the status bar and attaches the click
        // listeners, so these steps run once per invalidation and not on value changes.
        if ((dirtyFlags & 0x200L) != 0L) {
            CoordinatorLayout rootLayout = this.root;
            ViewExtensions.setToolbarColor(rootLayout, getColorFromResource(rootLayout, R.color.grayscale_sg_1_300));
            ViewExtensions.applyStatusBarPadding(this.root);
            this.cardLayout.setOnClickListener(mCallback1);
            this.unsubscribeLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // A changed activity or a full rebind passes the activity on to the app bar binding.
            this.appBarBinding.setActivity(activity);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            this.titleText.setVisibility(showCardVisibility);
            this.cardLayout.setVisibility(showCardVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x30cL) != 0L) {
            this.noticeText.setVisibility(noticeVisibility);
        }
        if ((0x304L & dirtyFlags) != 0L) {
            // The notice text goes through UiUtils.setHtmlText, as does the card error on
            // titleView below.
            UiUtils.setHtmlText(this.noticeText, notice);
        }
        if ((0x310L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, cardSummary);
        }
        if ((dirtyFlags & 0x30aL) != 0L) {
            this.dateText.setVisibility(dateVisibility);
            this.statusText.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            this.planText.setVisibility(hasCardVisibility);
            this.unsubscribeLayout.setVisibility(hasCardVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, footer);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
            UiUtils.setHtmlText(this.titleView, cardError);
        }
        // Runs the included binding's own pending bindings after this binding's views are set.
        executeBindingsOn(this.appBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding or the included app bar has unapplied changes.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so other pending bits are replaced. Nothing is
                // lost, because every mask in executeBindings includes 0x200.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated too, so both rebind in full.
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, and each id maps to bit
        // 1 << id, so 0 gives 0x1 and 7 gives 0x80. Returning false for an unknown id means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityCardError((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeActivityHasCardLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeActivityNotice((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeActivityIsSubscribedLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeActivityCardSummary((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeActivityHideSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeActivityFooter((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeActivityShowCard((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityCardError(androidx.lifecycle.MutableLiveData ActivityCardError, int fieldId) {
        // Only fieldId 0, the LiveData value change, sets the bit; any other fieldId returns
        // false. The seven handlers below follow the same pattern.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityHasCardLiveData(androidx.lifecycle.MutableLiveData ActivityHasCardLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityNotice(androidx.lifecycle.MutableLiveData ActivityNotice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityIsSubscribedLiveData(androidx.lifecycle.MutableLiveData ActivityIsSubscribedLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityCardSummary(androidx.lifecycle.MutableLiveData ActivityCardSummary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityHideSubtitle(androidx.lifecycle.MutableLiveData ActivityHideSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityFooter(androidx.lifecycle.MutableLiveData ActivityFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityShowCard(androidx.lifecycle.MutableLiveData ActivityShowCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData registrations need a lifecycle owner in order to observe. The same owner is
        // passed to the app bar binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setActivity(AccountInfoSubscribeActivity Activity) {
        // Registrations move to the new activity's LiveData in the next executeBindings, since bit
        // 0x100 is in every value mask.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies property id 18, then schedules executeBindings.
        notifyPropertyChanged(18);
        requestRebind();
    }
}
