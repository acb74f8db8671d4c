/*
 * Binds a ViewPager2 to the banners list of a BannersFragment. When data is set or the binding is
 * reset, the list is handed to BindingAdapters.setItems, and the pager is hidden when the list is
 * empty or absent. setData and invalidateAll mark bits and request a rebind, and executeBindings
 * applies them on the next pass.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.model4.Alarm;
import home.fragments.BannersFragment;

import java.util.List;

public class ViewPagerEmptyBinding extends ViewPagerBinding {

    /**
     * Starts with every bit set, so the first executeBindings() applies everything. setData sets bit 1 and invalidateAll()
     * sets bit 2.
     */
    public long dirtyFlags = -1;

    public ViewPagerEmptyBinding(DataBindingComponent dataBindingComponent, View root) {
        // The layout's single mapped view, slot 0, is the pager passed to the base class.
        super(dataBindingComponent, root, 0, (ViewPager2) mapBindings(dataBindingComponent, root, 1, null, null)[0]);
        pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * For example, a null fragment or a null list counts as size 0, so the pager becomes GONE and
     * setItems receives null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BannersFragment data = this.data;
        List<Alarm> banners = null;
        long changed = dirtyFlags & 3;
        int intVisibility = 0;
        if (changed != 0) {
            if (data != null) {
                banners = data.banners;
            }
            boolean isEmpty = (banners != null ? banners.size() : 0) == 0;

            if (changed != 0) {
                if (isEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // the pager is hidden while there is nothing to show
            intVisibility = isEmpty ? View.GONE : View.VISIBLE;
        }

        // Visibility and items are applied together whenever bit 1 or bit 2 was set.
        if ((dirtyFlags & 3) != 0) {
            pager.setVisibility(intVisibility);
            BindingAdapters.setItems(pager, banners);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to bit 2 alone, which executeBindings() handles the same way as a data change.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    /**
     * Nothing is observed, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int variableId, Object value, int fieldId) {
        return false;
    }

    /**
     * The banners list is read only at bind time. Later changes to data.banners show up only after
     * another setData or invalidateAll.
     */
    @Override
    public void setData(BannersFragment data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags = dirtyFlags | 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
