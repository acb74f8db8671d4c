/*
 * Abstract binding with no view fields that carries two bindable variables, a RecentSearchActivity
 * and a Contact item. Subclasses implement both setters, and the getters return the protected
 * fields, which are null until a subclass assigns them.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.Contact;

public abstract class RecentSearchBinding3 extends ViewDataBinding {

    @Bindable
    protected RecentSearchActivity activity;

    @Bindable
    protected Contact item;

    public RecentSearchBinding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(Contact item);

    public Contact getItem() {
        return item;
    }

    public abstract void setActivity(RecentSearchActivity activity);

    public RecentSearchActivity getActivity() {
        return activity;
    }

}
