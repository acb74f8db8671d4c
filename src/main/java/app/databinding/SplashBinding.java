/*
 * Picks the splash-screen logo from two LiveData flags on a SplashActivity: the JP-environment
 * flag in slot 0 and the brand flag in slot 1. Setters and LiveData callbacks OR bits into
 * dirtyFlags (1 isJPEnv, 2 isSwitchBrand, 4 activity, 8 full invalidation) and request a rebind.
 * executeBindings takes and clears them under the lock and redraws the single ImageView. Bits 0x10
 * to 0x80 are set only inside a pass, to record which branch was taken.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.SplashActivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.textutil.AppTextUtils;

public class SplashBinding
  extends ActivitySplashBinding
{
  public long dirtyFlags = -1L;
  public final ImageView logoImage;
  
  public SplashBinding(DataBindingComponent bindingComponent, View view)
  {
    // Two bound views: index 0 is the root LinearLayout and index 1 the logo.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
  }
  
  private SplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // Two LiveData slots, for the JP flag and the brand flag.
    super(bindingComponent, view, 2);
    ((LinearLayout)bindings[0]).setTag(null);
    logoImage = ((ImageView)bindings[1]);
    logoImage.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    SplashActivity activity = this.activity;
    // 0xf covers every input bit, so any change recomputes the logo.
    long jpDirty = dirty & 0xfL;
    boolean isJP = false;
    Drawable logo = null;
    if (jpDirty != 0L)
    {
      LiveData isJPEnv;
      if (activity != null) {
        isJPEnv = activity.isJPEnv;
      } else {
        isJPEnv = null;
      }
      updateLiveDataRegistration(0, isJPEnv);
      // safeUnbox maps a null activity or an unset value to false, which takes the non-JP path.
      isJP = ViewDataBinding.safeUnbox(isJPEnv != null ? (Boolean)isJPEnv.getValue() : null);
      if (jpDirty != 0L)
      {
        // 0x80 marks JP and 0x40 non-JP; only the non-JP branch goes on to read the brand flag.
        if (isJP) {
          dirty |= 0x80L;
        } else {
          dirty |= 0x40L;
        }
      }
    }
    // In JP mode the brand flag is neither read nor registered in this pass.
    long brandDirty = dirty & 0x40L;
    Drawable brandLogo;
    if (brandDirty != 0L)
    {
      LiveData isSwitchBrand;
      if (activity != null) {
        isSwitchBrand = activity.isSwitchBrand;
      } else {
        isSwitchBrand = null;
      }
      updateLiveDataRegistration(1, isSwitchBrand);
      boolean switchBrand = ViewDataBinding.safeUnbox(isSwitchBrand != null ? (Boolean)isSwitchBrand.getValue() : null);
      if (brandDirty != 0L) {
        // 32 records the brand-flag-true logo choice and 16 the false one.
        dirty |= switchBrand ? 32L : 16L;
      }
      Context context;
      int drawableId;
      if (switchBrand)
      {
        context = logoImage.getContext();
        drawableId = R.drawable.img_logo_switch_white;
      }
      else
      {
        context = logoImage.getContext();
        drawableId = R.drawable.img_logo_switchboard_white;
      }
      brandLogo = AppTextUtils.getDrawable(context, drawableId);
    }
    else
    {
      brandLogo = null;
    }
    long logoDirty = dirty & 0xfL;
    if (logoDirty != 0L) {
      // Example: isJP true gives the JP splash logo whatever the brand flag says; isJP false with
      // switchBrand false gives the other white logo picked above.
      logo = isJP ? AppTextUtils.getDrawable(logoImage.getContext(), R.drawable.img_logo_switch_jp_splash) : brandLogo;
    }
    if (logoDirty != 0L) {
      logoImage.setImageDrawable(logo);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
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
      // Bit 8 alone is in every mask, so the constructor's pass sets the logo.
      dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    // Slot 0 (isJPEnv) sets bit 1 and slot 1 (isSwitchBrand) sets bit 2, but only for fieldId 0.
    if (localFieldId != 0)
    {
      if (localFieldId != 1) {
        return false;
      }
      androidx.lifecycle.MutableLiveData isSwitchBrand = (androidx.lifecycle.MutableLiveData)object;
      if (fieldId == 0)
      {
        synchronized (this)
        {
          dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    androidx.lifecycle.MutableLiveData isJPEnv = (androidx.lifecycle.MutableLiveData)object;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
  
  @Override
  public void setActivity(SplashActivity activity)
  {
    // Bit 4 is inside 0xf, so a new activity has its JP flag registered and the logo redrawn.
    this.activity = activity;
    synchronized (this)
    {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
}
