/*
 * Keeps the RecyclerView passed by the subclass as a final field for the country selection screen.
 * It also holds the SelectCountryActivity as a @Bindable variable, set through the abstract
 * setActivity and read back through getActivity.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.number.SelectCountryActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectCountryBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    @Bindable
    protected SelectCountryActivity activity;

    public SelectCountryBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(SelectCountryActivity Activity);

    public SelectCountryActivity getActivity() {
        return activity;
    }

}
