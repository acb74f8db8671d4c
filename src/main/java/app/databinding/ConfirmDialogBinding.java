/*
 * Binds a two-button confirm dialog layout to the ConfirmCancelDialog held in activityField. Five
 * LiveData strings on that dialog (cancel text, title, content, confirm text and message) fill the
 * title, message, hint and button labels. Each LiveData is observed in its own slot, 0–4. A change
 * reaches onFieldChange, which sets that slot's bit in mDirtyFlags, and the next executeBindings
 * pass reads and applies only the views whose masks hit a set bit. Setting the dialog sets bit
 * 0x20 and re-reads all five values, and the initial bind (0x40) also wires the button click
 * listeners, whose clicks come back through onClick with id 1 (cancel) or 2 (confirm).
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
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import app.events.ConfirmCancelDialog;
import kotlin.jvm.functions.Function0;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConfirmDialogBinding extends SimpleActivityBinding implements ClickListener.ClickHandler {
    // dirty flags: 0x1..0x10 dialog live data, 0x20 dialog, 0x40 initial bind
    public long mDirtyFlags = -1L;
    public final TextView textTitle;
    public final TextView textMessage;
    public final TextView textHint;
    public final Button buttonCancel;
    public final Button buttonConfirm;
    public final View.OnClickListener mCallback32;
    public final View.OnClickListener mCallback31;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of views mapped from the layout: indices 0–5 below are the root
        // LinearLayout, the title, message and hint texts, and the two buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed slots, matching the local field ids 0–4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        ((LinearLayout) bindings[0]).setTag(null);
        textTitle = (TextView) bindings[1];
        textTitle.setTag(null);
        textMessage = (TextView) bindings[2];
        textMessage.setTag(null);
        textHint = (TextView) bindings[3];
        textHint.setTag(null);
        buttonCancel = (Button) bindings[4];
        buttonCancel.setTag(null);
        buttonConfirm = (Button) bindings[5];
        buttonConfirm.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback32 = new ClickListener(this, 2);
        mCallback31 = new ClickListener(this, 1);
        // rebind immediate
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Id 1 runs the dialog's onCancel and id 2 its onConfirm; either way the dialog is then
        // dismissed, even when that callback is null. With no dialog set the click does nothing,
        // and any other id is ignored.
        if (viewId != 1) {
            if (viewId == 2) {
                ConfirmCancelDialog activityField = this.activityField;
                if (activityField != null) {
                    Function0<Unit> onConfirm = activityField.onConfirm;
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                    activityField.dismiss();
                }
            }
        } else {
            ConfirmCancelDialog activityField = this.activityField;
            if (activityField != null) {
                Function0<Unit> onCancel = activityField.onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                activityField.dismiss();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them under the lock, so a change that arrives while
        // this pass runs sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ConfirmCancelDialog activityField = this.activityField;
        String confirmText;
        String message;
        String cancelText;
        String content;
        String title;
        int messageVisibility;
        // 0x7f covers all five LiveData bits plus the dialog and initial-bind bits. Each mask
        // below is one LiveData bit combined with 0x20 and 0x40, so a new dialog or the first pass
        // refreshes every value. Example: a title change alone sets 0x2, which hits only 0x62, so
        // just the title is read and set.
        if ((0x7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData cancelTextData;
                if (activityField != null) {
                    cancelTextData = activityField.cancelText;
                } else {
                    cancelTextData = null;
                }
                // Observes this LiveData in slot 0, replacing what was observed there before;
                // passing null drops the old observation, as happens when no dialog is set.
                updateLiveDataRegistration(0, cancelTextData);
                if (cancelTextData != null) {
                    cancelText = (String) cancelTextData.getValue();
                } else {
                    cancelText = null;
                }
            } else {
                cancelText = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData titleData;
                if (activityField != null) {
                    titleData = activityField.title;
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData contentData;
                if (activityField != null) {
                    contentData = activityField.content;
                } else {
                    contentData = null;
                }
                updateLiveDataRegistration(2, contentData);
                if (contentData != null) {
                    content = (String) contentData.getValue();
                } else {
                    content = null;
                }
            } else {
                content = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData confirmTextData;
                if (activityField != null) {
                    confirmTextData = activityField.confirmText;
                } else {
                    confirmTextData = null;
                }
                updateLiveDataRegistration(3, confirmTextData);
                if (confirmTextData != null) {
                    confirmText = (String) confirmTextData.getValue();
                } else {
                    confirmText = null;
                }
            } else {
                confirmText = null;
            }
            long messageDirty = dirtyFlags & 0x70L;
            if (messageDirty != 0L) {
                LiveData messageData;
                if (activityField != null) {
                    messageData = activityField.message;
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(4, messageData);
                if (messageData != null) {
                    message = (String) messageData.getValue();
                } else {
                    message = null;
                }
                // A null message counts as not empty, so the message view stays visible (0) with
                // no text; only an empty string hides it (8, gone).
                boolean empty;
                if (message != null) {
                    empty = message.isEmpty();
                } else {
                    empty = false;
                }
                if (messageDirty != 0L) {
                    dirtyFlags |= empty ? 256L : 128L;
                }
                messageVisibility = empty ? 8 : 0;
            } else {
                message = null;
                messageVisibility = 0;
            }
        } else {
            message = null;
            content = null;
            cancelText = null;
            messageVisibility = 0;
            title = null;
            confirmText = null;
        }
        // Each view is written only when its mask hits a set bit, so the nulls left in unread
        // variables above are never applied.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(textTitle, title);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(textMessage, message);
            textMessage.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(textHint, content);
        }
        // Listeners are attached only on the initial bind; the final ClickListener objects look up
        // the dialog when clicked, so a later dialog needs no reattachment.
        if ((0x40L & dirtyFlags) != 0L) {
            buttonCancel.setOnClickListener(mCallback31);
            buttonConfirm.setOnClickListener(mCallback32);
        }
        if ((0x61L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(buttonCancel, cancelText);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(buttonConfirm, confirmText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, from the moment a change arrives until the pass that
            // clears the bits.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the flags alone and returns
        // false. Slot n sets bit 1<<n: cancel text 0x1, title 0x2, content 0x4, confirm text 0x8,
        // message 0x10.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        MutableLiveData liveData = (MutableLiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData liveData = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setActivityField(ConfirmCancelDialog activityField) {
        // The field is stored before the bit is set, so the pass scheduled by requestRebind reads
        // the new dialog and re-registers all five slots against its LiveData.
        this.activityField = activityField;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
