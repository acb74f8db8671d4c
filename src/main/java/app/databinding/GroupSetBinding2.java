/*
 * Binds the group-selection screen of GroupSetActivity. The list in activity.groupsLiveData feeds
 * the RecyclerView, and three tappable views close the screen, return the selection or open the
 * add-group dialog. The LiveData is observed at local field 0, so each change sets flag 0x1 and a
 * rebind pushes the new list through ListBindingAdapter.setItems. Flag 0x2 marks a new activity
 * and 0x4 a full rebind; executeBindings tests these bits to decide which views to touch.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.GroupSetActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import ui.adapter.ListBindingAdapter;
import app.textutil.ViewExtensions;
import app.ui.AddGroupDialog;
import com.redbible.baseview.BaseSheetDialog;

import java.util.List;

public class GroupSetBinding2 extends GroupSetBinding implements ClickListener.ClickHandler {
  // views
  public final LinearLayout container;

  public final ImageView icon;

  public final TextView label;

  // listeners
  public final View.OnClickListener dialogListener;

  public final View.OnClickListener finishListener;

  public final View.OnClickListener resultListener;

  public long dirtyFlags = -1L;

  public GroupSetBinding2(DataBindingComponent bindingComponent, View root) {
    // No view-id map is passed, so all five slots of the array come from tagged views in the
    // layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private GroupSetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells the base class there is one observed local field, the groups LiveData registered
    // under index 0.
    super(bindingComponent, root, 1, (RecyclerView) bindings[3], (TextView) bindings[2]);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.label = (TextView) bindings[4];
    this.label.setTag(null);
    this.recyclerView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.dialogListener = new ClickListener(this, 3);
    this.finishListener = new ClickListener(this, 1);
    this.resultListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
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
  public void setActivity(GroupSetActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // binding variable id
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only one registered, so any other id is ignored and returns false.
        return onChangeActivityGroupsLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityGroupsLiveData(androidx.lifecycle.MutableLiveData ActivityGroupsLiveData, int fieldId) {
    // LiveData changes arrive with fieldId 0; returning true tells the base class to schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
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
    GroupSetActivity activity = this.activity;
    List activityGroupsValue = null;
    LiveData activityGroupsLiveData = null;

    // 0x7 covers a list change, a new activity and a full rebind, so any of them re-reads the
    // LiveData. Example: setActivity sets 0x2, and 0x2 & 0x7 is nonzero, so the list is re-read
    // and re-applied. Because 0x2 & 0x4 is zero, the listeners are left as they are.
    if ((dirtyFlags & 0x7L) != 0) {


            if (activity != null) {
                // read activity.groupsLiveData
                activityGroupsLiveData = activity.groupsLiveData;
            }
        // Called even when activity is null, so the observer always follows the LiveData of the
        // current activity instead of a previous one.
        updateLiveDataRegistration(0, activityGroupsLiveData);


            if (activityGroupsLiveData != null) {
                // read activity.groupsLiveData.getValue()
                activityGroupsValue = (List) activityGroupsLiveData.getValue();
            }
    }
    if ((dirtyFlags & 0x4L) != 0) {

            // Listeners and status bar padding do not depend on the activity, so they are set only
            // on a full rebind; the handlers look up activity when clicked.
            ViewExtensions.applyStatusBarPadding(this.container);
            this.icon.setOnClickListener(finishListener);
            this.label.setOnClickListener(dialogListener);
            this.titleView.setOnClickListener(resultListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // A null activity or LiveData passes a null list here.
            ListBindingAdapter.setItems(this.recyclerView, activityGroupsValue);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


          activity.finish();
        }
        break;
      }
      case 2: {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        GroupSetActivity activity1 = null;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


          activity1 = activity;


          Intent intent = new Intent();
          // Result code -1 is Activity.RESULT_OK; the caller receives selectedGroups under the
          // extra key data.
          intent.putExtra("data", activity1.selectedGroups);
          activity1.setResult(-1, intent);
          activity1.finish();
        }
        break;
      }
      case 3: {
        // activity
        GroupSetActivity activity2 = null;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


          activity2 = activity;


          // The dialog is shown on the activity's support fragment manager, so it belongs to the
          // activity rather than to this binding.
          BaseSheetDialog<?> dialog = new AddGroupDialog();
          FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
          dialog.show(supportFragmentManager);
        }
        break;
      }
    }
  }
}
