/*
 * Binds the version-update dialog layout to a VersionUpdateDialog. Two texts show the current and
 * newest version strings, built from the dialog's versionName and userData LiveData, and two
 * buttons dismiss the dialog. userData is observed at local field 0 and versionName at 1, and
 * their changes set flags 0x1 and 0x2. A new dialog sets 0x4 and a full rebind 0x8.
 * executeBindings uses combined masks, so each text is rebuilt only when its own source, the
 * dialog or everything changed.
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

import app.dialogs.VersionUpdateDialog;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NewestCurrentBinding extends GroupBinding implements ClickListener.ClickHandler {
  // views
  public final TextView currentText;

  public final TextView newestText;

  public final Button positiveButton;

  public final Button negativeButton;

  // listeners
  public final View.OnClickListener firstClickListener;

  public final View.OnClickListener secondClickListener;

  public long dirtyFlags = -1L;

  public NewestCurrentBinding(DataBindingComponent bindingComponent, View root) {
    // Five tagged views fill the array: the root LinearLayout, the current and newest texts, and
    // the two buttons.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private NewestCurrentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields, matching the two LiveData registrations in
    // executeBindings.
    super(bindingComponent, root, 2);
    ((LinearLayout) bindings[0]).setTag(null);
    this.currentText = (TextView) bindings[1];
    this.currentText.setTag(null);
    this.newestText = (TextView) bindings[2];
    this.newestText.setTag(null);
    this.positiveButton = (Button) bindings[3];
    this.positiveButton.setTag(null);
    this.negativeButton = (Button) bindings[4];
    this.negativeButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.firstClickListener = new ClickListener(this, 1);
    this.secondClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 falls in every mask executeBindings tests (0xf, 0xd, 0xe and 0x8), so a full rebind
      // refreshes both texts and re-attaches the listeners.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setGroup(VersionUpdateDialog Group) {
    this.group = Group;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // binding variable id
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The index matches the slot passed to updateLiveDataRegistration: 0 for userData and 1 for
    // versionName. Other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeGroupUserData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeGroupVersionName((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGroupUserData(androidx.lifecycle.MutableLiveData GroupUserData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGroupVersionName(androidx.lifecycle.MutableLiveData GroupVersionName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VersionUpdateDialog group = this.group;
    java.lang.String groupUserDataValueAndroidStringNewestGroupUserDataValu = null;
    java.lang.String groupVersionName = null;
    LiveData groupUserData = null;
    java.lang.String groupUserDataValue = null;
    java.lang.String groupVersionNameAndroidStringCurrentGroupVersionName = null;
    LiveData groupVersionName1 = null;

    // 0xf is the union of all four flags, so this block runs on any change; the inner masks then
    // split the work.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x8, 0x4 and 0x1: a full rebind, a new dialog or a userData change. Example: when
        // only versionName changes, the flags are 0x2, and 0x2 & 0xd is zero, so the newest text
        // is neither rebuilt nor reset.
        if ((dirtyFlags & 0xdL) != 0) {

                if (group != null) {
                    // read group.userData
                    groupUserData = group.userData;
                }
            updateLiveDataRegistration(0, groupUserData);


                // When userData or its value is null, the concatenation below appends the text
                // null after the newest label, as Java string concatenation does.
                if (groupUserData != null) {
                    // read group.userData.getValue()
                    groupUserDataValue = (java.lang.String) groupUserData.getValue();
                }


                // read (@string/newest) + (group.userData.getValue())
                groupUserDataValueAndroidStringNewestGroupUserDataValu = this.newestText.getResources().getString(R.string.newest) + groupUserDataValue;
        }
        // 0xe is 0x8, 0x4 and 0x2: a full rebind, a new dialog or a versionName change. This
        // mirrors the userData branch.
        if ((dirtyFlags & 0xeL) != 0) {

                if (group != null) {
                    // read group.versionName
                    groupVersionName1 = group.versionName;
                }
            updateLiveDataRegistration(1, groupVersionName1);


                if (groupVersionName1 != null) {
                    // read group.versionName.getValue()
                    groupVersionName = (java.lang.String) groupVersionName1.getValue();
                }


                // read (@string/current) + (group.versionName.getValue())
                groupVersionNameAndroidStringCurrentGroupVersionName = this.currentText.getResources().getString(R.string.current) + groupVersionName;
        }
    }
    // The texts are applied under the same masks that built them, so a text whose mask is clear
    // keeps its current content rather than being set to null.
    if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.currentText, groupVersionNameAndroidStringCurrentGroupVersionName);
    }
    if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.newestText, groupUserDataValueAndroidStringNewestGroupUserDataValu);
    }
    // The listeners do not depend on the dialog, which onClick reads at tap time, so they are
    // attached only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {

            this.positiveButton.setOnClickListener(firstClickListener);
            this.negativeButton.setOnClickListener(secondClickListener);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // group != null
        boolean groupJavaLangObjectNull = false;
        // group
        VersionUpdateDialog group1 = null;


        groupJavaLangObjectNull = (group) != (null);
        if (groupJavaLangObjectNull) {


          group1 = group;

          group1.dismiss();
        }
        break;
      }
      case 2: {
        // group != null
        boolean groupJavaLangObjectNull = false;
        // group
        VersionUpdateDialog group2 = null;


        groupJavaLangObjectNull = (group) != (null);
        if (groupJavaLangObjectNull) {


          group2 = group;

          group2.dismiss();
        }
        break;
      }
    }
  }
}
