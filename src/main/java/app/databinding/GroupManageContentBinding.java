/*
 * Turns dirty bits into view updates for the group management layout. Setters and LiveData
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the flags under the lock, re-reads only the LiveData whose own bit or the view-model or
 * full-rebind bit is set, re-registers observers on them and writes the affected views.
 * onFieldChange maps each observed LiveData slot back to its dirty bit, which closes the loop.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity;
import ai.prirolix.switch_android.ui.home.tab2.GroupManageViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.textutil.ViewExtensions;
import callback.ClickListener;
import ui.adapter.ListBindingAdapter;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the group management screen from five LiveData in the view model: title, subtitle,
 * hasGroups, the group list and the selected list. It also handles the back and edit-mode clicks.
 */
public class GroupManageContentBinding extends GroupManageBinding
        implements ClickListener.ClickHandler {

    /**
     * Dirty bits are 1 for hasGroups, 2 for selectedGroupsLiveData, 4 for title, 8 for
     * groupsLiveData and 16 for subtitle. Bit 32 is activity, 64 is viewModel and 128 is a full
     * rebind.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout contentLayout;
    /**
     * mboundView1 is the ImageView that receives the id-1 listener, and mboundView3 is the
     * TextView that shows the title.
     */
    public final ImageView mboundView1;
    public final TextView mboundView3;
    /**
     * These hold ClickListener instances rather than views. mboundView4 is attached to titleText
     * and mboundView5 to mboundView1.
     */
    public final View.OnClickListener mboundView4;
    public final View.OnClickListener mboundView5;

    public GroupManageContentBinding(DataBindingComponent parent, View boundView) {
        // mapBindings gathers the six tagged views into an array indexed by binding slot. The null
        // viewsWithIds means no view is looked up by plain id.
        this(parent, boundView, ViewDataBinding.mapBindings(parent, boundView, 6, null, null));
    }

    private GroupManageContentBinding(DataBindingComponent parent, View boundView, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, matching indices 0 to 4 in
        // onFieldChange. Slots 4, 5 and 3 become the superclass fields groupList, rv2 and
        // titleText.
        super(parent, boundView, 5, (RecyclerView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[3]);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.groupList.setTag(null);
        this.rv2.setTag(null);
        this.titleText.setTag(null);
        // Storing the binding on the root view lets the data-binding library find this instance
        // from the view later.
        boundView.setTag(R.id.dataBinding, this);
        // onClick switches on these ids: 2 toggles edit mode and 1 finishes the activity.
        this.mboundView4 = new ClickListener(this, 2);
        this.mboundView5 = new ClickListener(this, 1);
        // The first pass runs with only bit 128 set, so it installs the listeners and registers
        // every LiveData.
        invalidateAll();
    }

    /**
     * Id 2 needs both the activity and the view model. It passes the opposite of the view model's
     * current edit mode, with false as the second argument. Id 1 needs only the activity. Any
     * other id, or a missing activity, does nothing.
     */
    @Override
    public final void onClick(int clickId, View view) {
        boolean statusFlag = false;
        if (clickId != 1) {
            if (clickId == 2) {
                GroupManageViewModel attachBaseContext = this.viewModel;
                GroupManageActivity groupManageActivity = this.activity;
                if (groupManageActivity != null && attachBaseContext != null) {
                    groupManageActivity.switchEditMode(!attachBaseContext.getEditMode(), false);
                }
            }
        } else {
            GroupManageActivity activity = this.activity;
            if (activity != null) {
                statusFlag = true;
            }
            if (statusFlag) {
                activity.finish();
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // The flags are copied and zeroed under the lock. A change that lands while views are
        // being written therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = null;
        boolean whenNotNullOrEmpty = false;
        List tv = null;
        String tvString = null;
        List selectedGroups = null;
        List list = null;
        String str2 = null;
        // The view model is read once into a local. When it is null, every LiveData lookup yields
        // null, so both text views get null and both lists get null.
        GroupManageViewModel viewModel = this.viewModel;
        // 223 is every bit except 32. The activity is read only in onClick, so setActivity
        // alone changes no view.
        if ((j & 223L) != 0) {
            // Each sub-mask is 128|64 plus one LiveData bit, for example 193 = 128+64+1 for
            // hasGroups. A title change sets only bit 4, so j = 4 reaches just the 196 branches.
            if ((j & 193L) != 0) {
                LiveData hasGroupsData = viewModel != null ? viewModel.hasGroups : null;
                // Re-registering on each pass moves slot 0's observer to the current view model's
                // hasGroups, so after a view-model swap the old LiveData no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, hasGroupsData);
                whenNotNullOrEmpty = ViewDataBinding.safeUnbox(hasGroupsData != null ? (Boolean) hasGroupsData.getValue() : null);
            }
            if ((j & 194L) != 0) {
                LiveData selectionChange = viewModel != null ? viewModel.selectedGroupsLiveData : null;
                updateLiveDataRegistration(1, selectionChange);
                if (selectionChange != null) {
                    selectedGroups = (List) selectionChange.getValue();
                }
            }
            if ((j & 196L) != 0) {
                LiveData titleData = viewModel != null ? viewModel.title : null;
                updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    tvString = (String) titleData.getValue();
                }
            }
            if ((j & 200L) != 0) {
                LiveData groupsData = viewModel != null ? viewModel.groupsLiveData : null;
                updateLiveDataRegistration(3, groupsData);
                if (groupsData != null) {
                    list = (List) groupsData.getValue();
                }
            }
            if ((j & 208L) != 0) {
                LiveData subtitleData = viewModel != null ? viewModel.subtitle : null;
                updateLiveDataRegistration(4, subtitleData);
                if (subtitleData != null) {
                    str2 = (String) subtitleData.getValue();
                }
            }
            // Outside mask 223 every value stays null. Nothing is written then, because each value
            // write below is gated by a mask inside 223.
            tv = list;
            str = str2;
        }
        // In this class only invalidateAll sets bit 128. Listeners and status-bar padding are
        // therefore applied once per full rebind, not on each data change.
        if ((128 & j) != 0) {
            ViewExtensions.applyStatusBarPadding(this.contentLayout);
            this.mboundView1.setOnClickListener(this.mboundView5);
            this.titleText.setOnClickListener(this.mboundView4);
        }
        // The title goes to mboundView3, while the subtitle (mask 208) is written into titleText
        // further down.
        if ((196 & j) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, tvString);
        }
        if ((j & 200) != 0) {
            ListBindingAdapter.setItems(this.groupList, tv);
        }
        if ((194 & j) != 0) {
            ListBindingAdapter.setItems(this.rv2, selectedGroups);
        }
        if ((193 & j) != 0) {
            // The enabled state follows hasGroups. A null value or a missing view model gives false.
            this.titleText.setEnabled(whenNotNullOrEmpty);
        }
        if ((208 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Replaces any pending bits with 128 alone. Because every data mask includes 128, the next
     * pass rereads all five LiveData.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * The index is the slot given to updateLiveDataRegistration: hasGroups,
     * selectedGroupsLiveData, title, groupsLiveData, subtitle for 0 to 4, setting bit 1, 2, 4, 8
     * or 16. Returning true asks the framework to rebind. A fieldId other than 0, or an unknown
     * slot, returns false.
     */
    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        boolean z = false;
        switch (index) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        z = true;
                    }
                }
                return z;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        z = true;
                    }
                }
                return z;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        z = true;
                    }
                }
                return z;
            }
            case 3: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        z = true;
                    }
                }
                return z;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        z = true;
                    }
                }
                return z;
            }
            default:
                return false;
        }
    }

    /**
     * Bit 32 is in no data mask, so the rebind this requests writes no views, and the new activity
     * is used from the next click on.
     */
    @Override
    public void setActivity(GroupManageActivity groupManageActivity) {
        this.activity = groupManageActivity;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /**
     * Bit 64 is in every data mask. For example, j = 64 matches 193, 194, 196, 200 and 208 but not
     * 128, so all five LiveData are re-read from the new view model while the listeners stay as
     * they were.
     */
    @Override
    public void setViewModel(GroupManageViewModel groupManageViewModel) {
        this.viewModel = groupManageViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
