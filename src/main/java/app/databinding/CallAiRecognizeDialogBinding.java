/*
 * Binds the AI-recognize dialog layout to a CallAIRecognizeDialogFragment. The fragment's
 * remaining-text LiveData fills tvRemainText, its enable-button LiveData turns btnOk on or off,
 * and the two buttons send their clicks back to the fragment. setFragment and the LiveData change
 * callbacks only mark work, by ORing bits into mDirtyFlags while holding the lock on this, and
 * then ask for a rebind. executeBindings takes those bits, re-reads just the sources whose bits
 * are set, re-registers their observers and writes the views.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallAIRecognizeDialogFragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CallAiRecognizeDialogBinding extends CallAIRecognizeDialogFragmentBinding implements ClickListener.ClickHandler {

    // views
    public final TextView tvRemainText;
    public final Button btnCancel;
    public final Button btnOk;
    // listeners
    public final View.OnClickListener cancelListener;
    public final View.OnClickListener okListener;

    public CallAiRecognizeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout at 0 and the three bound views at 1 to 3. No included
        // layouts and no id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private CallAiRecognizeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed LiveData slots, matching local field ids 0 and
        // 1 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvRemainText = (android.widget.TextView) bindings[1];
        this.tvRemainText.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[2];
        this.btnCancel.setTag(null);
        this.btnOk = (android.widget.Button) bindings[3];
        this.btnOk.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        cancelListener = new ClickListener(this, 1);
        okListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // With no fragment set, either click is dropped, and an id other than 1 or 2 falls through
        // the switch.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                CallAIRecognizeDialogFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CallAIRecognizeDialogFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickOk();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the whole word rather than ORing into it. 8 is the bit the flag
                // mapping calls null, and both masks 0xd and 0xe include 0x8, so the next pass
                // reads both sources and attaches the listeners.
                mDirtyFlags = 8;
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
    public void setFragment(CallAIRecognizeDialogFragment Fragment) {
        // The field is written outside the lock. The 0x4 bit then matches both 0xd and 0xe, so
        // both LiveData objects are fetched again from the new fragment and the observers move to
        // them.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the remaining-text
        // LiveData and 1 is the enable-button LiveData. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentLiveRemainText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFragmentLiveEnableButton((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentLiveRemainText(MutableLiveData FragmentLiveRemainText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentLiveEnableButton(MutableLiveData FragmentLiveEnableButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a change that arrives later in this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment.liveRemainText.getValue()
        java.lang.String fragmentLiveRemainTextValue = null;
        // fragment
        CallAIRecognizeDialogFragment fragment = this.fragment;
        // fragment.liveEnableButton.getValue() == true
        boolean fragmentLiveEnableButtonValueTrue = false;

        // 0xd is remaining text (0x1), fragment (0x4) or full rebind (0x8), and 0xe is the same
        // with the enable button (0x2) in place of remaining text. Example: only liveEnableButton
        // changed, so dirtyFlags is 0x2 and only the second block runs, leaving tvRemainText
        // untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // fragment.getLiveRemainText()
                LiveData fragmentLiveRemainText = null;
                if (fragment != null) {
                    fragmentLiveRemainText = fragment.getLiveRemainText();
                }
                // Called even with null, so a fragment that was cleared drops the old observer
                // held in slot 0.
                updateLiveDataRegistration(0, fragmentLiveRemainText);
                if (fragmentLiveRemainText != null) {
                    // read fragment.liveRemainText.getValue()
                    fragmentLiveRemainTextValue = (java.lang.String) fragmentLiveRemainText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // fragment.getLiveEnableButton()
                LiveData fragmentLiveEnableButton = null;
                if (fragment != null) {
                    fragmentLiveEnableButton = fragment.getLiveEnableButton();
                }
                updateLiveDataRegistration(1, fragmentLiveEnableButton);
                // fragment.liveEnableButton.getValue()
                java.lang.Boolean fragmentLiveEnableButtonValue = null;
                // safeUnbox turns a missing LiveData or a null value into false, so btnOk stays
                // disabled until the fragment posts true.
                if (fragmentLiveEnableButton != null) {
                    // read fragment.liveEnableButton.getValue()
                    fragmentLiveEnableButtonValue = (java.lang.Boolean) fragmentLiveEnableButton.getValue();
                }
                // read fragment.liveEnableButton.getValue() == true
                fragmentLiveEnableButtonValueTrue = safeUnbox(fragmentLiveEnableButtonValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(tvRemainText, fragmentLiveRemainTextValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnCancel.setOnClickListener(cancelListener);
            this.btnOk.setOnClickListener(okListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            btnOk.setEnabled(fragmentLiveEnableButtonValueTrue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.liveRemainText
        flag 1 (0x2L): fragment.liveEnableButton
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
