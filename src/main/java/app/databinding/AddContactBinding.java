/*
 * Abstract data-binding base for the add-contact layout. It holds typed references to three
 * spacers, the contact RecyclerView and the NestedScrollView, plus two bindable variables: the
 * activity and the view model. Concrete subclasses must implement both setters, and the getters
 * here return the protected fields as stored.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.contact.AddContactActivity;
import ai.prirolix.switch_android.ui.contact.AddContactViewModel;

import android.view.View;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AddContactBinding extends ViewDataBinding {

    public final Space bottomSpace;

    public final RecyclerView contactList;

    public final Space footerSpace;

    public final Space headerSpace;

    @Bindable
    protected AddContactActivity activity;

    @Bindable
    protected AddContactViewModel viewModel;

    public final NestedScrollView scrollView;

    /**
     * The three Space arguments map out of field order: the first becomes headerSpace, the second
     * footerSpace and the third bottomSpace, so callers must pass them in that sequence.
     */
    public AddContactBinding(Object obj, View view, int i, Space space, Space space2,
                             Space space3, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        super(obj, view, i);

        this.headerSpace = space;
        this.footerSpace = space2;
        this.bottomSpace = space3;
        this.contactList = recyclerView;
        this.scrollView = nestedScrollView;
    }

    public abstract void setActivity(AddContactActivity addContactActivity);

    public AddContactActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(AddContactViewModel addContactViewModel);

    public AddContactViewModel getViewModel() {
        return viewModel;
    }
}
