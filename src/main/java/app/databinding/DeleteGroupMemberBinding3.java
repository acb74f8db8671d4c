/*
 * Abstract data-binding base for a layout with a title TextView, binding a Contact member and a
 * DeleteGroupMemberActivity as two bindable variables. Subclasses implement both setters, and each
 * getter returns its protected field, which is null until a subclass assigns it.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.Contact;

public abstract class DeleteGroupMemberBinding3 extends ViewDataBinding {
    /**
     * Passes the binding arguments to ViewDataBinding and keeps the titleText view for direct
     * access.
     */
    public DeleteGroupMemberBinding3(Object _bindingComponent, View _root, int _localFieldCount
                                     , View removeButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setMember(@Nullable Contact Member);

    public Contact getMember() {
        return member;
    }

    public abstract void setActivity(@Nullable DeleteGroupMemberActivity Activity);

    public DeleteGroupMemberActivity getActivity() {
        return activity;
    }

    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    @Bindable
    protected Contact member;
    @Nullable
    @Bindable
    protected DeleteGroupMemberActivity activity;
}
