/*
 * Binds an alert dialog to a BasicDialog model. Four LiveData fill the views: title, content
 * (shown as the subtitle), message and confirm text. The confirm button runs the model's onConfirm
 * and then dismisses the dialog. Changes come in through onFieldChange or setModel, which set bits
 * in dirtyFlags and request a rebind. executeBindings then takes the flags, clears them under the
 * lock and updates only the views whose mask matches. Bits 1, 2, 4 and 8 track the four LiveData,
 * 0x10 the model, and 0x20 a full invalidation that every mask includes.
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

import callback.ClickListener;
import app.events.BasicDialog;
import app.textutil.ViewExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AlertDialogBinding2
  extends ModelBinding4
  implements ClickListener.ClickHandler
{
  /**
   * Starts as all ones, so nothing counts as clean until the constructor's invalidateAll narrows
   * it to 0x20.
   */
  public long dirtyFlags = -1L;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView messageText;
  public final Button confirmButton;
  public final View.OnClickListener confirmClickListener;
  
  public AlertDialogBinding2(DataBindingComponent bindingComponent, View view)
  {
    // Five views are mapped from the layout; the private constructor casts them by index, with
    // bindings[0] a LinearLayout, then title, subtitle, message and button.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
  }
  
  private AlertDialogBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // Four local fields, one per LiveData registered in executeBindings, matching the localFieldId
    // cases of onFieldChange.
    super(bindingComponent, view, 4);
    ((LinearLayout)bindings[0]).setTag(null);
    titleText = ((TextView)bindings[1]);
    titleText.setTag(null);
    subtitleText = ((TextView)bindings[2]);
    subtitleText.setTag(null);
    messageText = ((TextView)bindings[3]);
    messageText.setTag(null);
    confirmButton = ((Button)bindings[4]);
    confirmButton.setTag(null);
    // Tagging the view lets the data binding library find this binding from it.
    view.setTag(R.id.dataBinding, this);
    // Id 1 comes back as the id argument of onClick; the listener is attached to the button only
    // during a full rebind (flag 0x20).
    confirmClickListener = new ClickListener(this, 1);
    invalidateAll();
  }
  
  /**
   * With no model a click does nothing; with a model that has no onConfirm, the dialog is still
   * dismissed.
   */
  @Override
  public final void onClick(int id, View view)
  {
    BasicDialog model = this.model;
    if (model != null)
    {
      Function0<Unit> onConfirm = model.onConfirm;
      if (onConfirm != null) {
        onConfirm.invoke();
      }
      model.dismiss();
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirty;
    // Flags are read and cleared together, so changes that arrive during the bind stay set for the
    // next pass instead of being lost.
    synchronized (this)
    {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    BasicDialog model = this.model;
    String buttonText = null;
    String title;
    String message;
    String subtitle;
    int subtitleVisibility;
    // 0x3f covers every source bit; when none is set, all values stay null and no view is touched.
    if ((0x3fL & dirty) != 0L)
    {
      if ((dirty & 0x31L) != 0L)
      {
        LiveData titleData;
        if (model != null) {
          titleData = model.title;
        } else {
          titleData = null;
        }
        // Registering slot 0 makes the binding observe the current title LiveData, so later
        // changes come back as onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, titleData);
        if (titleData != null) {
          title = (String)titleData.getValue();
        } else {
          title = null;
        }
      }
      else
      {
        title = null;
      }
      if ((dirty & 0x32L) != 0L)
      {
        LiveData messageData;
        if (model != null) {
          messageData = model.message;
        } else {
          messageData = null;
        }
        updateLiveDataRegistration(1, messageData);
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
      long subtitleDirty = dirty & 0x34L;
      if (subtitleDirty != 0L)
      {
        LiveData subtitleData;
        if (model != null) {
          subtitleData = model.content;
        } else {
          subtitleData = null;
        }
        updateLiveDataRegistration(2, subtitleData);
        if (subtitleData != null) {
          subtitle = (String)subtitleData.getValue();
        } else {
          subtitle = null;
        }
        boolean empty;
        // A null subtitle counts as not empty, so the view stays visible with no text.
        if (subtitle != null) {
          empty = subtitle.isEmpty();
        } else {
          empty = false;
        }
        if (subtitleDirty != 0L) {
          dirty |= empty ? 128L : 64L;
        }
        // An empty subtitle is hidden
        if (empty) {
          subtitleVisibility = 8;
        } else {
          subtitleVisibility = 0;
        }
      }
      else
      {
        subtitle = null;
        subtitleVisibility = 0;
      }
      if ((dirty & 0x38L) != 0L)
      {
        LiveData buttonTextData;
        if (model != null) {
          buttonTextData = model.confirmText;
        } else {
          buttonTextData = null;
        }
        updateLiveDataRegistration(3, buttonTextData);
        if (buttonTextData != null) {
          buttonText = (String)buttonTextData.getValue();
        }
      }
    }
    else
    {
      buttonText = null;
      title = null;
      message = null;
      subtitle = null;
      subtitleVisibility = 0;
    }
    // Example: only the title changes, so onFieldChange sets bit 1 and dirty is 1. Only this block
    // runs; the other values were left null, but their setters are skipped because 1 matches none
    // of their masks.
    if ((dirty & 0x31L) != 0L) {
      TextViewBindingAdapter.setText(titleText, title);
    }
    if ((0x34L & dirty) != 0L)
    {
      TextViewBindingAdapter.setText(subtitleText, subtitle);
      subtitleText.setVisibility(subtitleVisibility);
    }
    if ((0x32L & dirty) != 0L) {
      TextViewBindingAdapter.setText(messageText, message);
    }
    // Only a full invalidation sets 0x20, so the stroke color and click listener are applied once,
    // not on every text change.
    if ((0x20L & dirty) != 0L)
    {
      Button button = confirmButton;
      ViewExtensions.setStrokeColor(button, ViewDataBinding.getColorFromResource(button, R.color.primary_sb_500));
      confirmButton.setOnClickListener(confirmClickListener);
    }
    if ((dirty & 0x38L) != 0L) {
      TextViewBindingAdapter.setText(confirmButton, buttonText);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // True until executeBindings has taken every flag.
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
      // Assigning instead of OR-ing is enough here: 0x20 is part of every mask, so this one bit
      // rebinds all views.
      dirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    if (localFieldId != 0)
    {
      if (localFieldId != 1)
      {
        if (localFieldId != 2)
        {
          if (localFieldId != 3) {
            return false;
          }
          // fieldId 0 is the whole-value change a LiveData reports; any other id leaves the flags
          // unchanged and returns false.
          androidx.lifecycle.MutableLiveData buttonTextData = (androidx.lifecycle.MutableLiveData)object;
          if (fieldId == 0)
          {
            synchronized (this)
            {
              dirtyFlags |= 8L;
              changed = true;
            }
          }
          return changed;
        }
        androidx.lifecycle.MutableLiveData subtitleData = (androidx.lifecycle.MutableLiveData)object;
        if (fieldId == 0)
        {
          synchronized (this)
          {
            dirtyFlags |= 4L;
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
          dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    androidx.lifecycle.MutableLiveData titleData = (androidx.lifecycle.MutableLiveData)object;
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
  public void setModel(BasicDialog model)
  {
    this.model = model;
    synchronized (this)
    {
      // 0x10 is in every text mask but not in the stroke/listener one, so a new model makes
      // executeBindings reread and re-register all four LiveData.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
}
