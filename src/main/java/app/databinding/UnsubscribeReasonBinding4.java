/*
 * Binds the unsubscribe reason screen and submits the chosen reason. Setting the activity, or a
 * change in its observed errorText LiveData, sets dirty bits. executeBindings reads the bits once,
 * applies padding, toolbar color and the click listener on a full rebind, hands the activity to
 * the included toolbar binding, and enables the submit button from the LiveData's current value. A
 * submit click reads the activity's selected reason and edited text at click time, may run a
 * dialog step on the main thread, and sends the reason through the repository after a token is
 * ensured, with the result handled by an UnsubscribeReasonConsumer.
 */
package app.databinding;

import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity;

import app.callactions.CallDetailConsumer;
import app.billing.dialog.UnsubscribeReasonConsumer;
import callback.ClickListener;
import app.data.AuthRepository;
import app.data.DetailActionFunction;
import app.callbacks.RxActionConsumer;
import app.model2.WithdrawalReason;
import app.textutil.ActionConsumer;
import app.textutil.ViewExtensions;
import ui.DialogHolder;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public class UnsubscribeReasonBinding4 extends UnsubscribeReasonBinding3 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the view_appbar include inside the coordinator at slot 1 goes to slot 3,
        // the scroll view, subtitle and recycler view ids map to slots 4 to 6, and the root and
        // submit button fill slots 0 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_appbar"},
            new int[] {3},
            new int[] {R.layout.view_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLinear;
    @NonNull
    public final CoordinatorLayout rootCoordinator;
    @Nullable
    public final ToolbarBinding appBar;
    @NonNull
    public final Button submitButton;
    // listeners
    public final View.OnClickListener submitClickListener;

    public UnsubscribeReasonBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UnsubscribeReasonBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[6]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLinear = (LinearLayout) bindings[0];
        this.rootLinear.setTag(null);
        this.rootCoordinator = (CoordinatorLayout) bindings[1];
        this.rootCoordinator.setTag(null);
        this.appBar = (ToolbarBinding) bindings[3];
        setContainedBinding(this.appBar);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable UnsubscribeReasonActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the errorText LiveData registered in executeBindings; any
                // other id is not observed and reports no change.
                return onChangeActivityErrorText((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityErrorText(LiveData<Boolean> ActivityErrorText, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the errorText bit, so the next executeBindings rereads the value
                    // and updates the button without touching the toolbar or the listener.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnsubscribeReasonActivity activity = this.activity;
        boolean activityErrorTextValue = false;
        // 0x7 is every bit, so the LiveData is reread and re-registered under field id 0 whenever
        // the activity changes, its errorText changes, or a full rebind runs; with no activity it
        // stays null and the value falls back to false.
        if ((dirtyFlags & 0x7L) != 0) {
            // read activity.errorText
            LiveData<Boolean> activityErrorText = null;
            if (activity != null) {
                activityErrorText = activity.errorText;
            }
            updateLiveDataRegistration(0, activityErrorText);

            // safeUnbox turns a null Boolean into false, so a LiveData without a value leaves the
            // button disabled.
            activityErrorTextValue = ViewDataBinding.safeUnbox(activityErrorText != null ? activityErrorText.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensions.applyStatusBarPadding(this.rootLinear);
            ViewExtensions.setToolbarColor(this.rootCoordinator, getColorFromResource(this.rootCoordinator, R.color.grayscale_sg_1_100));
            // The listener is attached only on a full rebind. It reads this.activity at click time, so
            // it does not need to change when the activity changes.
            this.submitButton.setOnClickListener(submitClickListener);
        }
        // 0x6 is activity plus full rebind, so an errorText change alone (0x1) does not pass the
        // activity to the toolbar again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.appBar.setActivity(activity);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The submit button is enabled exactly when the errorText value is true.
            this.submitButton.setEnabled(activityErrorTextValue);
        }
        executeBindingsOn(appBar);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        UnsubscribeReasonActivity activity = this.activity;
        if (activity != null) {
            // Nothing is sent until a reason has been selected; the click is ignored when either
            // the activity or its selected reason is null.
            UnsubscribeReasonActivity.ReasonItem selectedReason = activity.selectedReason;
            if (selectedReason != null) {
                // only when no dialog is currently showing
                Dialog shownDialog = DialogHolder.dialog;
                if (!(shownDialog != null && shownDialog.isShowing())) {
                    // A dialog reference that exists but is not showing is dismissed on the main
                    // thread before a CallDetailConsumer for the activity is run there.
                    Dialog staleDialog = DialogHolder.dialog;
                    if (staleDialog != null) {
                        Observable.just(staleDialog).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer,
                                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    }
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CallDetailConsumer(activity, true));
                }
                // Reached whether or not a dialog was showing; only the dialog step above depends
                // on that check.
                AuthRepository repository = (AuthRepository) activity.repository.getValue();
                WithdrawalReason reason = selectedReason.reason;
                String detail = selectedReason.liveEditText.getValue();
                // An empty detail replaces a null edited text, so the request always carries a
                // string.
                if (detail == null) {
                    detail = "";
                }
                // The request is bound to the activity through DisposableExtensions.addTo. Its result is
                // handled on the main thread.
                DisposableExtensions.addTo(repository.repositoryToken.ensureToken()
                        .flatMap(new DetailActionFunction(repository, reason, detail, 1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UnsubscribeReasonConsumer(activity, 1), Functions.ON_ERROR_MISSING,
                                Functions.EMPTY_ACTION, Functions.emptyConsumer()), activity);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.errorText
        flag 1 (0x2L): activity
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
