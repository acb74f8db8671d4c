/*
 * Binds one reason row of an account-deletion screen: a clickable row, a checkbox, a label taken
 * from the reason's text resource, and an EditText shown only when confirmed. The DeleteReason in
 * state holds both the WithdrawalReason and a MutableLiveData, liveEditText, which the EditText
 * binds two-way. Typing writes into it through mInverseBindingListener, and changes to it come
 * back through LiveData slot 0 to set the text. Setters and that LiveData set bits in mDirtyFlags,
 * and executeBindings applies only the matching updates. Tapping the row or the checkbox asks the
 * bound activity to select this row's reason.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity;
import callback.ClickListener;
import app.model2.WithdrawalReason;
import app.textutil.ViewExtensions;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class DeleteAccountBinding2 extends DeleteAccountBinding implements ClickListener.ClickHandler {

    /**
     * mboundView0 is the row container and mboundView1 the checkbox; both receive click listeners
     * on each full bind.
     */
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.CheckBox mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 1 is liveEditText (slot 0), 2 is state, 4 is confirmed, 8 is activity and 16 is a full
     * invalidation. Bit 8 is in no mask in executeBindings, so a new activity changes no view and
     * only affects later clicks.
     */
    public long mDirtyFlags;

    @Override
    public final void onClick(int i, View view) {
        // Ids 1 (row) and 2 (checkbox) behave the same: when an activity is bound, they pass the
        // current state, which may be null, to selectReason.
        switch (i) {
            case 1:
                final DeleteAccountActivity.DeleteReason reason = state;
                final DeleteAccountActivity currentActivity = activity;
                boolean hasVar = (currentActivity != null);
                if (hasVar) {
                    currentActivity.selectReason(reason);
                }
                break;
            case 2:
                final DeleteAccountActivity.DeleteReason checkedReason = state;
                final DeleteAccountActivity checkedActivity = activity;
                boolean hasVar2 = (checkedActivity != null);
                if (hasVar2) {
                    checkedActivity.selectReason(checkedReason);
                }
                break;
        }
    }

    /**
     * Installed as passwordInput's after-change hook on each full bind.
     */
    public InverseBindingListener mInverseBindingListener;

    public DeleteAccountBinding2(DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DeleteAccountBinding2(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // One local field, the liveEditText slot; bindings[3] is handed to the base class as
        // passwordInput.
        super(bindingComponent, root, 1, (android.widget.EditText) bindings[3]);
        this.mDirtyFlags = -1;
        this.mInverseBindingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Push the edited text back into the reason's live data
                String passwordInputGet = TextViewBindingAdapter.getTextString(DeleteAccountBinding2.this.passwordInput);
                DeleteAccountActivity.DeleteReason stateGet = DeleteAccountBinding2.this.state;
                // Nothing is written unless both a state and its liveEditText exist. setValue
                // fires slot 0, which sets the same text again. TextViewBindingAdapter.setText
                // returns early when the content is unchanged, so the round trip does not loop.
                boolean hasState = stateGet != null;
                if (hasState) {
                    MutableLiveData<String> statepasswordVisibilityState = stateGet.liveEditText;
                    boolean hasVar2 = (statepasswordVisibilityState != null) ?
                            true :
                            false;
                    if (hasVar2) {
                        statepasswordVisibilityState.setValue(passwordInputGet);
                    }
                }
            }
        };
        this.passwordInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough because it lies in every mask (19, 18, 20, 16), so the next
            // pass redoes everything.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        // Only slot 0, the state's liveEditText, is ever registered, so any other id is ignored.
        switch (i) {
            case 0:
                return onChangeStatePasswordVisibilityState((MutableLiveData<String>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeStatePasswordVisibilityState(
            MutableLiveData<String> statePasswordVisibilityState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setState(DeleteAccountActivity.DeleteReason state) {
        this.state = state;
        synchronized (this) {
            // Bit 2 falls in masks 19 and 18, which re-register the new state's liveEditText and
            // reload the label resource.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
        synchronized (this) {
            // Bit 4 falls only in mask 20, which controls the input's visibility and the
            // checkbox's checked state.
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setActivity(DeleteAccountActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        {
            String statePasswordVisibilityState;
            int confirmedBooleanCodeMconfirmedConstTrue;
            int passwordInputstatereasonTextRes;
            boolean mboundView1isCheckedMconfirmedGetBooleanCodeMconfirmedGetBooleanCodeConstTrueConstFalse;
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            DeleteAccountActivity.DeleteReason stateValue = this.state;
            Boolean confirmedValue = this.confirmed;
            // Mask 19 covers the LiveData, state and full-invalidation bits. A null state or
            // liveEditText unregisters slot 0 and leaves the text null.
            if (((19 & dirtyFlags) != 0)) {
                LiveData passwordInputStatePasswordVisibilityState = null;
                if (stateValue != null) {
                    passwordInputStatePasswordVisibilityState = stateValue.liveEditText;
                }
                this.updateLiveDataRegistration(0, passwordInputStatePasswordVisibilityState);
                statePasswordVisibilityState = ((passwordInputStatePasswordVisibilityState != null) ? (String) passwordInputStatePasswordVisibilityState.getValue() : null);
                // The label resource is read only when the state changed or a full bind is
                // pending; a missing state or reason leaves it at 0.
                if (((dirtyFlags & 18) != 0)) {
                    WithdrawalReason stateReason = null;
                    if (stateValue != null) {
                        stateReason = stateValue.reason;
                    }
                    if (stateReason != null) {
                        passwordInputstatereasonTextRes = stateReason.textRes;
                    } else {
                        passwordInputstatereasonTextRes = 0;
                    }
                } else {
                    passwordInputstatereasonTextRes = 0;
                }
            } else {
                passwordInputstatereasonTextRes = 0;
                statePasswordVisibilityState = null;
            }
            if (((dirtyFlags & 20) != 0)) {
                // safeUnbox turns null into false, so an unset confirmed hides the input and
                // unchecks the box. For example, setConfirmed(true) sets bit 4, mask 20 matches,
                // the input becomes VISIBLE and the checkbox becomes checked.
                boolean passwordInputMconfirmedGetBoolean = ViewDataBinding.safeUnbox(confirmedValue);
                if (((dirtyFlags & 20) != 0)) {
                    if (passwordInputMconfirmedGetBoolean) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                confirmedBooleanCodeMconfirmedConstTrue = passwordInputMconfirmedGetBoolean ? View.VISIBLE : View.GONE;
                mboundView1isCheckedMconfirmedGetBooleanCodeMconfirmedGetBooleanCodeConstTrueConstFalse = passwordInputMconfirmedGetBoolean;
            } else {
                confirmedBooleanCodeMconfirmedConstTrue = 0;
                mboundView1isCheckedMconfirmedGetBooleanCodeMconfirmedGetBooleanCodeConstTrueConstFalse = false;
            }
            if (((19 & dirtyFlags) != 0)) {
                TextViewBindingAdapter.setText(passwordInput, statePasswordVisibilityState);
            }
            if (((20 & dirtyFlags) != 0)) {
                passwordInput.setVisibility(confirmedBooleanCodeMconfirmedConstTrue);
                CompoundButtonBindingAdapter.setChecked(mboundView1, mboundView1isCheckedMconfirmedGetBooleanCodeMconfirmedGetBooleanCodeConstTrueConstFalse);
            }
            if (((dirtyFlags & 16) != 0)) {
                ViewExtensions.setStrokeColor(passwordInput, ViewDataBinding.getColorFromResource(passwordInput,
                        R.color.grayscale_2_sg_2_100));
                // The before, on and after text hooks are null; only the inverse listener is
                // installed.
                TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, mInverseBindingListener);
                mboundView0.setOnClickListener(mCallback1);
                mboundView1.setOnClickListener(mCallback2);
            }
            if (((dirtyFlags & 18) != 0)) {
                mboundView2.setText(passwordInputstatereasonTextRes);
            }
        }
    }
}
