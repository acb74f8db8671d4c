/*
 * Binds the plan management screen by mapping a coordinator root, an included toolbar binding, a
 * tab layout and a view pager from one view array, and tracks work in a two-bit dirty mask.
 * setActivity and invalidateAll set bits and request a rebind. executeBindings then takes and
 * clears the mask under the lock. It applies the toolbar color and status bar padding only on a
 * full rebind, and passes the activity to the toolbar binding when either bit is set. Full
 * invalidation, pending-work checks and the lifecycle owner all reach the included toolbar binding
 * as well.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.textutil.ViewExtensions;

public class ManagePlanBinding extends PlanManageTabBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the four-slot bindings array receives the binding of the view_appbar layout
        // included inside the view at slot 0; slots 2 and 3 are filled from the tab layout and
        // view pager ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_appbar"},
            new int[] {1},
            new int[] {R.layout.view_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    // views
    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    @Nullable
    public final ToolbarBinding appBar;

    public ManagePlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ManagePlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.appBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.appBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the full-rebind
                // bit, which passes both masks tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding alone is enough for this binding to report
        // pending bindings.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable PlanManageActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanManageActivity activity = this.activity;
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensions.setToolbarColor(this.coordinatorRoot, getColorFromResource(this.coordinatorRoot, R.color.grayscale_sg_1_100));
            ViewExtensions.applyStatusBarPadding(this.coordinatorRoot);
        }
        // Mask 0x3 covers both the activity bit and full rebind. After setActivity alone the mask
        // is 0x1, so 0x1 & 0x2 is zero and the toolbar color is not reapplied, while 0x1 & 0x3 is
        // nonzero and the toolbar gets the new activity.
        if ((dirtyFlags & 0x3L) != 0) {
            this.appBar.setActivity(activity);
        }
        // Runs the toolbar binding's own pending bindings now, after its activity has been set
        // above.
        executeBindingsOn(appBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
