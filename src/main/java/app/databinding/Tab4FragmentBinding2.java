/*
 * Binds the fourth home tab's layout to a Tab4ViewModel and sends its taps through a Tab4Fragment.
 * Eight LiveData fields of the view model are observed. Each change sets one bit in mDirtyFlags
 * through onFieldChange, and the data binding runtime later calls executeBindings. That method
 * reads and clears the bits, recomputes only the affected visibilities and the greeting, and
 * writes them to the views. setViewModel and invalidateAll set bits that every per-field mask
 * includes, so they force a full recompute. Every click listener calls onClick with a numeric id,
 * which navigates using the fragment given to setStatus.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;
import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoActivity;
import ai.prirolix.switch_android.ui.home.tab4.inbound.InboundCallSettingJpActivity;
import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity;
import ai.prirolix.switch_android.ui.home.tab4.setting.CallSettingActivity;
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity;
import ai.prirolix.switch_android.ui.notices.NoticesActivity;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.Analytics;
import callback.ClickListener;
import app.model2.ExternalLink;
import app.model2.UserFlag;
import app.model4.UserRaw;
import app.textutil.ViewExtensions;
import home.fragments.Tab4Fragment;
import io.intercom.android.sdk.Intercom;
import java.util.Objects;
import ui.PlanDialogs;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Extends the base binding, which holds the frame and swipe refresh fields plus the status and
 * viewModel fields used here. It also acts as the ClickHandler that each ClickListener calls back
 * into with its id.
 */
public class Tab4FragmentBinding2 extends Tab4FragmentBinding implements ClickListener.ClickHandler {

    /**
     * Maps the two views that have an id but no binding tag to their slots in the array filled by
     * mapBindings: the swipe refresh layout goes to 23 and the banners frame to 24.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefresh, 23);
        sViewsWithIds.put(R.id.fragmentBanners, 24);
    }
    /**
     * View fields cast from the mapBindings slots in the constructor; executeBindings writes their
     * visibility and text, and the constructor's listeners are attached to them.
     */
    public final LinearLayout rootLayout;
    public final FrameLayout bannerContainer;
    public final LinearLayout inboundCallSettingItem;
    public final LinearLayout infoLayout;
    public final TextView callSettingText;
    public final LinearLayout subscriptionItem;
    public final LinearLayout surveyItem;
    public final TextView accountTitleText;
    public final TextView accountSubtitleText;
    public final TextView accountDetailText;
    public final TextView accountInfoButton;
    public final TextView noticesButton;
    public final View divider;
    public final TextView faqButton;
    public final TextView messengerButton;
    public final TextView tutorialButton;
    public final ImageView settingsIcon;
    public final TextView greetingText;
    /**
     * Each listener is created once in the constructor with a fixed id. It is attached to its view
     * only in a pass where bit 0x400 is set.
     */
    public final View.OnClickListener accountInfoListener;
    public final View.OnClickListener inboundCallListener;
    public final View.OnClickListener messengerListener;
    public final View.OnClickListener noticesListener;
    public final View.OnClickListener callSettingListener;
    public final View.OnClickListener tutorialListener;
    public final View.OnClickListener subscriptionListener;
    public final View.OnClickListener homeListener;
    public final View.OnClickListener faqListener;
    public final View.OnClickListener surveyListener;
    public final View.OnClickListener settingsListener;
    /**
     * Starts with every bit set; the constructor's final invalidateAll replaces it with 0x400.
     * Bits 0x1 to 0x400 are inputs. The larger bits are only ever added to the local copy inside
     * executeBindings, so they never survive past one pass.
     */
    public long mDirtyFlags = -1L;

    public Tab4FragmentBinding2(DataBindingComponent fragComp, View view) {
        // All 25 slots, 0 to 24, are used: seven are cast in the super call and the rest are cast
        // to the fields below.
        this(fragComp, view, ViewDataBinding.mapBindings(fragComp, view, 25, null, sViewsWithIds));
    }

    private Tab4FragmentBinding2(DataBindingComponent fragComp, View view, Object[] objs) {
        // The 8 is the count of observed local fields and must match ids 0 to 7, as used by
        // onFieldChange and by updateLiveDataRegistration in executeBindings. Observing another
        // LiveData needs a larger count.
        super(fragComp, view, 8
                , (FrameLayout) objs[24] , (FrameLayout) objs[7]
                , (FrameLayout) objs[8] , (FrameLayout) objs[9]
                , (FrameLayout) objs[6] , (FrameLayout) objs[5]
                , (SwipeRefreshLayout) objs[23]
                );
        // The tags that mapBindings read to find each view are cleared once the view is held in a
        // field.
        this.emptyFrame.setTag(null);
        this.errorFrame.setTag(null);
        this.listFrame.setTag(null);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.bannerContainer = (FrameLayout) objs[1];
        this.bannerContainer.setTag(null);
        this.inboundCallSettingItem = (LinearLayout) objs[10];
        this.inboundCallSettingItem.setTag(null);
        this.infoLayout = (LinearLayout) objs[11];
        this.infoLayout.setTag(null);
        this.callSettingText = (TextView) objs[12];
        this.callSettingText.setTag(null);
        this.subscriptionItem = (LinearLayout) objs[13];
        this.subscriptionItem.setTag(null);
        this.surveyItem = (LinearLayout) objs[14];
        this.surveyItem.setTag(null);
        this.accountTitleText = (TextView) objs[15];
        this.accountTitleText.setTag(null);
        this.accountSubtitleText = (TextView) objs[16];
        this.accountSubtitleText.setTag(null);
        this.accountDetailText = (TextView) objs[17];
        this.accountDetailText.setTag(null);
        this.accountInfoButton = (TextView) objs[18];
        this.accountInfoButton.setTag(null);
        this.noticesButton = (TextView) objs[19];
        this.noticesButton.setTag(null);
        this.divider = (View) objs[2];
        this.divider.setTag(null);
        this.faqButton = (TextView) objs[20];
        this.faqButton.setTag(null);
        this.messengerButton = (TextView) objs[21];
        this.messengerButton.setTag(null);
        this.tutorialButton = (TextView) objs[22];
        this.tutorialButton.setTag(null);
        this.settingsIcon = (ImageView) objs[3];
        this.settingsIcon.setTag(null);
        this.greetingText = (TextView) objs[4];
        this.greetingText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks for an existing binding of a view.
        view.setTag(R.id.dataBinding, this);
        // Each id must match a case in onClick. Id 1 goes to the banner, and ids 2 to 11 go to
        // the settings icon, inbound, call setting, subscription, survey, account info, notices,
        // FAQ, messenger and tutorial.
        this.accountInfoListener = new ClickListener(this, 7);
        this.inboundCallListener = new ClickListener(this, 3);
        this.messengerListener = new ClickListener(this, 10);
        this.noticesListener = new ClickListener(this, 8);
        this.callSettingListener = new ClickListener(this, 4);
        this.tutorialListener = new ClickListener(this, 11);
        this.subscriptionListener = new ClickListener(this, 5);
        this.homeListener = new ClickListener(this, 1);
        this.faqListener = new ClickListener(this, 9);
        this.surveyListener = new ClickListener(this, 6);
        this.settingsListener = new ClickListener(this, 2);
        // Must run last. It sets only bit 0x400 and requests a rebind, and the first
        // executeBindings then computes every visibility and attaches all listeners. No later pass
        // attaches listeners unless invalidateAll is called again.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountVisible((MutableLiveData) obj, fieldId);
            case 1 :
                return onChangeViewModelDividerVisible((MutableLiveData) obj, fieldId);
            case 2 :
                return onChangeViewModelUserLive((MutableLiveData) obj, fieldId);
            case 3 :
                return onChangeViewModelInboundEnabled((MutableLiveData) obj, fieldId);
            case 4 :
                return onChangeViewModelSurveyEnabled((MutableLiveData) obj, fieldId);
            case 5 :
                return onChangeViewModelPlanOn((MutableLiveData) obj, fieldId);
            case 6 :
                return onChangeViewModelHelpVisible((MutableLiveData) obj, fieldId);
            case 7 :
                return onChangeViewModelInfoVisible((MutableLiveData) obj, fieldId);
        }
        return false;
    }
    /**
     * Each of these eight handlers sets its own single bit, from 0x1 up to 0x80, and only when
     * fieldId is 0, the id for a change of the whole value. Any other fieldId leaves the flags
     * alone and returns false. Bit 0x1 drives the account title, subtitle and detail texts.
     */
    private boolean onChangeViewModelAccountVisible(MutableLiveData UserLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies only in mask 0x606, so it affects the divider alone.
     */
    private boolean onChangeViewModelDividerVisible(MutableLiveData UserLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the greeting text and the new-user check that can hide the divider.
     */
    private boolean onChangeViewModelUserLive(MutableLiveData UserLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the inbound call setting item, the survey item, the subscription item and the
     * error frame.
     */
    private boolean onChangeViewModelInboundEnabled(MutableLiveData UserLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the subscription item and the list, empty and error frames.
     */
    private boolean onChangeViewModelSurveyEnabled(MutableLiveData UserLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the banner container, the inbound call setting item and the list, empty and
     * error frames.
     */
    private boolean onChangeViewModelPlanOn(MutableLiveData UserLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only the visibility of the account info and FAQ buttons.
     */
    private boolean onChangeViewModelHelpVisible(MutableLiveData UserLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only the info layout's visibility.
     */
    private boolean onChangeViewModelInfoVisible(MutableLiveData UserLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStatus(Tab4Fragment Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setViewModel(Tab4ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears mDirtyFlags under the lock. A LiveData change that arrives during this
        // pass therefore sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Tab4ViewModel model = viewModel;
        String noGreeting = null;
        int accountSubtitleVisibility = 0;
        int userMissing;
        int mboundView2Visibility;
        boolean inboundEnabled;
        boolean surveyEnabled;
        boolean planOn;
        Boolean planOnValue;
        int infoLayoutVisibility;
        int mboundView1Visibility;
        int surveyItemVisibility;
        int accountTitleVisibility;
        UserRaw.User user;
        boolean surveyDisabled;
        int dividerVisibility;
        LiveData planOnLive;
        int helpVisibility;
        // The low bits mark changed LiveData fields (0x1..0x80), status (0x100), view model (0x200)
        // and a full rebind (0x400); the higher bits mark derived expressions.
        if ((0x6ffL & dirtyFlags) != 0L) {
            // Account block, run for account changes or a model or full rebind (mask 0x601).
            long accountFlags = dirtyFlags & 0x601L;
            if (accountFlags != 0L) {
                LiveData accountVisibleLive;
                if (model != null) {
                    accountVisibleLive = model.accountVisible;
                } else {
                    accountVisibleLive = null;
                }
                updateLiveDataRegistration(0, accountVisibleLive);
                // safeUnbox turns a missing value into false, so an unset accountVisible takes the
                // false branch.
                boolean accountVisible = ViewDataBinding.safeUnbox(accountVisibleLive != null ? (Boolean) accountVisibleLive.getValue() : null);
                if (accountFlags != 0L) {
                    long flags;
                    long extraFlag;
                    if (accountVisible) {
                        // Of all the derived bits ORed in during this pass, only three kinds are
                        // read later. Bit 0x800 marks that a user is present, for the greeting.
                        // The three bits in 0x40010400000 trigger the planOn re-read. Bit
                        // 0x400000000000 feeds the error frame.
                        flags = dirtyFlags | 0x4000000L;
                        extraFlag = 68719476736L;
                    } else {
                        flags = dirtyFlags | 0x2000000L;
                        extraFlag = 34359738368L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                int shownVisibility = accountVisible ? 0 : 8;
                // When true, the title and detail become GONE and the subtitle VISIBLE; when false
                // or null, the reverse. Example: true sets accountSubtitleVisibility to 8, copies
                // it into accountTitleVisibility, then sets the subtitle to 0.
                if (accountVisible) {
                    accountSubtitleVisibility = 8;
                }
                accountTitleVisibility = accountSubtitleVisibility;
                accountSubtitleVisibility = shownVisibility;
            } else {
                accountTitleVisibility = 0;
            }
            // A false or missing dividerVisible gives GONE. This value is combined with the
            // new-user check in the last write of the pass.
            long dividerFlags = dirtyFlags & 0x606L;
            if (dividerFlags != 0L) {
                LiveData dividerVisibleLive;
                if (model != null) {
                    dividerVisibleLive = model.dividerVisible;
                } else {
                    dividerVisibleLive = null;
                }
                updateLiveDataRegistration(1, dividerVisibleLive);
                boolean dividerVisible = ViewDataBinding.safeUnbox(dividerVisibleLive != null ? (Boolean) dividerVisibleLive.getValue() : null);
                if (dividerFlags != 0L) {
                    dirtyFlags |= dividerVisible ? 262144L : 131072L;
                }
                if (!dividerVisible) {
                    dividerVisibility = 8;
                } else {
                    dividerVisibility = 0;
                }
            } else {
                dividerVisibility = 0;
            }
            // Runs for user or divider changes (mask 0x606). A null UserRaw sets userMissing and
            // bit 0x1000; a present one sets bit 0x800, which later allows the greeting to be
            // built.
            long userFlags = dirtyFlags & 0x606L;
            if (userFlags != 0L) {
                LiveData userLive;
                if (model != null) {
                    userLive = model.userLive;
                } else {
                    userLive = null;
                }
                updateLiveDataRegistration(2, userLive);
                UserRaw userRaw;
                if (userLive != null) {
                    userRaw = (UserRaw) userLive.getValue();
                } else {
                    userRaw = null;
                }
                if (userRaw != null) {
                    user = userRaw.getUser();
                } else {
                    user = null;
                }
                if (userRaw == null) {
                    userMissing = 1;
                } else {
                    userMissing = 0;
                }
                if (userFlags != 0L) {
                    if (userMissing != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                int newUser;
                // A missing user or status counts as not new, so this value stays VISIBLE. It is
                // GONE only for UserFlag.new_user.
                if ((user != null ? user.getUserStatus() : null) == UserFlag.new_user) {
                    newUser = 1;
                } else {
                    newUser = 0;
                }
                if ((dirtyFlags & 0x604L) != 0L) {
                    dirtyFlags |= newUser != 0 ? 16777216L : 8388608L;
                }
                // A new user gets GONE here, and the final divider write keeps the divider hidden
                // whatever dividerVisible holds.
                if (newUser != 0) {
                    mboundView2Visibility = 8;
                } else {
                    mboundView2Visibility = 0;
                }
            } else {
                // With mask 0x606 clear, the greeting and divider writes below are both skipped,
                // so these defaults never reach a view.
                userMissing = 0;
                user = null;
                mboundView2Visibility = 0;
            }
            // Inbound and survey are read whenever inbound, survey or plan changed, because the
            // inbound call setting item and the list, empty and error frames combine them with
            // planOn.
            if ((dirtyFlags & 0x638L) != 0L) {
                LiveData inboundEnabledLive;
                LiveData surveyEnabledLive;
                if (model != null) {
                    inboundEnabledLive = model.inboundEnabled;
                    surveyEnabledLive = model.surveyEnabled;
                } else {
                    inboundEnabledLive = null;
                    surveyEnabledLive = null;
                }
                updateLiveDataRegistration(3, inboundEnabledLive);
                updateLiveDataRegistration(4, surveyEnabledLive);
                Boolean inboundEnabledValue = inboundEnabledLive != null ? (Boolean) inboundEnabledLive.getValue() : null;
                Boolean surveyEnabledValue = surveyEnabledLive != null ? (Boolean) surveyEnabledLive.getValue() : null;
                inboundEnabled = ViewDataBinding.safeUnbox(inboundEnabledValue);
                surveyEnabled = ViewDataBinding.safeUnbox(surveyEnabledValue);
                if ((dirtyFlags & 0x618L) != 0L) {
                    dirtyFlags |= inboundEnabled ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x628L) != 0L) {
                    dirtyFlags |= inboundEnabled ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x608L) != 0L) {
                    dirtyFlags |= inboundEnabled ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x630L) != 0L) {
                    dirtyFlags |= surveyEnabled ? 268435456L : 134217728L;
                }
                // The survey item is GONE when inbound is enabled and VISIBLE otherwise. It is
                // written only under mask 0x608, so a change to survey alone leaves it as it was.
                surveyItemVisibility = (dirtyFlags & 0x608L) != 0L && inboundEnabled ? 8 : 0;
                // Kept separately because the empty and error frames need survey disabled together
                // with planOn.
                surveyDisabled = !surveyEnabled;
                if ((dirtyFlags & 0x638L) != 0L) {
                    dirtyFlags |= surveyDisabled ? 4398046511104L : 2199023255552L;
                }
            } else {
                // These defaults reach no view. Every mask that writes the survey, subscription,
                // inbound item or frame views lies inside 0x638.
                surveyEnabled = false;
                inboundEnabled = false;
                surveyItemVisibility = 0;
                surveyDisabled = false;
            }
            // planOn is read here only for plan, model or full changes, the same mask that gates
            // the banner write. planOnValue is kept as the fallback for the re-read further down.
            long planFlags = dirtyFlags & 0x620L;
            if (planFlags != 0L) {
                if (model != null) {
                    planOnLive = model.planOn;
                } else {
                    planOnLive = null;
                }
                updateLiveDataRegistration(5, planOnLive);
                if (planOnLive != null) {
                    planOnValue = (Boolean) planOnLive.getValue();
                } else {
                    planOnValue = null;
                }
                planOn = ViewDataBinding.safeUnbox(planOnValue);
                if (planFlags != 0L) {
                    dirtyFlags |= planOn ? 16384L : 8192L;
                }
                // Only a verified user (plan on) is shown bannerContainer, the way to the alarms. A null value hides it.
                if (planOn) {
                    mboundView1Visibility = 0;
                } else {
                    mboundView1Visibility = 8;
                }
            } else {
                // planOnLive stays null here, so the later re-read fetches planOn from the model
                // itself.
                mboundView1Visibility = 0;
                planOn = false;
                planOnLive = null;
                planOnValue = null;
            }
            // A true helpVisible hides the account info and FAQ buttons; false or null shows them.
            long helpFlags = dirtyFlags & 0x640L;
            if (helpFlags != 0L) {
                LiveData helpVisibleLive;
                if (model != null) {
                    helpVisibleLive = model.helpVisible;
                } else {
                    helpVisibleLive = null;
                }
                updateLiveDataRegistration(6, helpVisibleLive);
                boolean help = ViewDataBinding.safeUnbox(helpVisibleLive != null ? (Boolean) helpVisibleLive.getValue() : null);
                if (helpFlags != 0L) {
                    dirtyFlags |= help ? 17592186044416L : 8796093022208L;
                }
                if (help) {
                    helpVisibility = 8;
                } else {
                    helpVisibility = 0;
                }
            } else {
                helpVisibility = 0;
            }
            // A true infoVisible hides the info layout; false or null shows it.
            long infoFlags = dirtyFlags & 0x680L;
            if (infoFlags != 0L) {
                LiveData infoVisibleLive;
                if (model != null) {
                    infoVisibleLive = model.infoVisible;
                } else {
                    infoVisibleLive = null;
                }
                updateLiveDataRegistration(7, infoVisibleLive);
                boolean info = ViewDataBinding.safeUnbox(infoVisibleLive != null ? (Boolean) infoVisibleLive.getValue() : null);
                if (infoFlags != 0L) {
                    dirtyFlags |= info ? 4294967296L : 2147483648L;
                }
                if (info) {
                    infoLayoutVisibility = 8;
                } else {
                    infoLayoutVisibility = 0;
                }
            } else {
                infoLayoutVisibility = 0;
            }
        } else {
            // Reached only when no bit other than the status bit 0x100 is set. No view below is
            // written in that case.
            accountSubtitleVisibility = 0;
            userMissing = 0;
            dividerVisibility = 0;
            surveyEnabled = false;
            inboundEnabled = false;
            mboundView2Visibility = 0;
            accountTitleVisibility = 0;
            surveyItemVisibility = 0;
            surveyDisabled = false;
            planOn = false;
            user = null;
            planOnLive = null;
            planOnValue = null;
            mboundView1Visibility = 0;
            helpVisibility = 0;
            infoLayoutVisibility = 0;
        }
        // The subscription item is GONE when inbound or survey is enabled. Example: inbound false
        // and survey true give hideSubscription true and visibility 8; both false give 0.
        long subscriptionFlags = dirtyFlags & 0x618L;
        int subscriptionVisibility;
        if (subscriptionFlags != 0L) {
            boolean hideSubscription;
            if (inboundEnabled) {
                hideSubscription = true;
            } else {
                hideSubscription = surveyEnabled;
            }
            if (subscriptionFlags != 0L) {
                dirtyFlags |= hideSubscription ? 281474976710656L : 140737488355328L;
            }
            if (hideSubscription) {
                subscriptionVisibility = 8;
            } else {
                subscriptionVisibility = 0;
            }
        } else {
            subscriptionVisibility = 0;
        }
        // Re-reads planOn when any of the three bits in this mask was set above: inbound enabled,
        // survey enabled or survey disabled. The inbound call setting item and the list and empty
        // frames need the current plan value even in a pass where the plan block did not run.
        if ((dirtyFlags & 0x40010400000L) != 0L) {
            if (model != null) {
                planOnLive = model.planOn;
            }
            updateLiveDataRegistration(5, planOnLive);
            planOn = ViewDataBinding.safeUnbox(planOnLive != null ? (Boolean) planOnLive.getValue() : planOnValue);
            if ((dirtyFlags & 0x620L) != 0L) {
                dirtyFlags |= planOn ? 16384L : 8192L;
            }
        }
        String greetingName;
        // Built only when bit 0x800 marks a present UserRaw: the user's name followed by the
        // someones string resource.
        if ((dirtyFlags & 0x800L) != 0L) {
            greetingName = StringBuilders.newStringBuilder(user != null ? user.getName() : null)
                    .append(greetingText.getResources().getString(R.string.someones)).toString();
        } else {
            greetingName = null;
        }
        // With mask 0x604 set, the text is empty for a missing UserRaw and the built name
        // otherwise. With the mask clear, the text view is not written below.
        String greeting = (dirtyFlags & 0x604L) != 0L ? userMissing != 0 ? "" : greetingName : noGreeting;
        long inboundItemFlags = dirtyFlags & 0x628L;
        int inboundItemVisibility;
        // The inbound call setting item is VISIBLE only when inbound and planOn are both true.
        // Example: inbound true with plan false gives 8.
        if (inboundItemFlags != 0L) {
            boolean showInboundItem;
            if (inboundEnabled) {
                showInboundItem = planOn;
            } else {
                showInboundItem = false;
            }
            if (inboundItemFlags != 0L) {
                dirtyFlags |= showInboundItem ? 1048576L : 524288L;
            }
            if (!showInboundItem) {
                inboundItemVisibility = 8;
            } else {
                inboundItemVisibility = 0;
            }
        } else {
            inboundItemVisibility = 0;
        }
        long listFrameFlags = dirtyFlags & 0x630L;
        int listFrameVisibility;
        // The list frame is VISIBLE only when survey and planOn are both true. Example: survey
        // true with plan null unboxes to false and gives 8.
        if (listFrameFlags != 0L) {
            boolean showListFrame;
            if (surveyEnabled) {
                showListFrame = planOn;
            } else {
                showListFrame = false;
            }
            if (listFrameFlags != 0L) {
                dirtyFlags |= showListFrame ? 1099511627776L : 549755813888L;
            }
            if (!showListFrame) {
                listFrameVisibility = 8;
            } else {
                listFrameVisibility = 0;
            }
        } else {
            listFrameVisibility = 0;
        }
        int emptyFrameVisibility;
        if ((dirtyFlags & 0x638L) != 0L) {
            // From here on planOn holds "plan on and survey disabled"
            if (!surveyDisabled) {
                planOn = false;
            }
            if ((dirtyFlags & 0x630L) != 0L) {
                dirtyFlags |= planOn ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x638L) != 0L) {
                if (planOn) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            // The empty frame is therefore VISIBLE exactly when plan is on and survey is disabled.
            // Example: plan true and survey false leave planOn true and give 0; survey true forces
            // planOn false and gives 8.
            emptyFrameVisibility = (dirtyFlags & 0x630L) != 0L && !planOn ? 8 : 0;
        } else {
            emptyFrameVisibility = 0;
            planOn = false;
        }
        boolean showErrorFrame;
        // Bit 0x400000000000 is set above only when the combined planOn was true, and a false
        // planOn clears the result again below. So the error frame is VISIBLE only when plan is on
        // and both survey and inbound are disabled. Example: plan true, survey false and inbound
        // false give 0; inbound true gives 8.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            showErrorFrame = !inboundEnabled;
        } else {
            showErrorFrame = false;
        }
        long errorFrameFlags = dirtyFlags & 0x638L;
        int errorFrameVisibility;
        if (errorFrameFlags != 0L) {
            if (!planOn) {
                showErrorFrame = false;
            }
            if (errorFrameFlags != 0L) {
                dirtyFlags |= showErrorFrame ? 274877906944L : 137438953472L;
            }
            if (!showErrorFrame) {
                errorFrameVisibility = 8;
            } else {
                errorFrameVisibility = 0;
            }
        } else {
            errorFrameVisibility = 0;
        }
        if ((dirtyFlags & 0x630L) != 0L) {
            this.emptyFrame.setVisibility(emptyFrameVisibility);
            this.listFrame.setVisibility(listFrameVisibility);
        }
        if ((dirtyFlags & 0x638L) != 0L) {
            this.errorFrame.setVisibility(errorFrameVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            this.bannerContainer.setVisibility(mboundView1Visibility);
        }
        // The divider is written here from the new-user check alone. It is written again at the
        // end under mask 0x606, which contains 0x604, so the final value, which also honours
        // dividerVisible, is the one that stays.
        if ((dirtyFlags & 0x604L) != 0L) {
            this.divider.setVisibility(mboundView2Visibility);
            TextViewBindingAdapter.setText(greetingText, greeting);
        }
        // Only invalidateAll sets 0x400. The status bar padding and all eleven click listeners are
        // therefore applied on a full rebind, not on each field change.
        if ((dirtyFlags & 0x400L) != 0L) {
            ViewExtensions.applyStatusBarPadding(this.rootLayout);
            bannerContainer.setOnClickListener(homeListener);
            inboundCallSettingItem.setOnClickListener(inboundCallListener);
            callSettingText.setOnClickListener(callSettingListener);
            subscriptionItem.setOnClickListener(subscriptionListener);
            surveyItem.setOnClickListener(surveyListener);
            accountInfoButton.setOnClickListener(accountInfoListener);
            noticesButton.setOnClickListener(noticesListener);
            faqButton.setOnClickListener(faqListener);
            messengerButton.setOnClickListener(messengerListener);
            tutorialButton.setOnClickListener(tutorialListener);
            settingsIcon.setOnClickListener(settingsListener);
        }
        if ((dirtyFlags & 0x628L) != 0L) {
            inboundCallSettingItem.setVisibility(inboundItemVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            infoLayout.setVisibility(infoLayoutVisibility);
        }
        if ((dirtyFlags & 0x618L) != 0L) {
            subscriptionItem.setVisibility(subscriptionVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            surveyItem.setVisibility(surveyItemVisibility);
        }
        // Title and detail share one visibility and the subtitle gets the opposite, as worked out
        // in the account block.
        if ((dirtyFlags & 0x601L) != 0L) {
            accountTitleText.setVisibility(accountTitleVisibility);
            accountSubtitleText.setVisibility(accountSubtitleVisibility);
            accountDetailText.setVisibility(accountTitleVisibility);
        }
        // A true helpVisible hides both buttons together.
        if ((dirtyFlags & 0x640L) != 0L) {
            accountInfoButton.setVisibility(helpVisibility);
            faqButton.setVisibility(helpVisibility);
        }
        if ((dirtyFlags & 0x606L) != 0L) {
            // A new user (8 from the user block) hides the divider whatever dividerVisible holds;
            // otherwise dividerVisible decides. Example: a new user with dividerVisible true gives
            // 8, and another user with dividerVisible false also gives 8.
            this.divider.setVisibility(mboundView2Visibility == 8 ? 8 : dividerVisibility);
        }
    }
    @Override
    public final void onClick(int anInt, View view) {
        switch (anInt) {
            // Banner tap: starts the screen built by toAlarm.
            case 1: {
                boolean navViewJavaLangObjectNull = this.status != null;
                if (navViewJavaLangObjectNull) {
                    Fragment status = this.status;
                    Context context = status.getContext();
                    Context navigatorContext = context == null ? status.requireActivity() : context;
                    new ActivityNavigator(navigatorContext, null).toAlarm().start();
                }
                break;
            }
            case 2: {
                boolean navViewJavaLangObjectNull1 = this.status != null;
                if (navViewJavaLangObjectNull1) {
                    Tab4Fragment status1 = this.status;
                    Context context = status1.getContext();
                    Context navigatorContext = context == null ? status1.requireActivity() : context;
                    ActivityNavigator navigator = new ActivityNavigator(navigatorContext, null);
                    // Passes the help flag to the app settings screen as the boolean extra "data";
                    // a null value is sent as false.
                    Boolean helpVisibleValue = (Boolean) status1.getViewModel().helpVisible.getValue();
                    boolean booleanValue = helpVisibleValue == null ? Boolean.FALSE : helpVisibleValue;
                    ActivityNavigator.MyIntent intent = navigator.new MyIntent(AppSettingActivity.class, false,
                            false, 6);
                    intent.putExtra("data", booleanValue);
                    intent.start();
                }
                break;
            }
            // The inbound call setting, call setting, survey, account info and notices taps each
            // start their screen through Navigation.startActivity with the same trailing
            // arguments.
            case 3: {
                boolean navViewJavaLangObjectNull2 = this.status != null;
                if (navViewJavaLangObjectNull2) {
                    Fragment status2 = this.status;
                    Context context = status2.getContext();
                    Context navigatorContext = context == null ? status2.requireActivity() : context;
                    Navigation.startActivity(new ActivityNavigator(navigatorContext, null), InboundCallSettingJpActivity.class,
                            false, false, 6);
                }
                break;
            }
            case 4: {
                boolean navViewJavaLangObjectNull3 = this.status != null;
                if (navViewJavaLangObjectNull3) {
                    Fragment status3 = this.status;
                    Context context = status3.getContext();
                    Context navigatorContext = context == null ? status3.requireActivity() : context;
                    Navigation.startActivity(new ActivityNavigator(navigatorContext, null), CallSettingActivity.class,
                            false, false, 6);
                }
                break;
            }
            case 5: {
                boolean navViewJavaLangObjectNull4 = this.status != null;
                if (navViewJavaLangObjectNull4) {
                    Tab4Fragment status4 = this.status;
                    // Subscription tap: only an exact TRUE planOn opens the referral screen. False
                    // or null shows the plan confirm dialog on the fragment's child fragment
                    // manager.
                    if (Objects.equals(status4.getViewModel().planOn.getValue(), Boolean.TRUE)) {
                        Context context = status4.getContext();
                        Context navigatorContext = context == null ? status4.requireActivity() : context;
                        new ActivityNavigator(navigatorContext, null).toReferral().start();
                    } else {
                        PlanDialogs instance = PlanDialogs.INSTANCE;
                        FragmentManager tab4FragmentGetChildFragmentManager = status4.getChildFragmentManager();
                        instance.showConfirmDialog(tab4FragmentGetChildFragmentManager, false, true);
                    }
                }
                break;
            }
            case 6: {
                boolean navViewJavaLangObjectNull5 = this.status != null;
                if (navViewJavaLangObjectNull5) {
                    Fragment status5 = this.status;
                    Context context = status5.getContext();
                    Context navigatorContext = context == null ? status5.requireActivity() : context;
                    Navigation.startActivity(new ActivityNavigator(navigatorContext, null), SurveyActivity.class,
                            false, false, 6);
                }
                break;
            }
            case 7: {
                boolean navViewJavaLangObjectNull6 = this.status != null;
                if (navViewJavaLangObjectNull6) {
                    Fragment status6 = this.status;
                    Context context = status6.getContext();
                    Context navigatorContext = context == null ? status6.requireActivity() : context;
                    Navigation.startActivity(new ActivityNavigator(navigatorContext, null), AccountInfoActivity.class,
                            false, false, 6);
                }
                break;
            }
            case 8: {
                boolean navViewJavaLangObjectNull7 = this.status != null;
                if (navViewJavaLangObjectNull7) {
                    Fragment status7 = this.status;
                    Context context = status7.getContext();
                    Context navigatorContext = context == null ? status7.requireActivity() : context;
                    Navigation.startActivity(new ActivityNavigator(navigatorContext, null), NoticesActivity.class,
                            false, false, 6);
                }
                break;
            }
            case 9: {
                boolean navViewJavaLangObjectNull8 = this.status != null;
                if (navViewJavaLangObjectNull8) {
                    Tab4Fragment status8 = this.status;
                    // FAQ tap: an exact TRUE inboundEnabled opens the faqJp external link; false
                    // or null opens the Intercom help center.
                    if (Objects.equals(status8.getViewModel().inboundEnabled.getValue(), Boolean.TRUE)) {
                        Context context = status8.getContext();
                        Context navigatorContext = context == null ? status8.requireActivity() : context;
                        new ActivityNavigator(navigatorContext, null).openLink(ExternalLink.faqJp).start();
                    } else {
                        Intercom.client().displayHelpCenter();
                    }
                }
                break;
            }
            case 10: {
                boolean navViewJavaLangObjectNull9 = this.status != null;
                if (navViewJavaLangObjectNull9) {
                    Tab4Fragment status9 = this.status;
                    Object inboundEnabledValue = status9.getViewModel().inboundEnabled.getValue();
                    Boolean booleanTrue = Boolean.TRUE;
                    // Messenger tap: the support email screen opens only when inbound is not TRUE
                    // and help is TRUE. Every other combination, nulls included, opens the
                    // Intercom messenger. Example: inbound null with help TRUE takes the email
                    // path.
                    if (!Objects.equals(inboundEnabledValue, booleanTrue)
                            && Objects.equals(status9.getViewModel().helpVisible.getValue(), booleanTrue)) {
                        Context context = status9.getContext();
                        Context navigatorContext = context == null ? status9.requireActivity() : context;
                        ActivityNavigator navigator = new ActivityNavigator(navigatorContext, null);
                        String title = status9.getString(R.string.customService);
                        UserRaw userRaw = (UserRaw) status9.getViewModel().userLive.getValue();
                        UserRaw.User user;
                        String email;
                        // A missing UserRaw, user or email leaves the address as an empty string,
                        // so toSupportEmail never receives null from here.
                        if (userRaw == null || (user = userRaw.getUser()) == null || (email = user.getEmail()) == null) {
                            email = "";
                        }
                        navigator.toSupportEmail(title, email).start();
                    } else {
                        Intercom.client().displayMessenger();
                    }
                }
                break;
            }
            case 11: {
                boolean navViewJavaLangObjectNull10 = this.status != null;
                if (navViewJavaLangObjectNull10) {
                    Fragment status10 = this.status;
                    // The analytics event is logged before the Context is resolved, so it is
                    // recorded even if requireActivity then throws.
                    Analytics.logEvent("My Info Tutorial Button", null);
                    Context context = status10.getContext();
                    Context navigatorContext = context == null ? status10.requireActivity() : context;
                    new ActivityNavigator(navigatorContext, null).toTutorial(false).start();
                }
                break;
            }
            // Ids outside 1 to 11 are ignored.
            default: {
                break;
            }
        }
    }
}
