/*
 * Abstract binding for a contact search layout that holds the search input and result list views
 * given to its constructor, plus a bindable activity and view model. Subclasses implement the
 * setters, and the getters return the protected fields, which stay null until a subclass setter
 * assigns them.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity;
import ai.prirolix.switch_android.ui.home.tab2.ContactSearchViewModel;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactSearchBinding3 extends ViewDataBinding {

    public final EditText searchEditText;

    public final RecyclerView resultList;

    @Bindable
    protected ContactSearchActivity activity;

    @Bindable
    protected ContactSearchViewModel viewModel;

    /**
     * localFieldCount is handed straight to ViewDataBinding, which uses it to size its slots for
     * observed fields.
     */
    public ContactSearchBinding3(Object bindingComponent, View root, int localFieldCount,
            EditText searchEditText, RecyclerView resultList) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
        this.resultList = resultList;
    }

    public abstract void setActivity(ContactSearchActivity activity);

    public ContactSearchActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(ContactSearchViewModel viewModel);

    public ContactSearchViewModel getViewModel() {
        return viewModel;
    }
}
