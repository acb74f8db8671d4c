package app.databinding;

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

import adapters.RxErrorHandlers;
import adapters.ViewBindingAdapters;
import callback.ClickListener;
import consumers.AccountResultConsumer;
import disposables.DisposableBinder;
import handlers.DialogHandlers;
import app.model2.WithdrawalReason;
import progress.ProgressDialogConsumer;
import repository.AccountRequestFunction;
import repository.UserRepository;
import ui.DialogHolder;

/**
 * Binds DeleteAccountActivity state to the delete-account layout. Each dirty bit picks the views
 * that d() refreshes.
 */
public class DeleteAccountActivityBinding extends DeleteAccountBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.e_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener reasonClickListener;
    public final LinearLayout rootLayout;
    public final ToolbarBinding appbarBinding;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout deleteButtonContainer;
    public final Button deleteButton;

    static {
        // 8 is the size of the bindings array, indices 0 to 7, all read in the constructor.
        ViewDataBinding.e_2 includes = new ViewDataBinding.e_2(8);
        sIncludes = includes;
        // The appbar include fills bindings[4], which the constructor reads as appbarBinding.
        includes.a(1, new String[]{"view_appbar"}, new int[]{4}, new int[]{R.layout.view_appbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 5, 6 and 7 are passed to super as the scroll view, subtitle and list.
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.tvSubTitle, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }

    // Dirty flag bits: 0x1 activity.isSubmitEnabled, 0x2 activity.canDeleteAccount, 0x4 activity, 0x8 initial bind
    public long mDirtyFlags = -1L;

    public DeleteAccountActivityBinding(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DeleteAccountActivityBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        // 2 matches the two local field ids, 0 and 1, that o() routes and d() passes to v().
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
            this.appbarBinding.o = this;
        }
        this.deleteButtonContainer = (LinearLayout) bindings[2];
        this.deleteButtonContainer.setTag(null);
        this.deleteButton = (Button) bindings[3];
        this.deleteButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.deleteClickListener = new ClickListener(this, 2);
        this.reasonClickListener = new ClickListener(this, 1);
        k();
    }

    @Override
    public boolean j() {
        synchronized (this) {
            // Pending work is either local dirty bits or pending changes in the included appbar
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbarBinding.j()) {
            return true;
        }
        return false;
    }

    @Override
    public void k() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 falls inside every mask in d() (0xf, 0xd, 0xe, 0xc), so
            // the next pass refreshes everything.
            mDirtyFlags = 8L;
        }
        appbarBinding.k();
        r();
    }

    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivityIsSubmitEnabled((androidx.lifecycle.r_2) object, fieldId);
            case 1:
                return onChangeActivityCanDeleteAccount((androidx.lifecycle.r_2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityIsSubmitEnabled(androidx.lifecycle.r_2 ActivityIsSubmitEnabled, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityCanDeleteAccount(androidx.lifecycle.r_2 ActivityCanDeleteAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void u(androidx.lifecycle.n_2 lifecycleOwner) {
        super.u(lifecycleOwner);
        appbarBinding.u(lifecycleOwner);
    }

    @Override
    public void setActivity(DeleteAccountActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x4 is inside 0xd, 0xe and 0xc. A new activity re-reads both LiveData fields and
            // is passed on to the appbar.
            mDirtyFlags |= 4L;
        }
        c(18);
        r();
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while d() runs set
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

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8: a submit-enabled change, a new activity, or the initial
            // bind.
            if ((dirtyFlags & 0xdL) != 0) {
                if (activity != null) {
                    // read activity.isSubmitEnabled
                    activityIsSubmitEnabled1 = activity.isSubmitEnabled;
                }
                // Called even when the activity is null, with local field id 0, the same id o()
                // sends to onChangeActivityIsSubmitEnabled.
                v(0, activityIsSubmitEnabled1);


                if (activityIsSubmitEnabled1 != null) {
                    // read activity.isSubmitEnabled.getValue()
                    activityIsSubmitEnabled2 = (java.lang.Boolean) activityIsSubmitEnabled1.d();
                }

                activityIsSubmitEnabledActivityDeleteButtonContainerAndroidXLifecycleLiveDataGetValueActivity = ViewDataBinding.t(activityIsSubmitEnabled2);
            }
            // 0xe is 0x2, 0x4 and 0x8: a can-delete change, a new activity, or the initial bind.
            if ((dirtyFlags & 0xeL) != 0) {
                if (activity != null) {
                    // read activity.canDeleteAccount
                    activityCanDeleteAccount1 = activity.canDeleteAccount;
                }
                v(1, activityCanDeleteAccount1);


                if (activityCanDeleteAccount1 != null) {
                    // read activity.canDeleteAccount.getValue()
                    activityCanDeleteAccount2 = (java.lang.Boolean) activityCanDeleteAccount1.d();
                }

                activityCanDeleteAccountAndroidXLifecycleLiveDataGetValue = ViewDataBinding.t(activityCanDeleteAccount2);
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
        // Runs only on the initial-bind pass, so the padding, colors and both click listeners are
        // applied once.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.applyStatusBarPadding(this.rootLayout);
            ViewBindingAdapters.setToolbarColor(this.coordinatorLayout, ViewDataBinding.h(this.coordinatorLayout, R.color.grayscale_sg_1_100));
            this.deleteButtonContainer.setOnClickListener(this.reasonClickListener);
            ViewBindingAdapters.setStrokeColor(this.deleteButtonContainer, ViewDataBinding.h(this.deleteButtonContainer, R.color.primary_sb_500));
            this.deleteButton.setOnClickListener(this.deleteClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.appbarBinding.setActivity(activity);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.deleteButtonContainer.setVisibility(activityCanDeleteAccountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.deleteButton.setEnabled(activityIsSubmitEnabledActivityDeleteButtonContainerAndroidXLifecycleLiveDataGetValueActivity);
        }
        appbarBinding.e();
    }

    @Override
    public final void onClick(int _sourceId, android.view.View callbackArg_0) {
        DeleteAccountActivity activity;
        switch (_sourceId) {
            case 2: {
                DeleteAccountActivity.DeleteReason activitySelectedReason = null;
                activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                boolean activitySelectedReasonJavaLangObjectNull = false;


                // With no activity, a delete click does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activitySelectedReason = activity.selectedReason;
                    activitySelectedReasonJavaLangObjectNull = (activitySelectedReason) != (null);
                    // With no selected reason, no dialog opens and no request is sent.
                    if (activitySelectedReasonJavaLangObjectNull) {

                        Dialog currentDialog = DialogHolder.dialog;
                        // Skipped while DialogHolder.dialog is showing, so a second progress
                        // dialog is not requested. A held dialog that is not showing goes to
                        // DialogHandlers.DISMISS first.
                        if (!(currentDialog != null && currentDialog.isShowing())) {
                            Dialog staleDialog = DialogHolder.dialog;
                            if (staleDialog != null) {
                                m7.m_2.m(staleDialog).o(n7.a_2.a()).r(DialogHandlers.DISMISS, RxErrorHandlers.ON_ERROR, t7.a_2.c, t7.a_2.d_4);
                            }
                            m7.m_2.m(1).o(n7.a_2.a()).q(new ProgressDialogConsumer(activity, true));
                        }
                        UserRepository repository = activity.userRepoLazy.getValue();
                        WithdrawalReason reason = activitySelectedReason.reason;
                        String detail = activitySelectedReason.liveEditText.d();
                        // Null text becomes "", so AccountRequestFunction always gets a non-null
                        // detail.
                        if (detail == null) {
                            detail = "";
                        }
                        // The token request chains into the withdrawal request. The subscription
                        // is handed to DisposableBinder with the activity. AccountResultConsumer
                        // gets 0 here and 1 in the refresh case.
                        DisposableBinder.bind(repository.authService.token().d(new AccountRequestFunction(repository, reason, detail, 0)).o(n7.a_2.a())
                                .r(new AccountResultConsumer(activity, 0), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4), activity);
                    }
                }
                break;
            }
            case 1: {
                activity = this.activity;
                boolean activityJavaLangObjectNull_1 = false;


                activityJavaLangObjectNull_1 = (activity) != (null);
                if (activityJavaLangObjectNull_1) {
                    // The refresh path opens no progress dialog and does not need a selected
                    // reason.
                    DisposableBinder.bind(activity.userRepoLazy.getValue().refreshToken()
                            .r(new AccountResultConsumer(activity, 1), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4), activity);
                }
                break;
            }
        }
    }
}
