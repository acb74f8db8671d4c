package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialogs.VersionInfoDialog;

/**
 * Base binding for a string row. The view model variable is typed as VersionInfoDialog.
 */
public abstract class ItemStringBinding extends ViewDataBinding {

    public VersionInfoDialog mViewModel;

    public String mText;

    public ItemStringBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(String Text);

    public abstract void setViewModel(VersionInfoDialog ViewModel);
}
