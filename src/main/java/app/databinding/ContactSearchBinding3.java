package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity;
import ai.prirolix.switch_android.ui.home.tab2.ContactSearchViewModel;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for contact search. The input field and result list are fixed at construction;
 * activity and view model arrive through the setters.
 */
public abstract class ContactSearchBinding3 extends ViewDataBinding {

    public final EditText searchEditText;

    public final RecyclerView resultList;

    public ContactSearchActivity activity;

    public ContactSearchViewModel viewModel;

    public ContactSearchBinding3(Object bindingComponent, View root, int localFieldCount,
            EditText searchEditText, RecyclerView resultList) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
        this.resultList = resultList;
    }

    public abstract void setActivity(ContactSearchActivity activity);

    public abstract void setViewModel(ContactSearchViewModel viewModel);
}
