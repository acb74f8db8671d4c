/*
 * Binds the alarm notices screen: a collapsing toolbar titled with the activity's title, a back
 * icon that finishes the activity, and a RecyclerView filled from the view model's alarms
 * LiveData. Dirty bits are 0x1 for an alarms emission, 0x2 for a new view model, 0x4 for a new
 * activity and 0x8 for a full refresh. Slot 0 is the one observed local field. executeBindings
 * re-registers it on the current alarms LiveData, and each emission comes back through
 * onFieldChange as bit 0x1, which rebinds only the list.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.notices.AlarmActivity;
import ai.prirolix.switch_android.ui.notices.NoticesViewModel;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.textutil.ViewExtensions;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import callback.ClickListener;

import ui.adapter.ListBindingAdapter;

import java.util.List;

public class NoticesBinding4 extends NoticesBinding3 implements ClickListener.ClickHandler {

    // views
    @NonNull
    public final CoordinatorLayout layout;
    @NonNull
    public final CollapsingToolbarLayout toolbar;
    @NonNull
    public final ImageView backView;
    // variables
    public long mDirtyFlags = -1L;
    @NonNull
    public final View.OnClickListener mCallback1;

    public NoticesBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private NoticesBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field reserves slot 0 for the alarms LiveData, and bindings[3] goes to the
        // superclass as recyclerView.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3]);
        this.layout = (CoordinatorLayout) bindings[0];
        this.layout.setTag(null);
        this.toolbar = (CollapsingToolbarLayout) bindings[1];
        this.toolbar.setTag(null);
        this.backView = (ImageView) bindings[2];
        this.backView.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // activity
        Activity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        // This is the only listener, so there is no id switch; with no activity set the tap is
        // ignored.
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModelAlarms
        List viewModelAlarms = null;
        // field viewModel
        NoticesViewModel viewModel = this.viewModel;
        // field activity
        Activity activity = this.activity;
        // field activity.title
        CharSequence activityTitle = null;

        // Mask 0xb is 0x1, 0x2 or 0x8: a new emission, a new view model or a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData viewModelAlarmsLiveData = null;
            if (viewModel != null) {
                // read field viewModel.alarms
                viewModelAlarmsLiveData = viewModel.alarms;
            }
            // Moves the observer in slot 0 to the current LiveData, or drops it when the view
            // model or its alarms is null, so emissions from a replaced LiveData stop arriving.
            updateLiveDataRegistration(0, viewModelAlarmsLiveData);

            // getValue can be null before the first emission, and the list adapter then receives
            // null.
            if (viewModelAlarmsLiveData != null) {
                // read field viewModel.alarms.getValue()
                viewModelAlarms = (List) viewModelAlarmsLiveData.getValue();
            }
        }
        // Mask 0xc is 0x4 or 0x8: a new activity or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            if (activity != null) {
                // read field activity.title
                activityTitle = activity.getTitle();
            }
        }
        // One-time setup on a full refresh: the toolbar colour grayscale_sg_1_100, status bar
        // padding on the root layout, and the back listener.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensions.setToolbarColor(this.layout,
                    ViewDataBinding.getColorFromResource(this.layout, R.color.grayscale_sg_1_100));
            ViewExtensions.applyStatusBarPadding(this.layout);
            this.backView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setTitle(activityTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ListBindingAdapter.setItems(this.recyclerView, viewModelAlarms);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies all three masks used in executeBindings (0xb, 0xc, 0x8).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelAlarms((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelAlarms(androidx.lifecycle.MutableLiveData ViewModelAlarms, int fieldId) {
        // Only fieldId 0, the whole-value change LiveData reports, marks the list dirty; other ids
        // return false and request no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable AlarmActivity Activity) {
        // The field is typed Activity, so the click handler can finish whatever activity is stored
        // here.
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NoticesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
