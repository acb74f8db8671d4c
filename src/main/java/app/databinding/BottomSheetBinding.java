/*
 * Binds a confirmation bottom sheet's title and message text to two LiveData fields on a
 * BottomDeleteConfirmFragment item, and sends its two button clicks back to that item. Setters and
 * LiveData callbacks only OR bits into dirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and refreshes only the views whose masks they touch. Bit 1
 * marks the message LiveData, bit 2 the title LiveData and bit 4 the item. Bit 8 is a full
 * invalidation that also attaches the click listeners.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import ui2.BottomDeleteConfirmFragment;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BottomSheetBinding
  extends ItemBinding5
  implements ClickListener.ClickHandler
{
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
   * binding pass runs.
   */
  public long dirtyFlags = -1L;
  public final TextView titleText;
  public final TextView messageText;
  public final Button cancelButton;
  public final Button confirmButton;
  public final View.OnClickListener cancelClickListener;
  public final View.OnClickListener confirmClickListener;
  
  public BottomSheetBinding(DataBindingComponent bindingComponent, View view)
  {
    // The layout holds five bound views, which the private constructor reads as indexes 0 to 4 of
    // the bindings array.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
  }
  
  private BottomSheetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // The 2 is the number of LiveData slots this binding observes: slot 0 for the message and slot
    // 1 for the title.
    super(bindingComponent, view, 2);
    ((LinearLayout)bindings[0]).setTag(null);
    titleText = ((TextView)bindings[1]);
    titleText.setTag(null);
    messageText = ((TextView)bindings[2]);
    messageText.setTag(null);
    cancelButton = ((Button)bindings[3]);
    cancelButton.setTag(null);
    confirmButton = ((Button)bindings[4]);
    confirmButton.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // The ids 1 and 2 are the values onClick tests, so they must stay in step with it.
    cancelClickListener = new ClickListener(this, 1);
    confirmClickListener = new ClickListener(this, 2);
    invalidateAll();
  }
  
  @Override
  public final void onClick(int id, View view)
  {
    // Id 1 is the cancel button, which dismisses the item's sheet; with a null item, neither click
    // does anything.
    if (id != 1)
    {
      if (id == 2)
      {
        BottomDeleteConfirmFragment item = this.item;
        if (item != null) {
          Objects.requireNonNull(item);
        }
      }
    }
    else
    {
      BottomSheetDialogFragment item = this.item;
      if (item != null) {
        item.dismiss();
      }
    }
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
    BottomDeleteConfirmFragment item = this.item;
    String title = null;
    String message;
    // 0xf covers all four bits; with none set, both texts stay null and no view is written.
    if ((0xfL & dirty) != 0L)
    {
      // 0xd is message LiveData, item and full invalidation, so a new item re-reads its message
      // and moves the slot 0 observation onto its LiveData.
      if ((dirty & 0xdL) != 0L)
      {
        LiveData messageData;
        if (item != null) {
          messageData = item.message;
        } else {
          messageData = null;
        }
        // Registering on every pass moves the observer onto the current item's LiveData, or drops
        // it when there is no item.
        updateLiveDataRegistration(0, messageData);
        if (messageData != null) {
          message = (String)messageData.getValue();
        } else {
          message = null;
        }
      }
      else
      {
        message = null;
      }
      // 0xe is the title's version of 0xd: a title LiveData change, a new item or a full
      // invalidation.
      if ((dirty & 0xeL) != 0L)
      {
        LiveData titleData;
        if (item != null) {
          titleData = item.title;
        } else {
          titleData = null;
        }
        updateLiveDataRegistration(1, titleData);
        if (titleData != null) {
          title = (String)titleData.getValue();
        }
      }
    }
    else
    {
      message = null;
    }
    if ((0xeL & dirty) != 0L) {
      TextViewBindingAdapter.setText(titleText, title);
    }
    if ((0xdL & dirty) != 0L) {
      TextViewBindingAdapter.setText(messageText, message);
    }
    // Only a full invalidation attaches the listeners, since they are final and never change.
    if ((dirty & 8L) != 0L)
    {
      cancelButton.setOnClickListener(cancelClickListener);
      confirmButton.setOnClickListener(confirmClickListener);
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
      dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    // Local id 0 is the message LiveData and 1 the title; only fieldId 0 marks a bit, e.g. a title
    // change sets bit 2 and the next pass runs only the 0xe branches.
    if (localFieldId != 0)
    {
      if (localFieldId != 1) {
        return false;
      }
      androidx.lifecycle.MutableLiveData titleData = (androidx.lifecycle.MutableLiveData)object;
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
    androidx.lifecycle.MutableLiveData messageData = (androidx.lifecycle.MutableLiveData)object;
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
  public void setItem(BottomDeleteConfirmFragment item)
  {
    // The field is set before the bit and the rebind request, so the next pass reads the new item.
    this.item = item;
    synchronized (this)
    {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
}
