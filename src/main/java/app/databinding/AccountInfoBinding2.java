/*
 * Binds the account-info screen's views to an AccountInfoActivity and an included toolbar binding.
 * Five LiveData fields on the activity (brandText, titleText, numberText, expiryText, isLoading)
 * drive four texts and one view's visibility. Setters and LiveData changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * re-registers observers and updates only the views whose inputs changed. Two ClickListeners send
 * taps back into onClick as ids 1 and 2, and both do nothing until setAccountInfoActivity has
 * supplied an activity.
 */
package app.databinding;

import app.textutil.ActionConsumer;
import app.callbacks.RxActionConsumer;
import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoSubscribeActivity;
import callback.ClickListener;
import app.billing.dialog.AccountInfoConsumer;
import app.model2.AccountSection;
import app.callactions.CallDetailConsumer;
import redirection.RedirectionCallbacks;
import app.data.AuthRepository;
import app.model3.CallbackDispatcher;
import app.textutil.ViewExtensions;
import ui.DialogHolder;
import app.ui.utils.UiUtils;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;

public class AccountInfoBinding2 extends AccountInfoBinding implements ClickListener.ClickHandler {

    /**
     * Tells mapBindings that the root view at slot 0 holds an include of the view_appbar layout.
     * That include's binding goes into slot 7 of the eight-slot array, which is how appBar comes
     * to exist as a child binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * mboundView1 to mboundView6 are the views at binding slots 1–6. Slots 1, 2, 5 and 6 get text
     * from LiveData, slot 4's visibility follows isLoading, and slots 3 and 4 carry the two click
     * listeners.
     */
    public final android.widget.TextView mboundView1;

    public final android.widget.TextView mboundView2;

    public final android.widget.TextView mboundView3;

    public final android.widget.TextView mboundView4;

    public final android.widget.TextView mboundView5;

    public final android.widget.TextView mboundView6;

    public final CoordinatorLayout rootLayout;

    public final ToolbarBinding appBar;

    /**
     * Reports tap id 1 to onClick and is attached to mboundView3 on each full bind.
     */
    public final View.OnClickListener mCallback5;

    /**
     * Reports tap id 2 and is attached to mboundView4, which is shown only while isLoading is
     * true.
     */
    public final View.OnClickListener mCallback6;

    /**
     * Bit map of pending work. Bits 1, 2, 4, 8 and 16 are LiveData slots 0–4 (brandText,
     * titleText, numberText, expiryText, isLoading), 32 is a new activity and 64 is a full
     * invalidation. It is read and written under this object's monitor.
     */
    public long mDirtyFlags;

    @Override
    public final void onClick(int i, View view) {
        // The activity is read once, and neither branch acts when it is null.
        AccountInfoActivity activity = accountInfoActivity;
        boolean hasVar;

        switch (i) {
            case 1:
                if (activity != null) {
                    // Show a progress dialog unless one is already visible
                    Dialog shownDialog = DialogHolder.dialog;
                    if (shownDialog == null || !shownDialog.isShowing()) {
                        Dialog currentDialog = DialogHolder.dialog;
                        // A dialog that is held but no longer showing is first dismissed on the
                        // main thread, before the new one is posted.
                        if (currentDialog != null) {
                            Observable.just(currentDialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        }
                        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallDetailConsumer(activity, true));
                    }
                    // The request below runs whether or not a dialog was already showing. It takes
                    // the AuthRepository from the activity's view-model LiveData, ensures a token,
                    // then flatMaps into CallbackDispatcher with the shared
                    // AccountSection.account, wrapped by the doOnSubscribe and doFinally hooks.
                    // The result arrives on the main thread at AccountInfoConsumer. Errors go to
                    // RxJava's missing-error handler, and addTo hands the subscription to the
                    // activity.
                    AuthRepository value = activity.viewModel.getValue();
                    AccountSection account = AccountSection.account;
                    DisposableExtensions.addTo(value.repositoryToken.ensureToken().flatMap(new CallbackDispatcher(value, account)).doOnSubscribe(RedirectionCallbacks.ON_SUBSCRIBE).observeOn(AndroidSchedulers.mainThread()).doFinally(RedirectionCallbacks.ON_FINALLY)
                            .subscribe(new AccountInfoConsumer(activity, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), activity);
                }
                break;

            case 2:
                hasVar = activity != null;
                if (hasVar) {
                    // Opens AccountInfoSubscribeActivity through an ActivityNavigator built on the
                    // current activity.
                    NavigatorExtensions.start(new ActivityNavigator(activity, null), AccountInfoSubscribeActivity.class, false, false, 6);
                }
                break;
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"view_appbar"}, new int[]{7}, new int[]{R.layout.view_appbar});
    }

    public AccountInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // Five local fields, one per LiveData slot that executeBindings registers.
        super(bindingComponent, root, 5);
        // Starts with every bit set; invalidateAll below then replaces this with the
        // full-invalidation bit 64.
        this.mDirtyFlags = -1;
        // Walks the inflated tree once and fills eight slots by tag, with slot 7 receiving the
        // included toolbar binding as sIncludes describes.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The tags used for the lookup are cleared once each view has been captured.
        this.rootLayout.setTag(null);
        this.appBar = (ToolbarBinding) bindings[7];
        // Registers appBar as a child binding so that its pending state and lifecycle owner follow
        // this one.
        setContainedBinding(this.appBar);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback5 = new ClickListener(this, 1);
        this.mCallback6 = new ClickListener(this, 2);
        // Schedules the first full bind, which attaches the listeners and the toolbar styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: bit 64 is in every mask executeBindings checks, so
            // any partial bits would be redundant.
            this.mDirtyFlags = 64L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        this.appBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        // i is the slot passed to updateLiveDataRegistration in executeBindings, so id 0 is the
        // activity's brandText and id 1 its titleText, whatever the handler names say. Each
        // handler sets bit 1, 2, 4, 8 or 16 respectively. The casts rely on these slots holding
        // only LiveData.
        switch (i) {
            case 0:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeBrandText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeNumberText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeExpiryText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleText(MutableLiveData<String> titleText, int fieldId) {
        // LiveData reports every value change as field id 0; any other id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBrandText(MutableLiveData<String> brandText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNumberText(MutableLiveData<String> numberText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpiryText(MutableLiveData<String> expiryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(MutableLiveData<Boolean> isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar's LiveData observers follow the same lifecycle.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAccountInfoActivity(AccountInfoActivity accountInfoActivity) {
        // Bit 32 is in every LiveData mask, so all five values are re-read and re-registered from
        // the new activity. Through mask 96 it also updates the toolbar's activity.
        this.accountInfoActivity = accountInfoActivity;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        {
            String colorOfBrandTextGet;
            String colorOfAliasTextGet;
            String colorOfPlanTextGet;
            String statusTextGet;
            int unsubscribebtnisVisibleLoadingIsLoadingGetBooleanCodeUnsubscribebtnisVisibleConstGone;
            long dirtyFlags;
            synchronized (this) {
                // Snapshot and clear under the lock, so a change that arrives mid-bind sets fresh
                // bits for the next pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            AccountInfoActivity activity = this.accountInfoActivity;
            // 127 covers bits 1 through 64; when none is set, every value stays at its default and
            // no view below is touched.
            if (((127 & dirtyFlags) != 0)) {
                // Mask 97 is brandText's bit 1 plus 32 and 64. With a null activity, null is
                // passed to updateLiveDataRegistration, which drops any earlier observer and
                // leaves the text null.
                if (((dirtyFlags & 97) != 0)) {
                    LiveData colorOfBrandText = null;
                    if (activity != null) {
                        colorOfBrandText = activity.brandText;
                    }
                    this.updateLiveDataRegistration(0, colorOfBrandText);
                    if (colorOfBrandText != null) {
                        colorOfBrandTextGet = (String) colorOfBrandText.getValue();
                    } else {
                        colorOfBrandTextGet = null;
                    }
                } else {
                    colorOfBrandTextGet = null;
                }
                if (((dirtyFlags & 98) != 0)) {
                    LiveData colorOfAliasText = null;
                    if (activity != null) {
                        colorOfAliasText = activity.titleText;
                    }
                    this.updateLiveDataRegistration(1, colorOfAliasText);
                    colorOfAliasTextGet = ((colorOfAliasText != null) ? (String) colorOfAliasText.getValue() : null);
                } else {
                    colorOfAliasTextGet = null;
                }
                if (((dirtyFlags & 100) != 0)) {
                    LiveData colorOfPlanText = null;
                    if (activity != null) {
                        colorOfPlanText = activity.numberText;
                    }
                    this.updateLiveDataRegistration(2, colorOfPlanText);
                    if (colorOfPlanText != null) {
                        colorOfPlanTextGet = (String) colorOfPlanText.getValue();
                    } else {
                        colorOfPlanTextGet = null;
                    }
                } else {
                    colorOfPlanTextGet = null;
                }
                if (((dirtyFlags & 104) != 0)) {
                    LiveData statusText = null;
                    if (activity != null) {
                        statusText = activity.expiryText;
                    }
                    this.updateLiveDataRegistration(3, statusText);
                    if (statusText != null) {
                        statusTextGet = (String) statusText.getValue();
                    } else {
                        statusTextGet = null;
                    }
                } else {
                    statusTextGet = null;
                }
                if (((dirtyFlags & 112) != 0)) {
                    LiveData unsubscribebtnisVisible = null;
                    if (activity != null) {
                        unsubscribebtnisVisible = activity.isLoading;
                    }
                    // A null or unset isLoading unboxes to false, which makes mboundView4 GONE.
                    // For example, isLoading set to true marks bit 16, mask 112 matches, and
                    // mboundView4 becomes VISIBLE.
                    this.updateLiveDataRegistration(4, unsubscribebtnisVisible);
                    boolean unsubscribebtnisVisibleLoadingIsLoadingGetBoolean = ViewDataBinding.safeUnbox((unsubscribebtnisVisible != null) ? (Boolean) unsubscribebtnisVisible.getValue() : null);
                    if (((dirtyFlags & 112) != 0)) {
                        if (unsubscribebtnisVisibleLoadingIsLoadingGetBoolean) {
                            dirtyFlags |= 256L;
                        } else {
                            dirtyFlags |= 128L;
                        }
                    }
                    unsubscribebtnisVisibleLoadingIsLoadingGetBooleanCodeUnsubscribebtnisVisibleConstGone = (unsubscribebtnisVisibleLoadingIsLoadingGetBoolean) ? View.VISIBLE : View.GONE;
                } else {
                    unsubscribebtnisVisibleLoadingIsLoadingGetBooleanCodeUnsubscribebtnisVisibleConstGone = 0;
                }
            } else {
                unsubscribebtnisVisibleLoadingIsLoadingGetBooleanCodeUnsubscribebtnisVisibleConstGone = 0;
                colorOfBrandTextGet = null;
                colorOfAliasTextGet = null;
                colorOfPlanTextGet = null;
                statusTextGet = null;
            }
            // Work done only on a full invalidation: toolbar colour, status-bar padding and the
            // two click listeners.
            if (((dirtyFlags & 64) != 0)) {
                ViewExtensions.setToolbarColor(rootLayout, ViewDataBinding.getColorFromResource(rootLayout, R.color.grayscale_sg_1_300));
                ViewExtensions.applyStatusBarPadding(rootLayout);
                mboundView3.setOnClickListener(mCallback5);
                mboundView4.setOnClickListener(mCallback6);
            }
            if (((dirtyFlags & 96) != 0)) {
                // Runs on a new activity or a full invalidation so the toolbar works against the
                // same activity.
                appBar.setActivity(activity);
            }
            if (((dirtyFlags & 98) != 0)) {
                // mboundView1 shows titleText from slot 1, and mboundView2 below shows brandText
                // from slot 0.
                TextViewBindingAdapter.setText(mboundView1, colorOfAliasTextGet);
            }
            if (((dirtyFlags & 97) != 0)) {
                TextViewBindingAdapter.setText(mboundView2, colorOfBrandTextGet);
            }
            if (((dirtyFlags & 112) != 0)) {
                mboundView4.setVisibility(unsubscribebtnisVisibleLoadingIsLoadingGetBooleanCodeUnsubscribebtnisVisibleConstGone);
            }
            if (((dirtyFlags & 100) != 0)) {
                // numberText and expiryText go through UiUtils.setFormattedText rather than plain
                // setText.
                UiUtils.setFormattedText(mboundView5, colorOfPlanTextGet);
            }
            if (((dirtyFlags & 104) != 0)) {
                UiUtils.setFormattedText(mboundView6, statusTextGet);
            }
            // Flushes the included toolbar's pending bindings in the same pass.
            executeBindingsOn(this.appBar);
        }
    }
}
