/*
 * Abstract data-binding base for a layout with a RecyclerView and an empty-text view, carrying one
 * bindable DeleteAccountActivity variable. Subclasses implement setActivity, and getActivity just
 * returns the protected field, which stays null until a subclass assigns it.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DeleteAccountBinding3 extends ViewDataBinding {
    /**
     * The binding component, root view and local field count go straight to ViewDataBinding, and
     * the list and emptyText views are stored as public final references.
     */
    public DeleteAccountBinding3(Object _bindingComponent, View _root, int _localFieldCount
                                 , RecyclerView list, NestedScrollView contentScroll, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyText = emptyText;
    }

    public abstract void setActivity(@Nullable DeleteAccountActivity Activity);

    public DeleteAccountActivity getActivity() {
        return activity;
    }

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView emptyText;
    // variables
    @Nullable
    @Bindable
    protected DeleteAccountActivity activity;
}
