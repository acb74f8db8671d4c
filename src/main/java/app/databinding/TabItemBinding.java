/*
 * Declares the base for a binding whose one bindable variable is a RecentFragment.ListFilter; the
 * subclass implements setViewModel to store it, and getViewModel returns the stored value, null
 * until set.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TabItemBinding extends ViewDataBinding {

    @Bindable
    protected RecentFragment.ListFilter viewModel;

    public TabItemBinding(Object localFieldCount, View view, int localFieldId) {
        super(localFieldCount, view, localFieldId);
    }

    public abstract void setViewModel(RecentFragment.ListFilter item);

    public RecentFragment.ListFilter getViewModel() {
        return viewModel;
    }
}
