/*
 * Keeps the delete-account screen's views in step with a DeleteAccountActivity and sends two
 * clicks back to it. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings() later reads the activity's isSubmitEnabled and canDeleteAccount
 * LiveData, registers them for change callbacks, and sets the delete button's enabled state and
 * the container's visibility. The included toolbar binding receives the same activity, lifecycle
 * owner, invalidation and binding passes. Clicks reach onClick() through ClickListener source ids
 * 1 and 2, which start repository calls on the activity.
 */
package app.databinding;

import app.textutil.ActionConsumer;
import app.callbacks.RxActionConsumer;
import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.dialogs.DeleteAccountConsumer;
import app.model2.WithdrawalReason;
import app.callactions.CallDetailConsumer;
import app.data.DetailActionFunction;
import app.data.AuthRepository;
import ui.DialogHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import app.textutil.ViewExtensions;

/**
 * Binds DeleteAccountActivity state to the delete-account layout. Each dirty bit picks the views
 * that executeBindings() refreshes.
 */
public class DeleteAccountActivityBinding extends DeleteAccountBinding3 implements ClickListener.ClickHandler {

    /**
     * Include table sized for the 8 binding slots: view_appbar is included inside slot 1, the
     * coordinator layout, and its binding is stored in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id map to slots 5 to 7, which the private constructor hands to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Attached to deleteButton on the initial pass; source id 2 selects the request branch in
     * onClick().
     */
    public final View.OnClickListener deleteClickListener;
    /**
     * Attached to deleteButtonContainer on the initial pass; source id 1 selects the refreshToken
     * branch in onClick().
     */
    public final View.OnClickListener reasonClickListener;
    public final LinearLayout rootLayout;
    public final ToolbarBinding appbarBinding;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout deleteButtonContainer;
    public final Button deleteButton;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"view_appbar"}, new int[]{4}, new int[]{R.layout.view_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.tvSubTitle, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }

    // Dirty flag bits: 0x1 activity.isSubmitEnabled, 0x2 activity.canDeleteAccount, 0x4 activity, 0x8 initial bind
    public long mDirtyFlags = -1L;

    public DeleteAccountActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, and the private constructor casts every slot from 0
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DeleteAccountActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two local field ids, 0 and 1, that onFieldChange() routes and executeBindings() passes to updateLiveDataRegistration().
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[7]
                , (NestedScrollView) bindings[5]
                , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.appbarBinding = (ToolbarBinding) bindings[4];
        if (this.appbarBinding != null) {
            setContainedBinding(this.appbarBinding);
        }
        this.deleteButtonContainer = (LinearLayout) bindings[2];
        this.deleteButtonContainer.setTag(null);
        this.deleteButton = (Button) bindings[3];
        this.deleteButton.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.deleteClickListener = new ClickListener(this, 2);
        this.reasonClickListener = new ClickListener(this, 1);
        // Called last, after both listeners exist, because the 0x8 pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means either a dirty bit here or unexecuted bindings in the included
        // toolbar.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 falls inside every mask in executeBindings() (0xf, 0xd, 0xe, 0xc), so
            // the next pass refreshes everything.
            mDirtyFlags = 8L;
        }
        // The toolbar is invalidated as well, and requestRebind() schedules the pass that consumes
        // bit 0x8.
        appbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration(); a true result tells the
        // base class the change needs a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeActivityIsSubmitEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeActivityCanDeleteAccount((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityIsSubmitEnabled(androidx.lifecycle.MutableLiveData ActivityIsSubmitEnabled, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityCanDeleteAccount(androidx.lifecycle.MutableLiveData ActivityCanDeleteAccount, int fieldId) {
        // Same rule as above, setting bit 0x2 for canDeleteAccount.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included toolbar binding gets the same owner, so its LiveData follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setActivity(DeleteAccountActivity Activity) {
        this.activity = Activity;
        // Bit 0x4 lies in masks 0xd, 0xe and 0xc, so a new activity re-reads both LiveData and is
        // forwarded to the toolbar; notifyPropertyChanged(18) then reports the change to property
        // listeners.
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while executeBindings() runs set
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int activityCanDeleteAccountViewVISIBLEViewGONE = 0;
        LiveData activityCanDeleteAccount1 = null;
        DeleteAccountActivity activity = this.activity;
        LiveData activityIsSubmitEnabled1 = null;
        java.lang.Boolean activityCanDeleteAccount2 = null;
        boolean activityIsSubmitEnabledActivityDeleteButtonContainerAndroidXLifecycleLiveDataGetValueActivity = false;
        boolean activityCanDeleteAccountAndroidXLifecycleLiveDataGetValue = false;
        java.lang.Boolean activityIsSubmitEnabled2 = null;

        // 0xf covers all four input bits. 0xd is 0x1|0x4|0x8 for the button's enabled state, 0xe
        // is 0x2|0x4|0x8 for container visibility and 0xc is 0x4|0x8 for the toolbar. Example: a
        // canDeleteAccount change sets only 0x2, so only the 0xe branch reads LiveData and only
        // the container's visibility is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (activity != null) {
                    // read activity.isSubmitEnabled
                    activityIsSubmitEnabled1 = activity.isSubmitEnabled;
                }
                // Called even when the activity is null, with local field id 0, the same id onFieldChange()
                // sends to onChangeActivityIsSubmitEnabled.
                updateLiveDataRegistration(0, activityIsSubmitEnabled1);


                if (activityIsSubmitEnabled1 != null) {
                    // read activity.isSubmitEnabled.getValue()
                    activityIsSubmitEnabled2 = (java.lang.Boolean) activityIsSubmitEnabled1.getValue();
                }

                // safeUnbox turns a null value (no activity, no LiveData or no value yet) into
                // false, so the delete button is disabled.
                activityIsSubmitEnabledActivityDeleteButtonContainerAndroidXLifecycleLiveDataGetValueActivity = safeUnbox(activityIsSubmitEnabled2);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (activity != null) {
                    // read activity.canDeleteAccount
                    activityCanDeleteAccount1 = activity.canDeleteAccount;
                }
                // Registering under local id 1 routes later canDeleteAccount changes through
                // onFieldChange() to bit 0x2.
                updateLiveDataRegistration(1, activityCanDeleteAccount1);


                if (activityCanDeleteAccount1 != null) {
                    // read activity.canDeleteAccount.getValue()
                    activityCanDeleteAccount2 = (java.lang.Boolean) activityCanDeleteAccount1.getValue();
                }

                activityCanDeleteAccountAndroidXLifecycleLiveDataGetValue = safeUnbox(activityCanDeleteAccount2);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (activityCanDeleteAccountAndroidXLifecycleLiveDataGetValue) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read activity.canDeleteAccount.getValue() ? View.VISIBLE : View.GONE
                activityCanDeleteAccountViewVISIBLEViewGONE = activityCanDeleteAccountAndroidXLifecycleLiveDataGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Bit 0x8 comes only from the initial -1 value and from invalidateAll(), so padding,
        // colors and both click listeners are set on full refreshes, never on LiveData or activity
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensions.applyStatusBarPadding(this.rootLayout);
            ViewExtensions.setToolbarColor(this.coordinatorLayout, getColorFromResource(this.coordinatorLayout, R.color.grayscale_sg_1_100));
            this.deleteButtonContainer.setOnClickListener(this.reasonClickListener);
            ViewExtensions.setStrokeColor(this.deleteButtonContainer, getColorFromResource(this.deleteButtonContainer, R.color.primary_sb_500));
            this.deleteButton.setOnClickListener(this.deleteClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The current activity, possibly null, is forwarded to the toolbar binding when 0x4 or
            // 0x8 is set.
            this.appbarBinding.setActivity(activity);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The container shows only when canDeleteAccount holds true; null or false gives GONE.
            this.deleteButtonContainer.setVisibility(activityCanDeleteAccountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.deleteButton.setEnabled(activityIsSubmitEnabledActivityDeleteButtonContainerAndroidXLifecycleLiveDataGetValueActivity);
        }
        // The toolbar binding's own pending work runs after this binding's views are updated, on
        // every pass regardless of the dirty bits.
        executeBindingsOn(appbarBinding);
    }

    @Override
    public final void onClick(int _sourceId, android.view.View callbackArg_0) {
        // Both branches read this.activity at click time and do nothing when it is null.
        DeleteAccountActivity activity;
        switch (_sourceId) {
            case 2: {
                DeleteAccountActivity.DeleteReason activitySelectedReason = null;
                activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                boolean activitySelectedReasonJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activitySelectedReason = activity.selectedReason;
                    activitySelectedReasonJavaLangObjectNull = (activitySelectedReason) != (null);
                    // Without a selectedReason the click is ignored: no dialog and no request.
                    if (activitySelectedReasonJavaLangObjectNull) {

                        Dialog currentDialog = DialogHolder.dialog;
                        // Skipped while DialogHolder.dialog is showing, so a second progress
                        // dialog is not requested. A held dialog that is not showing goes to
                        // RxActionConsumer.dismissHandler first.
                        if (!(currentDialog != null && currentDialog.isShowing())) {
                            // Both dialog steps are queued on the main thread through
                            // Observable.just(...).observeOn() instead of running inside this
                            // handler.
                            Dialog staleDialog = DialogHolder.dialog;
                            if (staleDialog != null) {
                                Observable.just(staleDialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                            }
                            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallDetailConsumer(activity, true));
                        }
                        // Reached whether or not a dialog was already showing, so the request goes
                        // out in both cases.
                        AuthRepository repository = activity.userRepoLazy.getValue();
                        WithdrawalReason reason = activitySelectedReason.reason;
                        String detail = activitySelectedReason.liveEditText.getValue();
                        // A null liveEditText value becomes an empty string, so the detail passed
                        // on is never null.
                        if (detail == null) {
                            detail = "";
                        }
                        // ensureToken() runs first and its result is flat-mapped through
                        // DetailActionFunction with the repository, reason and detail. The outcome
                        // is observed on the main thread by a DeleteAccountConsumer built with 0,
                        // and the Disposable goes to DisposableExtensions.addTo with the activity.
                        DisposableExtensions.addTo(repository.repositoryToken.ensureToken().flatMap(new DetailActionFunction(repository, reason, detail, 0)).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DeleteAccountConsumer(activity, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), activity);
                    }
                }
                break;
            }
            case 1: {
                activity = this.activity;
                boolean activityJavaLangObjectNull_1 = false;


                activityJavaLangObjectNull_1 = (activity) != (null);
                if (activityJavaLangObjectNull_1) {
                    // Container click: refreshToken() on the repository, handled by a
                    // DeleteAccountConsumer built with 1. Unlike id 2, it needs no selected
                    // reason, shows no dialog and adds no observeOn.
                    DisposableExtensions.addTo(activity.userRepoLazy.getValue().refreshToken()
                            .subscribe(new DeleteAccountConsumer(activity, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), activity);
                }
                break;
            }
        }
    }
}
