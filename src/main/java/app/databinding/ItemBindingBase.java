package app.databinding;

import app.model3.CallDetailsViewData;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list row. The subclass implements setListItemModel and binds listItemModel.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
  @Bindable
  protected CallDetailsViewData listItemModel;

  public ItemBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListItemModel(CallDetailsViewData listItemModel);

  public CallDetailsViewData getListItemModel() {
    return listItemModel;
  }
}
