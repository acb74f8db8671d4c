/*
 * Abstract base binding for a single string item. A bindable String text and a VersionInfoDialog
 * held as the view model are both set through abstract setters and read back by the getters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialogs.VersionInfoDialog;

public abstract class ItemStringBinding extends ViewDataBinding {

    @Bindable
    protected VersionInfoDialog viewModel;

    @Bindable
    protected String text;

    public ItemStringBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(String Text);

    public String getText() {
        return text;
    }

    public abstract void setViewModel(VersionInfoDialog ViewModel);

    public VersionInfoDialog getViewModel() {
        return viewModel;
    }
}
