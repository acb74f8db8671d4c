package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallDetailTextEditActivity;
import app.textutil.ViewExtensions;
import callback.ClickListener;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the text edit screen. The field text is two-way bound, a length counter changes colour at
 * 2000 characters, and save is enabled by the activity's live flag.
 */
public class CallDetailTextEditBinding extends CallDetailTextEditActivityBinding implements ClickListener.ClickHandler {
  public InverseBindingListener textWatcher;
  public long dirtyFlags = -1L;
  public final LinearLayout rootLayout;
  public final TextView cancelButton;
  public final TextView saveButton;
  public final TextView textLengthText;
  public final View.OnClickListener saveClickListener;
  public final View.OnClickListener cancelClickListener;

  public CallDetailTextEditBinding(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, null));
  }

  private CallDetailTextEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    // Three local fields are the LiveData slots: 0 is the length string, 1 the text and 2 the
    // save-enable flag.
    super(dataBindingComponent, view, 3, (EditText) bindings[3]);
    // Pushes edits from the input field back into the activity's live text
    this.textWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Edits are dropped while the activity or its live text is null.
        String textString = TextViewBindingAdapter.getTextString(inputField);
        CallDetailTextEditActivity callDetailTextEditActivity = activity;
        boolean valid = callDetailTextEditActivity != null ? true : false;
        if (valid) {
          MutableLiveData<String> data = callDetailTextEditActivity.getLiveText();
          boolean valid2 = data != null ? true : false;
          if (valid2) {
            data.setValue(textString);
          }
        }

      }
    };
    this.inputField.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cancelButton = (TextView) bindings[1];
    this.cancelButton.setTag(null);
    this.saveButton = (TextView) bindings[2];
    this.saveButton.setTag(null);
    this.textLengthText = (TextView) bindings[4];
    this.textLengthText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Ids 2 and 1 pick the branch in onClick, so swapping them swaps save and cancel.
    this.saveClickListener = new ClickListener(this, 2);
    this.cancelClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int type, View view) {
    switch (type) {
      case 1: {
        CallDetailTextEditActivity lineActivity = this.activity;
        boolean hasLineActivity = lineActivity != null ? true : false;
        if (hasLineActivity) {
          lineActivity.onClickCancel();
        }
        break;
      }

      case 2: {
        CallDetailTextEditActivity lineActivity = this.activity;
        boolean hasLineActivity = lineActivity != null ? true : false;
        if (hasLineActivity) {
          lineActivity.onClickSave();
        }
        break;
      }

      // Any other id does nothing.
      default:
        break;
    }
  }

  @Override
  public void executeBindings() {
    long savedFlags;

    CallDetailTextEditActivity callDetailTextEditActivity;
    synchronized (this) {
      savedFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    callDetailTextEditActivity = this.activity;

    String textLengthString;
    String text3;
    boolean p7;
    int color3;

    LiveData textLengthStringLive;
    LiveData text3Live;
    LiveData p7Live;

    // Bits 1, 2 and 4 are the three LiveData slots, 8 is the activity and 16 the full rebind.
    // Masks 25, 26 and 28 each combine one slot bit with 8 and 16.
    if ((savedFlags & 31L) != 0L) {
      if ((savedFlags & 25L) != 0L) {
        if (callDetailTextEditActivity != null) {
          textLengthStringLive = callDetailTextEditActivity.getLiveTextLengthString();
        } else {
          textLengthStringLive = null;
        }
        // Registering even a null LiveData replaces the slot's earlier registration. A changed
        // activity then stops feeding the old one.
        updateLiveDataRegistration(0, textLengthStringLive);
        if (textLengthStringLive != null) {
          textLengthString = (String) textLengthStringLive.getValue();
        } else {
          textLengthString = null;
        }
      } else {
        textLengthString = null;
      }
      long textFlags = savedFlags & 26L;
      if (textFlags != 0L) {
        if (callDetailTextEditActivity != null) {
          text3Live = callDetailTextEditActivity.getLiveText();
        } else {
          text3Live = null;
        }
        updateLiveDataRegistration(1, text3Live);
        if (text3Live != null) {
          text3 = (String) text3Live.getValue();
        } else {
          text3 = null;
        }
        int i3;
        if (text3 != null) {
          i3 = text3.length();
        } else {
          i3 = 0;
        }
        // A null text counts as length 0. For example, 1999 characters keep primary_sb_600, while
        // 2000 or more switch to secondary_sr_100.
        boolean v2 = i3 >= 2000;

        if (textFlags != 0L) {
          if (v2) {
            savedFlags = savedFlags | 64L;
          } else {
            savedFlags = savedFlags | 32L;
          }
        }

        int colorRes;
        if (v2) {
          colorRes = R.color.secondary_sr_100;
        } else {
          colorRes = R.color.primary_sb_600;
        }
        color3 = ViewDataBinding.getColorFromResource(this.textLengthText, colorRes);
      } else {
        text3 = null;
        color3 = 0;
      }
      if ((savedFlags & 28L) != 0L) {
        if (callDetailTextEditActivity != null) {
          p7Live = callDetailTextEditActivity.getLiveSaveEnable();
        } else {
          p7Live = null;
        }
        updateLiveDataRegistration(2, p7Live);
        // safeUnbox turns a missing or null value into false, so save stays disabled until the
        // flag is set.
        p7 = ViewDataBinding.safeUnbox(p7Live != null ? (Boolean) p7Live.getValue() : null);
      } else {
        p7 = false;
      }
    } else {
      textLengthString = null;
      text3 = null;
      p7 = false;
      color3 = 0;
    }

    if ((savedFlags & 26L) != 0) {
      TextViewBindingAdapter.setText(this.inputField, text3);
      this.textLengthText.setTextColor(color3);
    }
    // One-time setup on the full rebind: hook the inverse listener so typing reaches the live
    // text, pad the root for the status bar, and attach both button listeners.
    if ((savedFlags & 16L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textWatcher);
      ViewExtensions.applyStatusBarPadding(this.rootLayout);
      this.cancelButton.setOnClickListener(this.cancelClickListener);
      this.saveButton.setOnClickListener(this.saveClickListener);
    }
    if ((savedFlags & 28L) != 0) {
      this.saveButton.setEnabled(p7);
    }
    if ((savedFlags & 25L) != 0) {
      TextViewBindingAdapter.setText(this.textLengthText, textLengthString);
    }

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      } else {
        return false;
      }
    }
  }


  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 16 is part of every mask above, so this forces every section to run.
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }

  /**
   * Field ids match the registration slots 0, 1 and 2, which mark dirty bits 1, 2 and 4.
   */
  @Override
  public boolean onFieldChange(int fieldNumber, Object object, int token) {
    boolean retLon = false;
    switch (fieldNumber) {
      case 0:
        retLon = onChangeStringDataClass((MutableLiveData) object, token);
        break;
      case 1:
        retLon = onChangeStringDataClass1((MutableLiveData) object, token);
        break;
      case 2:
        retLon = onChangeStringDataClass2((MutableLiveData) object, token);
        break;
      default:
        break;
    }

    return retLon;
  }

  private boolean onChangeStringDataClass(MutableLiveData data, int token) {
    boolean returnBool = false;

    // Only token 0 marks the binding dirty. Any other property id is ignored and returns false.
    if (token == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      returnBool = true;
    }
    return returnBool;

  }

  private boolean onChangeStringDataClass1(MutableLiveData data, int start) {
    boolean end = false;

    if (start == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
      end = true;
    }
    return end;
  }

  private boolean onChangeStringDataClass2(MutableLiveData data2, int start2) {
    boolean end2 = false;

    if (start2 == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4L;
      }
      end2 = true;
    }
    return end2;
  }

  @Override
  public void setActivity(CallDetailTextEditActivity callDetailTextEditActivity) {
    this.activity = callDetailTextEditActivity;
    synchronized (this) {
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

}
