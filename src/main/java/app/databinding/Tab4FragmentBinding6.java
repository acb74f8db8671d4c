/*
 * Binds the outbound-number setting panel to a Tab4ViewModel and a NumberOutboundFragment. Three
 * LiveData values from the view model (the user, isNumberSetting and isNumberSelected) are
 * observed as local fields 0 to 2. Their changes and the two setters set bits in dirtyFlags and
 * request a rebind. executeBindings then rereads only the LiveData whose bits are set and updates
 * the title, visibilities, number texts and checkbox states. Clicks on the two rows and two
 * checkboxes go through onClick to the fragment.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;
import app.model4.UserRaw;
import callback.ClickListener;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;
import home.fragments.NumberOutboundFragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class Tab4FragmentBinding6
  extends Tab4FragmentBinding5
  implements ClickListener.ClickHandler
{
  /**
   * Bits are 1 user, 2 isNumberSetting, 4 isNumberSelected, 8 fragment, 0x10 view model and 0x20
   * full invalidation. All start set until the constructor's invalidateAll replaces them with
   * 0x20.
   */
  public long dirtyFlags = -1L;
  public final TextView titleText;
  public final TextView descriptionText;
  public final LinearLayout mboundView3;
  public final TextView switchNumberText;
  public final CheckBox mboundView5;
  public final LinearLayout mboundView6;
  public final TextView numberText;
  public final CheckBox mboundView8;
  public final LinearLayout mboundView9;
  public final View.OnClickListener onClickListener7;
  public final View.OnClickListener onClickListener5;
  public final View.OnClickListener onClickListener6;
  public final View.OnClickListener onClickListener4;
  
  public Tab4FragmentBinding6(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Ten slots, found with no included layouts and no id-only views.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 10, null, null));
  }
  
  private Tab4FragmentBinding6(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // 3 matches the three local field ids, 0 to 2, that onFieldChange handles.
    super(paramDataBindingComponent, paramView, 3);
    ((LinearLayout)bindings[0]).setTag(null);
    this.titleText = ((TextView)bindings[1]);
    this.titleText.setTag(null);
    this.descriptionText = ((TextView)bindings[2]);
    this.descriptionText.setTag(null);
    this.mboundView3 = ((LinearLayout)bindings[3]);
    this.mboundView3.setTag(null);
    this.switchNumberText = ((TextView)bindings[4]);
    this.switchNumberText.setTag(null);
    this.mboundView5 = ((CheckBox)bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((LinearLayout)bindings[6]);
    this.mboundView6.setTag(null);
    this.numberText = ((TextView)bindings[7]);
    this.numberText.setTag(null);
    this.mboundView8 = ((CheckBox)bindings[8]);
    this.mboundView8.setTag(null);
    this.mboundView9 = ((LinearLayout)bindings[9]);
    this.mboundView9.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // These ids are the cases in onClick. Id 1 is the mboundView3 row, 2 the mboundView5
    // checkbox, 3 the mboundView6 row and 4 the mboundView8 checkbox.
    this.onClickListener7 = new ClickListener(this, 1);
    this.onClickListener5 = new ClickListener(this, 3);
    this.onClickListener6 = new ClickListener(this, 4);
    this.onClickListener4 = new ClickListener(this, 2);
    invalidateAll();
  }
  
  @Override
  public final void onClick(int paramInt, View paramView)
  {
    // Ids 1 and 2 call setSwitchState(true) and ids 3 and 4 call setSwitchState(false), so each
    // row does the same as its checkbox. The fragment is read at click time, and a null fragment
    // makes the click do nothing.
    switch (paramInt)
    {
    case 1: 
    {
      NumberOutboundFragment fragment = this.fragment;
      if (fragment != null) {
        fragment.setSwitchState(true);
      }
      return;
    }
    case 2: 
    {
      NumberOutboundFragment fragment = this.fragment;
      if (fragment != null) {
        fragment.setSwitchState(true);
      }
      return;
    }
    case 3: 
    {
      NumberOutboundFragment fragment = this.fragment;
      if (fragment != null) {
        fragment.setSwitchState(false);
      }
      return;
    }
    case 4: 
    {
      NumberOutboundFragment fragment = this.fragment;
      if (fragment != null) {
        fragment.setSwitchState(false);
      }
      return;
    }
    default: 
      return;
    }
  }
  
  // Rebinds only the views whose dirty bits are set
  @Override
  public void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Tab4ViewModel viewModel = this.viewModel;
    String number;
    String switchNumber;
    boolean numberSelected;
    int descriptionVisibility;
    String title;
    boolean phoneSelected;
    int phoneSettingVisibility;
    // 0x37 is every bit except 8: a fragment-only change needs no view update because onClick
    // reads the fragment itself.
    if ((0x37L & dirty) != 0L)
    {
      // 0x31 is the user value, the view model or full invalidation. Leaving the numbers null here
      // is harmless, because the block that writes the number texts uses the same mask and is
      // skipped too.
      if ((dirty & 0x31L) != 0L)
      {
        LiveData userLiveData;
        if (viewModel != null) {
          userLiveData = viewModel.userLiveData;
        } else {
          userLiveData = null;
        }
        // Registering as field 0 ties the user LiveData's changes to bit 1; with no view model,
        // null is registered.
        updateLiveDataRegistration(0, userLiveData);
        UserRaw response;
        if (userLiveData != null) {
          response = (UserRaw)userLiveData.getValue();
        } else {
          response = null;
        }
        UserRaw.User user;
        // A missing view model, LiveData value or user leaves both numbers null.
        if (response != null) {
          user = response.getUser();
        } else {
          user = null;
        }
        if (user != null)
        {
          number = user.getNumber();
          switchNumber = user.getSwitchNumber();
        }
        else
        {
          switchNumber = null;
          number = null;
        }
      }
      else
      {
        switchNumber = null;
        number = null;
      }
      long numberSettingDirty = dirty & 0x32L;
      if (numberSettingDirty != 0L)
      {
        LiveData isNumberSetting;
        if (viewModel != null) {
          isNumberSetting = viewModel.isNumberSetting;
        } else {
          isNumberSetting = null;
        }
        updateLiveDataRegistration(1, isNumberSetting);
        // safeUnbox turns a null LiveData value into false, so an unset flag shows the
        // phone-setting layout.
        boolean numberSetting = ViewDataBinding.safeUnbox(isNumberSetting != null ? (Boolean)isNumberSetting.getValue() : null);
        if (numberSettingDirty != 0L)
        {
          long flags;
          long extra;
          if (numberSetting)
          {
            flags = dirty | 0x80L | 0x200L;
            extra = 2048L;
          }
          else
          {
            flags = dirty | 0x40L | 0x100L;
            extra = 1024L;
          }
          dirty = flags | extra;
        }
        // For example, isNumberSetting true gives the sendNumberSetting title, shows
        // descriptionText, mboundView3 and mboundView8, and hides mboundView9; false gives
        // sendPhoneSetting and the reverse.
        if (numberSetting) {
          phoneSettingVisibility = 8;
        } else {
          phoneSettingVisibility = 0;
        }
        if (numberSetting) {
          title = this.titleText.getResources().getString(R.string.sendNumberSetting);
        } else {
          title = this.titleText.getResources().getString(R.string.sendPhoneSetting);
        }
        if (numberSetting) {
          descriptionVisibility = 0;
        } else {
          descriptionVisibility = 8;
        }
      }
      else
      {
        title = null;
        descriptionVisibility = 0;
        phoneSettingVisibility = 0;
      }
      if ((dirty & 0x34L) != 0L)
      {
        LiveData isNumberSelected;
        if (viewModel != null) {
          isNumberSelected = viewModel.isNumberSelected;
        } else {
          isNumberSelected = null;
        }
        updateLiveDataRegistration(2, isNumberSelected);
        numberSelected = ViewDataBinding.safeUnbox(isNumberSelected != null ? (Boolean)isNumberSelected.getValue() : null);
        // The phone checkbox is always the negation of the number checkbox, so exactly one of them
        // is checked; a null value checks the phone one.
        phoneSelected = ViewDataBinding.safeUnbox(!numberSelected);
      }
      else
      {
        numberSelected = false;
        phoneSelected = false;
      }
    }
    else
    {
      phoneSettingVisibility = 0;
      numberSelected = false;
      phoneSelected = false;
      switchNumber = null;
      descriptionVisibility = 0;
      title = null;
      number = null;
    }
    // Each write block uses the same mask as the read above it, so views only ever receive freshly
    // computed values.
    if ((0x32L & dirty) != 0L)
    {
      TextViewBindingAdapter.setText(this.titleText, title);
      this.descriptionText.setVisibility(descriptionVisibility);
      this.mboundView3.setVisibility(descriptionVisibility);
      this.mboundView8.setVisibility(descriptionVisibility);
      this.mboundView9.setVisibility(phoneSettingVisibility);
    }
    // Listeners and stroke colors are fixed, so they are applied only on a full invalidation.
    if ((0x20L & dirty) != 0L)
    {
      this.mboundView3.setOnClickListener(this.onClickListener7);
      LinearLayout layout = this.mboundView3;
      ViewExtensions.setStrokeColor(layout, ViewDataBinding.getColorFromResource(layout, R.color.grayscale_sg_1_400));
      this.mboundView5.setOnClickListener(this.onClickListener4);
      this.mboundView6.setOnClickListener(this.onClickListener5);
      LinearLayout layout1 = this.mboundView6;
      ViewExtensions.setStrokeColor(layout1, ViewDataBinding.getColorFromResource(layout1, R.color.grayscale_sg_1_400));
      this.mboundView8.setOnClickListener(this.onClickListener6);
    }
    if ((0x31L & dirty) != 0L)
    {
      UiUtils.setTextIfNotBlank(this.switchNumberText, switchNumber);
      UiUtils.setTextIfNotBlank(this.numberText, number);
    }
    if ((dirty & 0x34L) != 0L)
    {
      CompoundButtonBindingAdapter.setChecked(this.mboundView5, numberSelected);
      CompoundButtonBindingAdapter.setChecked(this.mboundView8, phoneSelected);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x20 falls inside every mask used in executeBindings, so one pass refreshes all views and
      // attaches the listeners.
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean changed = false;
    // Local field ids 0, 1 and 2 map to bits 1, 2 and 4; any field id other than 0 is ignored and
    // returns false.
    switch (paramInt1)
    {
    case 0: 
      if (paramInt2 == 0) {
        synchronized (this)
        {
          this.dirtyFlags |= 1L;
          changed = true;
        }
      }
      return changed;
    case 1: 
      if (paramInt2 == 0) {
        synchronized (this)
        {
          this.dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    case 2: 
      if (paramInt2 == 0) {
        synchronized (this)
        {
          this.dirtyFlags |= 4L;
          changed = true;
        }
      }
      return changed;
    default: 
      return false;
    }
  }
  
  @Override
  public void setFragment(NumberOutboundFragment paramNumberOutboundFragment)
  {
    this.fragment = paramNumberOutboundFragment;
    synchronized (this)
    {
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
  
  @Override
  public void setViewModel(Tab4ViewModel paramTab4ViewModel)
  {
    this.viewModel = paramTab4ViewModel;
    synchronized (this)
    {
      // Bit 0x10 is in every LiveData mask, so a new view model re-registers all three LiveData
      // and rereads their values.
      this.dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }
}
