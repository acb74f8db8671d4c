/*
 * Abstract data-binding base with three bindable variables: a ContactsFragment named
 * billingStatus, a Boolean enabledFlag and a ContactGroup named productItem. Subclasses implement
 * the three setters, and each getter just returns its field, which is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.contacts.ContactsFragment;
import app.model3.ContactGroup;

public abstract class ViewModelHolderBinding
  extends ViewDataBinding
{
  @Bindable
  protected ContactsFragment billingStatus;
  /**
   * A boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean enabledFlag;
  @Bindable
  protected ContactGroup productItem;
  
  public ViewModelHolderBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
  
  public abstract void setProductItem(ContactGroup paramContactGroup);

  public ContactGroup getProductItem() {
    return productItem;
  }
  
  public abstract void setEnabledFlag(Boolean paramBoolean);

  public Boolean getEnabledFlag() {
    return enabledFlag;
  }
  
  public abstract void setBillingStatus(ContactsFragment paramContactsFragment);

  public ContactsFragment getBillingStatus() {
    return billingStatus;
  }
}
