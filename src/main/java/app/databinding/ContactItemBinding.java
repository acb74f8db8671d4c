/*
 * Binds one contact row in the group-member deletion list: the number and name spans come from the
 * bound Contact, and the delete icon hands the contact to the activity's view model. Setters set
 * dirty bits (1 contact, 2 activity, 4 full rebind) and request a rebind. executeBindings takes
 * and clears those bits and rewrites only the views whose inputs changed.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberActivity;
import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberViewModel;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.Contact;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContactItemBinding extends DeleteGroupMemberBinding3 implements ClickListener.ClickHandler {

    /**
     * Tells mapBindings which slot to use for views located by id; the static block at the end
     * fills it.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bit 1 marks a new contact, bit 2 a new activity and bit 4 a full rebind. The initial -1 is
     * overwritten with 4 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;
    public final TextView numberText;
    public final ImageView deleteIcon;
    public final View.OnClickListener deleteClickListener;

    public ContactItemBinding(DataBindingComponent bindingComponent, View view) {
        // Collects five views: slot 0 is the root LinearLayout, 1 the title, 2 the number, 3 the
        // delete icon and 4 the view with id line.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndex));
    }

    private ContactItemBinding(DataBindingComponent bindingComponent, View view, Object[] arr) {
        // Slots 4 and 1 go to the superclass, which owns the titleText used below.
        super(bindingComponent, view, 0, (View) arr[4], (TextView) arr[1]);
        ((LinearLayout) arr[0]).setTag(null);
        this.numberText = (TextView) arr[2];
        this.numberText.setTag(null);
        this.deleteIcon = (ImageView) arr[3];
        this.deleteIcon.setTag(null);
        this.titleText.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        view.setTag(R.id.dataBinding, this);
        // onClick ignores the id, so every click through this listener removes the row's contact.
        this.deleteClickListener = new ClickListener(this, 1);
        // Requests the first pass; its bit 4 makes that pass set both texts and attach the delete
        // listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // marks bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Contact contact = this.member;

        // Mask 5 is the contact bit plus the full-rebind bit. After setMember alone the flags are
        // 1, so 1 & 5 is nonzero and both texts update, while 1 & 4 is zero and the listener is
        // left alone.
        boolean hasContact = 0 != ((5L & dirtyFlags) ^ 0L);
        Spannable numberText = null;
        Spannable titleText = null;

        if (hasContact) {
            // A null contact leaves both spans null, and setting null text clears whatever the row
            // showed before.
            if (contact != null) {
                numberText = contact.getSpannableNumber();
                titleText = contact.getSpannableName();
            }
        }

        if (hasContact) {
            TextViewBindingAdapter.setText(this.numberText, numberText);
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }

        // The listener object is final, so it only needs attaching on a full rebind.
        if ((4L & dirtyFlags) != 0L) {
            this.deleteIcon.setOnClickListener(this.deleteClickListener);
        }
    }

    @Override
    public final void onClick(int itemId, View view) {
        // Both fields are read at click time, which is why setActivity needs no view update.
        Contact contact = this.member;
        DeleteGroupMemberActivity activity = this.activity;

        if (activity != null) {
            // Moves the contact from the member list to the removal list, then re-applies the current search.
            DeleteGroupMemberViewModel viewModel = activity.getViewModel();
            viewModel.selected.add(contact);
            viewModel.allContacts.remove(contact);
            String searchText = viewModel.query.getValue();
            // A query with no value is filtered as the empty string.
            viewModel.filterContacts(searchText == null ? "" : searchText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 2, which executeBindings does not act
            // on.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them. It leaves only the first-bind
            // bit, which falls inside every mask executeBindings() tests.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // there is never a field change to handle.
        return false;
    }

    @Override
    public void setMember(Contact contact) {
        this.member = contact;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Bit 1 makes the next pass rewrite the number and the name.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setActivity(DeleteGroupMemberActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // No mask in executeBindings includes bit 2, so this rebind changes no views.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    static {
        // The view with id line is placed in slot 4 by its id.
        viewIdIndex.put(R.id.line, 4);
    }
}
