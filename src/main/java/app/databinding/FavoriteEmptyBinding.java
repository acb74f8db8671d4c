/*
 * Shows an empty-state message whose text depends on the RecentFragment.ListFilter set through
 * setViewModel. The FAVORITE filter gets the noFavorite string, and any other value, null
 * included, gets absentEmptyResult. setViewModel and invalidateAll only mark dirty bits and
 * request a rebind, and executeBindings reads those bits once and sets the text.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class FavoriteEmptyBinding extends TabItemBinding {

    // views
    public final TextView statusText;

    // dirty flags
    public long dirtyFlags = -1;

    /**
     * The layout maps a single view, slot 0, the status text, with no included layouts or id-only
     * views. There are zero observed fields.
     */
    public FavoriteEmptyBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);

        // views
        Object[] bindings =  mapBindings(dataBindingComponent, root, 1, null, null);

        this.statusText = (TextView) bindings[0];
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // invalidate the view
        invalidateAll();
    }

    /**
     * The filter is read once per pass. For example, a null filter is not FAVORITE, so the text
     * becomes absentEmptyResult.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecentFragment.ListFilter tabViewModel = this.viewModel;
        String text = null;
        // Bit 1 is a new filter from setViewModel, and bit 2 is the reset from invalidateAll(); either one
        // rebinds the text.
        long txtFav = dirtyFlags & 3;
        if (txtFav != 0) {
            boolean filterFav = tabViewModel ==  RecentFragment.ListFilter.FAVORITE;
            if (txtFav != 0) {
                if (filterFav) {
                    dirtyFlags |= (1 << 3);
                } else {
                    dirtyFlags |= (1 << 2);
                }
            }
            if (filterFav) {
                // The string is loaded from the view's own Resources, so it follows the view's
                // current configuration.
                text = this.statusText.getResources().getString(R.string.noFavorite);
            } else {
                text = this.statusText.getResources().getString(R.string.absentEmptyResult);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.statusText, text);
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
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    /**
     * Nothing is observed, so no change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 1 alone is enough to recompute and set the text on the next pass.
     */
    @Override
    public void setViewModel(RecentFragment.ListFilter image) {
        this.viewModel = image;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
}
