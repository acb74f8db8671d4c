/*
 * Abstract binding for a layout built around one ViewPager2, exposed as pager, with a
 * BannersFragment as the bindable variable data. Subclasses implement setData, and getData returns
 * the stored field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import home.fragments.BannersFragment;

public abstract class ViewPagerBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected BannersFragment data;

    // views
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    public ViewPagerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                            androidx.viewpager2.widget.ViewPager2 Pager) {
        super(bindingComponent, root, localFieldCount);
        this.pager = Pager;
    }

    public abstract void setData(@Nullable BannersFragment Data);

    /**
     * Returns the field as last assigned, which is null before any assignment.
     */
    public BannersFragment getData() {
        return data;
    }

}
