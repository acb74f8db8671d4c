/*
 * Binds a plan-change dialog layout to a PlanUpdateDialog in the inherited model field. Two
 * LiveData labels on the dialog, fromLabel and toLabel, feed two text views. One button just
 * dismisses the dialog; the other runs its onConfirm action and then dismisses it. Each label has
 * its own registration slot and dirty bit, so a change in one label refreshes only its own text
 * view, while setModel() or the initial pass refreshes both. mDirtyFlags is shared between the
 * change handlers, setModel(), invalidateAll() and executeBindings(), always under the binding's
 * lock.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.billing.dialog.PlanUpdateDialog;
import callback.ClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentDialogBinding extends ModelBinding3 implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final Button mboundView3;
    public final Button mboundView4;
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback27;

    public FragmentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root container, two text views and two buttons, none of them mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the observed-field slots: 0 for model.toLabel and 1 for model.fromLabel.
        super(bindingComponent, root, 2
        );
        LinearLayout container = (LinearLayout) bindings[0];
        container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback26 = new ClickListener(this, 1);
        // Source id 1 belongs to the mboundView3 button, which only dismisses; id 2 belongs to
        // mboundView4, which confirms first.
        mCallback27 = new ClickListener(this, 2);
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
            // 8 is the initial-binding bit alone. It lies in both label masks, 0xd and 0xe, so the
            // first pass reads and shows both labels and attaches the listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots passed to updateLiveDataRegistration(): 0 for toLabel
        // and 1 for fromLabel. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelToLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelFromLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelToLabel(androidx.lifecycle.MutableLiveData ModelToLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Marks only the toLabel bit, so the next pass leaves the fromLabel text
                    // alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelFromLabel(androidx.lifecycle.MutableLiveData ModelFromLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Marks the fromLabel bit 0x2; the toLabel text view is not rewritten.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlanUpdateDialog model = this.model;
        String modelFromLabelGetValue = null;
        // Left unassigned here because every branch below gives it a value, unlike
        // modelFromLabelGetValue, which starts as null.
        String modelToLabelGetValue;
        // 0xf is the union of all four bits; with none of them set, no label is read.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is toLabel (0x1), model (0x4) and initial (0x8). For example, a toLabel change
            // gives flags 0x1: 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so only this branch
            // runs and only mboundView2 is updated.
            if ((dirtyFlags & 0xdL) != 0L) {
                // read model.toLabel
                LiveData modelToLabel;
                if (model != null) {
                    modelToLabel = model.toLabel;
                } else {
                    modelToLabel = null;
                }
                // Registering on every read keeps the observer on the current model's toLabel and
                // drops the previous one when setModel() swaps the dialog. A null model registers
                // null.
                updateLiveDataRegistration(0, modelToLabel);
                if (modelToLabel != null) {
                    modelToLabelGetValue = (String) modelToLabel.getValue();
                } else {
                    modelToLabelGetValue = null;
                }
            } else {
                modelToLabelGetValue = null;
            }
            // 0xe is fromLabel (0x2), model (0x4) and initial (0x8).
            if ((dirtyFlags & 0xeL) != 0L) {
                // read model.fromLabel
                LiveData modelFromLabel;
                if (model != null) {
                    modelFromLabel = model.fromLabel;
                } else {
                    modelFromLabel = null;
                }
                updateLiveDataRegistration(1, modelFromLabel);
                if (modelFromLabel != null) {
                    modelFromLabelGetValue = (String) modelFromLabel.getValue();
                }
            }
        } else {
            modelToLabelGetValue = null;
        }
        // Views are written under the same masks used for reading, so a view is touched only when
        // its value was just read. fromLabel goes to mboundView1 and toLabel to mboundView2.
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, modelFromLabelGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, modelToLabelGetValue);
        }
        // Listeners are attached only on the initial pass; they read model at click time.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView3.setOnClickListener(mCallback26);
            this.mboundView4.setOnClickListener(mCallback27);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The button with source id 1 dismisses without calling onConfirm; nothing happens
                // if no model is set.
                PlanUpdateDialog model = this.model;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.dismiss();
                }
                break;
            }
            case 2: {
                PlanUpdateDialog model = this.model;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // The button with source id 2 runs onConfirm, when it is set, and then
                    // dismisses.
                    Function0<Unit> modelOnConfirm = model.onConfirm;
                    boolean modelOnConfirmJavaLangObjectNull = (modelOnConfirm) != (null);
                    if (modelOnConfirmJavaLangObjectNull) {
                        modelOnConfirm.invoke();
                    }
                    model.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void setModel(PlanUpdateDialog Model) {
        this.model = Model;
        synchronized (this) {
            // 0x4 is in both masks, so a new model refreshes both labels and moves both
            // registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): model.toLabel
        flag 1 (0x2L): model.fromLabel
        flag 2 (0x4L): model
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
