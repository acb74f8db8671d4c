/*
 * Binds a one-message popup to a ResetPasswordDialogFragment: its message LiveData fills a
 * TextView, and the close button dismisses the fragment. Bit 1 marks a message change, 2 a new
 * state object, and 4 a full invalidation that also attaches the click listener and the stroke
 * color. executeBindings takes and clears these bits under the lock.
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
import app.login.listeners.ResetPasswordDialogFragment;
import app.textutil.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PopupBinding
  extends StateBinding2
  implements ClickListener.ClickHandler
{
  public long dirtyFlags = -1L;
  public final TextView messageText;
  public final Button closeButton;
  public final View.OnClickListener closeClickListener;
  
  public PopupBinding(DataBindingComponent bindingComponent, View view)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
  }
  
  private PopupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // One LiveData slot, used for the message.
    super(bindingComponent, view, 1);
    ((LinearLayout)bindings[0]).setTag(null);
    messageText = ((TextView)bindings[1]);
    messageText.setTag(null);
    closeButton = ((Button)bindings[2]);
    closeButton.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // With a single listener, onClick needs no check of the id it receives.
    closeClickListener = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void onClick(int id, View view)
  {
    // Reads the state at tap time; with no state set, the tap does nothing.
    ResetPasswordDialogFragment state = this.state;
    if (state != null) {
      state.dismiss();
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
    ResetPasswordDialogFragment state = this.state;
    // 7 covers all three bits, so any change re-reads the message; for example, a new state moves
    // slot 0's observation onto its message LiveData.
    long messageDirty = 7L & dirty;
    String message = null;
    if (messageDirty != 0L)
    {
      LiveData messageData;
      if (state != null) {
        messageData = state.message;
      } else {
        messageData = null;
      }
      updateLiveDataRegistration(0, messageData);
      if (messageData != null) {
        message = (String)messageData.getValue();
      }
    }
    if (messageDirty != 0L) {
      TextViewBindingAdapter.setText(messageText, message);
    }
    // Runs only on a full invalidation: it attaches the listener and sets the close button's
    // stroke color from a color resource.
    if ((dirty & 4L) != 0L)
    {
      closeButton.setOnClickListener(closeClickListener);
      Button button = closeButton;
      ViewExtensions.setStrokeColor(button, ViewDataBinding.getColorFromResource(button, R.color.primary_sb_500));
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
      dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    // Only slot 0 exists, so any other slot returns false, and only fieldId 0 sets bit 1.
    if (localFieldId != 0) {
      return false;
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
  public void setState(ResetPasswordDialogFragment state)
  {
    // Bit 2 falls inside mask 7, so the next pass reads the message from this state.
    this.state = state;
    synchronized (this)
    {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
}
