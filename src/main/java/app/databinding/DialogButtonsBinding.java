/*
 * Binds a two-button dialog's title, message and button texts from four LiveData fields on the
 * dialog object, and routes the two button clicks back to it. Each LiveData has its own
 * registration slot and dirty bit, so a change to one text re-reads and redraws only that text.
 * setDialog sets 0x10 and a full rebind sets 0x20, and both bits are in every mask. Clicks read
 * the dialog field when they happen: the first button only dismisses, and the second runs the
 * dialog's onConfirm callback if present, then dismisses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogButtonsBinding extends OptionBinding implements callback.ClickListener.ClickHandler {

    /**
     * Bits: 0x1 cancelText, 0x2 title, 0x4 confirmText, 0x8 message, 0x10 dialog, 0x20 full
     * rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.widget.Button positiveButton;
    public final android.widget.Button negativeButton;
    // variables
    public final android.view.View.OnClickListener positiveListener;
    public final android.view.View.OnClickListener negativeListener;

    public DialogButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root LinearLayout, the title and message texts, then the positive and
        // negative buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DialogButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, slots 0 to 3, one per LiveData in the order cancelText, title,
        // confirmText, message, matching onFieldChange.
        super(bindingComponent, root, 4
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.positiveButton = (android.widget.Button) bindings[3];
        this.positiveButton.setTag(null);
        this.negativeButton = (android.widget.Button) bindings[4];
        this.negativeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.positiveListener = new callback.ClickListener(this, 1);
        this.negativeListener = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone triggers every block in executeBindings, since each mask includes it.
                mDirtyFlags = 0x20L;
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
    public void setDialog(app.events.TwoButtonDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Because 0x10 is in every LiveData mask, swapping the dialog re-reads all four fields
            // and re-registers each slot against the new dialog's LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the updateLiveDataRegistration calls in executeBindings, or
        // a change would dirty the wrong text.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogCancelText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeDialogTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDialogConfirmText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeDialogMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogCancelText(androidx.lifecycle.MutableLiveData DialogCancelText, int fieldId) {
        // Only field id 0, a whole-value change, dirties the text; any other id is declined. The
        // three handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.lifecycle.MutableLiveData DialogTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogConfirmText(androidx.lifecycle.MutableLiveData DialogConfirmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMessage(androidx.lifecycle.MutableLiveData DialogMessage, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogCancelTextGetValue = null;
        app.events.TwoButtonDialog dialog = this.dialog;
        java.lang.String dialogTitleGetValue = null;
        LiveData<java.lang.String> dialogCancelText = null;
        LiveData<java.lang.String> dialogTitle = null;
        java.lang.String dialogConfirmTextGetValue = null;
        java.lang.String dialogMessageGetValue = null;
        LiveData<java.lang.String> dialogConfirmText = null;
        LiveData<java.lang.String> dialogMessage = null;

        // 0x3f is the union of all bits, so the read phase is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means cancelText, dialog or full rebind. Each group reads its LiveData from the
            // dialog (null without a dialog), re-registers its slot and takes the current value,
            // which stays null if the LiveData or its value is missing.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (dialog != null) {
                        // read dialog.cancelText
                        dialogCancelText = dialog.cancelText;
                    }
                    updateLiveDataRegistration(0, dialogCancelText);


                    if (dialogCancelText != null) {
                        // read dialog.cancelText.getValue()
                        dialogCancelTextGetValue = dialogCancelText.getValue();
                    }
            }
            // Example: the title LiveData changes and the snapshot is 0x2. Since 0x2 & 0x31, 0x2 &
            // 0x34 and 0x2 & 0x38 are all 0, only this group and the title text update run.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateLiveDataRegistration(1, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.getValue()
                        dialogTitleGetValue = dialogTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (dialog != null) {
                        // read dialog.confirmText
                        dialogConfirmText = dialog.confirmText;
                    }
                    updateLiveDataRegistration(2, dialogConfirmText);


                    if (dialogConfirmText != null) {
                        // read dialog.confirmText.getValue()
                        dialogConfirmTextGetValue = dialogConfirmText.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (dialog != null) {
                        // read dialog.message
                        dialogMessage = dialog.message;
                    }
                    updateLiveDataRegistration(3, dialogMessage);


                    if (dialogMessage != null) {
                        // read dialog.message.getValue()
                        dialogMessageGetValue = dialogMessage.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, dialogTitleGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, dialogMessageGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners are final and are attached only on a full rebind.
            this.positiveButton.setOnClickListener(positiveListener);
            this.negativeButton.setOnClickListener(negativeListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The positive button shows cancelText and, through source id 1, only dismisses the
            // dialog.
            TextViewBindingAdapter.setText(this.positiveButton, dialogCancelTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The negative button shows confirmText and, through source id 2, runs onConfirm
            // before dismissing.
            TextViewBindingAdapter.setText(this.negativeButton, dialogConfirmTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        app.events.TwoButtonDialog dialog = this.dialog;
        // dialog.onConfirm
        kotlin.jvm.functions.Function0<kotlin.Unit> dialogOnConfirm = null;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog != null
        dialogJavaLangObjectNull = (dialog) != (null);



        // With no dialog bound, neither button does anything.
        if (sourceId == 1) {
            // dialog.dismiss()
            app.events.TwoButtonDialog dialog1 = this.dialog;

            if (dialogJavaLangObjectNull) {
                // dialog
                dialog1.dismiss();
            }
        }
        else if (sourceId == 2) {
            if (dialogJavaLangObjectNull) {
                // dialog.onConfirm != null
                boolean dialogOnConfirmNull = false;
                // dialog.onConfirm
                dialogOnConfirm = dialog.onConfirm;


                // dialog.onConfirm != null
                dialogOnConfirmNull = (dialogOnConfirm) != (null);
                // A null onConfirm is skipped, but the dialog is still dismissed.
                if (dialogOnConfirmNull) {
                    dialogOnConfirm.invoke();
                }
                // dialog
                dialog.dismiss();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog.cancelText
        flag 1 (0x2L): dialog.title
        flag 2 (0x4L): dialog.confirmText
        flag 3 (0x8L): dialog.message
        flag 4 (0x10L): dialog
        flag 5 (0x20L): null
    flag mapping end*/
}
