/*
 * Binds a confirm dialog layout to an UnsubscribeConfirmDialog model. Four of the model's LiveData
 * strings fill the title, message, confirm and cancel text views. The cancel button dismisses the
 * dialog, and the confirm button runs the model's onConfirmed callback and then dismisses.
 * setModel and the LiveData change callbacks OR bits into mDirtyFlags under a lock and ask for a
 * rebind. executeBindings takes and clears those bits, re-registers only the dirty LiveData
 * sources and rewrites only the matching views. Three views that have ids but no expressions are
 * mapped through sViewsWithIds and handed to the base class.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.dialog.UnsubscribeConfirmDialog;
import callback.ClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaymentConfirmDialogBinding extends ThreeTextBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of views that have no expressions to their slots in the bindings array, so
     * mapBindings can place them at 7 to 9, after the root and the six bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ai.prirolix.switch_android.R.id.tvPrice, 7);
        sViewsWithIds.put(ai.prirolix.switch_android.R.id.tvDate, 8);
        sViewsWithIds.put(ai.prirolix.switch_android.R.id.tvPayment, 9);
    }
    // views
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView tvConfirmText;
    public final TextView tvCancelText;
    public final Button btnCancel;
    public final Button btnConfirm;
    // listeners
    public final View.OnClickListener cancelListener;
    public final View.OnClickListener confirmListener;

    public PaymentConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, the six bound views at 1 to 6 and the three id-only views at 7
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PaymentConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots: message, cancelText, confirmText and title.
        // The id-only views go up as slots 8, 9 and 7, so the base constructor receives tvDate,
        // tvPayment and tvPrice in that order.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[2];
        this.tvMessage.setTag(null);
        this.tvConfirmText = (android.widget.TextView) bindings[3];
        this.tvConfirmText.setTag(null);
        this.tvCancelText = (android.widget.TextView) bindings[4];
        this.tvCancelText.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[5];
        this.btnCancel.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[6];
        this.btnConfirm.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        cancelListener = new ClickListener(this, 1);
        confirmListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View view) {
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                UnsubscribeConfirmDialog model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.dismiss();
                }
                break;
            }
            // Confirm runs onConfirmed first and dismisses afterwards, and it still dismisses when
            // no callback is set. With a null model, neither happens.
            case 2: {
                // localize variables for thread safety
                UnsubscribeConfirmDialog model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.onConfirmed != null
                boolean modelOnConfirmedJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // read model.onConfirmed
                    Function0<Unit> modelOnConfirmed = model.onConfirmed;
                    // read model.onConfirmed != null
                    modelOnConfirmedJavaLangObjectNull = (modelOnConfirmed) != (null);
                    if (modelOnConfirmedJavaLangObjectNull) {
                        // read model.onConfirmed.invoke()
                        modelOnConfirmed.invoke();
                    }

                    model.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the word to 0x20, the bit the flag mapping calls null. Every mask checked
                // in executeBindings contains it, so a full pass reads all four texts and attaches
                // both listeners.
                mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(UnsubscribeConfirmDialog Model) {
        // 0x10 also sits in all four per-text masks, so a new model re-reads every text and moves
        // every observer. A null model leaves every text null and unregisters all four sources.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are message, cancelText, confirmText and title, matching the
        // updateLiveDataRegistration calls and flag bits 0x1 to 0x8. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMessage((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeModelCancelText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeModelConfirmText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeModelTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMessage(MutableLiveData ModelMessage, int fieldId) {
        // In each of these handlers only fieldId 0 counts as a change. Any other id leaves the
        // flags alone and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCancelText(MutableLiveData ModelCancelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConfirmText(MutableLiveData ModelConfirmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(MutableLiveData ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so bits set by a later change
            // start a fresh pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCancelTextValue = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        java.lang.String modelTitleValue = null;
        LiveData modelCancelText = null;
        java.lang.String modelConfirmTextValue = null;
        // model.message.getValue()
        java.lang.String modelMessageValue = null;
        // model.confirmText
        LiveData modelConfirmText = null;
        LiveData modelMessage = null;
        LiveData modelTitle = null;
        // model
        UnsubscribeConfirmDialog model = this.model;

        // 0x3f is any of the six bits. All four LiveData fields are read from the model whenever
        // anything is dirty, even if only one of them is used afterwards.
        if ((dirtyFlags & 0x3fL) != 0) {

                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {
                        // read model.cancelText
                        modelCancelText = model.cancelText;
                        // read model.confirmText
                        modelConfirmText = model.confirmText;
                        // read model.message
                        modelMessage = model.message;
                        // read model.title
                        modelTitle = model.title;
                    }

            // Each mask is that text's own bit plus model (0x10) and full rebind (0x20). Example:
            // only title posts a value, so dirtyFlags is 0x8 and only the 0x38 block runs.
            // Message, cancel and confirm keep their previous text and observers.
            if ((dirtyFlags & 0x31L) != 0) {
                        updateLiveDataRegistration(0, modelMessage);
                        if (modelMessage != null) {
                            // read model.message.getValue()
                            modelMessageValue = (java.lang.String) modelMessage.getValue();
                        }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                        updateLiveDataRegistration(1, modelCancelText);
                        if (modelCancelText != null) {
                            // read model.cancelText.getValue()
                            modelCancelTextValue = (java.lang.String) modelCancelText.getValue();
                        }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                        updateLiveDataRegistration(2, modelConfirmText);
                        if (modelConfirmText != null) {
                            // read model.confirmText.getValue()
                            modelConfirmTextValue = (java.lang.String) modelConfirmText.getValue();
                        }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                        updateLiveDataRegistration(3, modelTitle);
                        if (modelTitle != null) {
                            // read model.title.getValue()
                            modelTitleValue = (java.lang.String) modelTitle.getValue();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            // Views are written in a different order from the reads, but each write checks the
            // same mask as its read, so a variable left null by a skipped read is never written to
            // a view.
            TextViewBindingAdapter.setText(tvTitle, modelTitleValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(tvMessage, modelMessageValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(tvConfirmText, modelConfirmTextValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(tvCancelText, modelCancelTextValue);
        }
        // Only a full rebind attaches the listeners, because they are fixed objects built in the
        // constructor.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnCancel.setOnClickListener(cancelListener);
            this.btnConfirm.setOnClickListener(confirmListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.message
        flag 1 (0x2L): model.cancelText
        flag 2 (0x4L): model.confirmText
        flag 3 (0x8L): model.title
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
