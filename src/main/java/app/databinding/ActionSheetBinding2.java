/*
 * Binds a four-action sheet layout to the fragment held in data. The constructor maps four text
 * views and gives each a click listener with its own id. executeBindings wires those listeners and
 * drives the enabled and selected state of the last two views from the fragment's hasNoContacts
 * LiveData, and onClick routes each id to the matching fragment callback. A dirty-flag word,
 * guarded by synchronized blocks, records what must be rebound: bit 1 for a hasNoContacts change,
 * bit 2 for a new fragment and bit 4 for a full refresh. Setters and LiveData changes only set
 * bits and request a rebind; executeBindings later reads and clears them in one step.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.contacts.BottomContactSettingFragment;
import app.textutil.ViewExtensions;

public class ActionSheetBinding2 extends DetailBinding implements ClickListener.ClickHandler {

    /**
     * Pending-rebind bits; the -1 written in the constructor is replaced by invalidateAll before
     * any binding pass runs.
     */
    public long mDirtyFlags;
    public final TextView mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final View.OnClickListener mCallback256;
    public final View.OnClickListener mCallback257;
    public final View.OnClickListener mCallback258;
    public final View.OnClickListener mCallback259;

    public ActionSheetBinding2(DataBindingComponent component, View root) {
        // One local field slot, slot 0, which executeBindings uses to observe the hasNoContacts
        // LiveData.
        super(component, root, 1);
        this.mDirtyFlags = -1;
        // Five views are mapped: index 0 is the root LinearLayout and 1 to 4 are the text views
        // held in mboundView0 to mboundView3.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 5, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView0 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.mboundView1 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.mboundView2 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[4];
        this.mboundView3 = textView4;
        textView4.setTag(null);
        // Storing the binding on the root lets it be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 to 4 come back to onClick; executeBindings puts 1 and 2 on the first two views, 3
        // on the third and 4 on the fourth.
        this.mCallback257 = new ClickListener(this, 2);
        this.mCallback258 = new ClickListener(this, 3);
        this.mCallback259 = new ClickListener(this, 4);
        this.mCallback256 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for a full pass, since every check in executeBindings masks
            // with 4 or 7.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (hasNoContacts) is registered, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHasNoContacts((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeHasNoContacts(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true tells the base binding that the change matters, so a rebind is
            // scheduled with bit 1 set.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    // each action runs its callback, if set, and closes the sheet
    @Override
    public final void onClick(int viewId, View view) {
        if (viewId == 1) {
            BottomContactSettingFragment user = this.data;
            // With no fragment bound, the click does nothing and the sheet stays open.
            if ((user != null ? 1 : 0) != 0) {
                Function0<Unit> fun = user.onFirstAction;
                if (fun != null) {
                    fun.invoke();
                }
                user.dismiss();
            }
        } else if (viewId == 2) {
            BottomContactSettingFragment user2 = this.data;
            if ((user2 != null ? 1 : 0) != 0) {
                Function0<Unit> secondAction = user2.onSecondAction;
                if (secondAction != null) {
                    secondAction.invoke();
                }
                user2.dismiss();
            }
        } else if (viewId == 3) {
            // Id 3, on the third view, runs onFourthAction, and id 4, on the fourth view, runs
            // onThirdAction.
            BottomContactSettingFragment user3 = this.data;
            if ((user3 != null ? 1 : 0) != 0) {
                Function0<Unit> fun2 = user3.onFourthAction;
                if (fun2 != null) {
                    fun2.invoke();
                }
                user3.dismiss();
            }
        } else if (viewId == 4) {
            BottomContactSettingFragment user4 = this.data;
            if ((user4 != null ? 1 : 0) != 0) {
                Function0<Unit> fun3 = user4.onThirdAction;
                if (fun3 != null) {
                    fun3.invoke();
                }
                user4.dismiss();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean viewHasContactsVisible;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so changes that arrive during the pass
            // set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BottomContactSettingFragment user = this.data;
        if ((7 & dirtyFlags) != 0) {
            // Registering slot 0 with the current LiveData moves the observer when the fragment
            // changes; a null fragment passes null.
            LiveData hasNoContacts = user != null ? user.hasNoContacts : null;
            updateLiveDataRegistration(0, hasNoContacts);
            // Null or false hasNoContacts gives true and enables the last two views, while true
            // disables them. Example: for a null value the inner safeUnbox gives false, and the
            // negation gives true.
            viewHasContactsVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(hasNoContacts != null ? (Boolean) hasNoContacts.getValue() : null));
        } else {
            viewHasContactsVisible = false;
        }
        // Listeners and the fixed selected state of the first two views are set only on a full
        // refresh, since they never depend on data.
        if ((dirtyFlags & 4) != 0) {
            ViewExtensions.setOnClickListenerWrapped(this.mboundView0, this.mCallback256);
            ViewExtensions.setSelectedState(this.mboundView0, true);
            ViewExtensions.setOnClickListenerWrapped(this.mboundView1, this.mCallback257);
            ViewExtensions.setSelectedState(this.mboundView1, true);
            ViewExtensions.setOnClickListenerWrapped(this.mboundView2, this.mCallback258);
            ViewExtensions.setOnClickListenerWrapped(this.mboundView3, this.mCallback259);
        }
        if ((dirtyFlags & 7) != 0) {
            this.mboundView2.setEnabled(viewHasContactsVisible);
            ViewExtensions.setSelectedState(this.mboundView2, viewHasContactsVisible);
            this.mboundView3.setEnabled(viewHasContactsVisible);
            ViewExtensions.setSelectedState(this.mboundView3, viewHasContactsVisible);
        }
    }

    @Override
    public void setData(BottomContactSettingFragment data2) {
        // The fragment is stored before the bit is set, so the next pass reads the new value.
        this.data = data2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
