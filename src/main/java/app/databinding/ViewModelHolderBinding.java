package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.contacts.ContactsFragment;
import app.model3.ContactGroup;

/**
 * Holds the three bound variables as they stand. The abstract setters are implemented by the
 * concrete binding for each layout.
 */
public abstract class ViewModelHolderBinding
  extends ViewDataBinding
{
  public ContactsFragment billingStatus;
  public Boolean enabledFlag;
  public ContactGroup productItem;
  
  public ViewModelHolderBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
  
  public abstract void setProductItem(ContactGroup paramContactGroup);
  
  public abstract void setEnabledFlag(Boolean paramBoolean);
  
  public abstract void setBillingStatus(ContactsFragment paramContactsFragment);
}
