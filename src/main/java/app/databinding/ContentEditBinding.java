/*
 * Binds one survey answer row: two option labels that share the Selection's content text, plus an
 * input field. The enabled flag decides which label shows, and the input field appears only when
 * enabled is true and the Selection asks for an edit text. Setters OR bits into mDirtyFlags and
 * request a rebind; executeBindings takes those bits and updates only the affected views. Clicking
 * either label passes the Selection to the bound SurveySelectDialog's toggleSelection.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import callback.ClickListener;
import app.model4.Survey;
import app.ui.survey.SurveySelectDialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContentEditBinding extends InputFieldBinding implements callback.ClickListener.ClickHandler {

    /**
     * Bits: 0x1 listener, 0x2 item, 0x4 enabled and 0x8 full refresh. Bits 0x10 to 0x800 are set
     * only on the local copy in executeBindings, to record which branch was taken.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView optionOne;
    public final android.widget.TextView optionTwo;
    // listeners
    public final android.view.View.OnClickListener mCallback12;
    public final android.view.View.OnClickListener mCallback13;

    public ContentEditBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views: index 0 is the root layout, 1 and 2 are the option labels, and 3 is
        // the input field passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ContentEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            );
        this.inputText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.optionOne = (TextView) bindings[1];
        this.optionOne.setTag(null);
        this.optionTwo = (TextView) bindings[2];
        this.optionTwo.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback12 = new ClickListener(this, 1);
        mCallback13 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh replaces pending bits. Since 0x8 is in every mask below, the first
            // pass sets all views and both click listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setListener(Survey.Question.Selection listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setEnabled(java.lang.Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setItem(SurveySelectDialog item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings; the dialog is used only by the click
            // handlers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Survey.Question.Selection listener = this.listener;
        java.lang.String listenerContent = null;
        java.lang.Boolean enabled = this.enabled;

        // The shared label text is re-read when the listener changes or on a full refresh; a null
        // listener leaves it null.
        if ((dirtyFlags & 0x9L) != 0 && listener != null) {
            listenerContent = listener.getContent();
        }
        long enabledFlags = dirtyFlags & 0xdL;
        int inputTextVisibility = 0;
        boolean enabledJavaLangObjectEnabledGetValue;
        int optionOneVisibility;
        int optionTwoVisibility;
        if (enabledFlags != 0) {
            // safeUnbox turns a null enabled into false, so an unset enabled behaves like
            // disabled.
            enabledJavaLangObjectEnabledGetValue = safeUnbox(enabled);
            if (enabledFlags != 0) {
                if(enabledJavaLangObjectEnabledGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(enabledJavaLangObjectEnabledGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Only one label is visible at a time. Enabled true shows optionTwo and hides
                // optionOne; false or null does the reverse.
                optionOneVisibility = enabledJavaLangObjectEnabledGetValue ? View.GONE : View.VISIBLE;
                optionTwoVisibility = enabledJavaLangObjectEnabledGetValue ? View.VISIBLE : View.GONE;
            } else {
                optionOneVisibility = 0;
                optionTwoVisibility = 0;
            }
        } else {
            enabledJavaLangObjectEnabledGetValue = false;
            optionOneVisibility = 0;
            optionTwoVisibility = 0;
        }
        boolean listenerShowEditText;
        // isShowEditText is consulted only in the enabled branch (bit 0x20) and only with a
        // non-null listener; otherwise it counts as false.
        if ((dirtyFlags & 0x20L) != 0 && listener != null) {
            listenerShowEditText = listener.isShowEditText();
        } else {
            listenerShowEditText = false;
        }
        long inputTextFlags = dirtyFlags & 0xdL;
        // inputTextVisibility starts at 0 (VISIBLE) and drops to GONE unless enabled and
        // isShowEditText are both true. Example: enabled true with isShowEditText true stays
        // VISIBLE, while enabled null gives GONE without asking the listener.
        if (inputTextFlags != 0) {
            if (!enabledJavaLangObjectEnabledGetValue) {
                listenerShowEditText = false;
            }
            if (inputTextFlags != 0) {
                dirtyFlags |= listenerShowEditText ? 0x800L : 0x400L;
            }
            if (!listenerShowEditText) {
                inputTextVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.inputText.setVisibility(inputTextVisibility);
        }
        // The click listeners are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.optionOne.setOnClickListener(mCallback12);
            this.optionTwo.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.optionOne, listenerContent);
            TextViewBindingAdapter.setText(this.optionTwo, listenerContent);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.optionOne.setVisibility(optionOneVisibility);
            this.optionTwo.setVisibility(optionTwoVisibility);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // Both ids do the same thing. Nothing happens when no dialog is bound, and the listener is
        // passed on as it is, even when null.
        switch(callbackId) {
            case 1: {
                Survey.Question.Selection listener = this.listener;
                SurveySelectDialog item = this.item;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toggleSelection(listener);
                }
                break;
            }
            case 2: {
                Survey.Question.Selection listener = this.listener;
                SurveySelectDialog item = this.item;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toggleSelection(listener);
                }
                break;
            }
        }
    }
}
