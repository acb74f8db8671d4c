/*
 * Abstract binding for a tabbed plan-management screen that holds a TabLayout, a ViewPager2 and a
 * bindable PlanManageActivity.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class PlanManageTabBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    @Bindable
    protected PlanManageActivity activity;

    /**
     * Both views are passed in already found and kept as final fields, so they cannot be swapped
     * after construction.
     */
    public PlanManageTabBinding(Object bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(PlanManageActivity activity);

    /**
     * Only reads the protected field, which stays null until a subclass's setActivity assigns it.
     */
    public PlanManageActivity getActivity() {
        return activity;
    }

}
