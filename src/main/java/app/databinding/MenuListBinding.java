/*
 * Binds a ChattingBootData presenter to a single RecyclerView by passing the presenter's menu list
 * to ListBindingAdapter.setItems. setPresenter sets bit 1 and requests a rebind. executeBindings
 * then reads the current presenter and pushes its menus whenever either dirty bit is set.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.ChattingBootData;
import ui.adapter.ListBindingAdapter;

import java.util.List;

public class MenuListBinding extends RecyclerPresenterBinding {

    // bit 1: presenter changed, bit 2: full rebind
    public long mDirtyFlags;

    public MenuListBinding(DataBindingComponent dataBindingComponent, View root) {
        // The layout has one bound view, so mapBindings returns a one-element array whose entry 0
        // is the RecyclerView given to the base class.
        super(dataBindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(dataBindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPendingBinding = this.mDirtyFlags != 0L;
            if (hasPendingBinding) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            this.mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base, so no observed field change can dirty this
        // binding.
        return false;
    }

    @Override
    public void setPresenter(ChattingBootData Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        List<ChattingBootData.Menu> listMenu = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChattingBootData Presenter = this.presenter;
        // Mask 3 covers both bits. For example, setPresenter alone leaves the flags at 1, and 1 &
        // 3 is nonzero, so the list is refreshed.
        if ((dirtyFlags & 3) != 0) {
            // With a null presenter, listMenu stays null, and that null is still passed to
            // setItems.
            if (Presenter != null) {
                listMenu = Presenter.getMenus();
            }
            if ((dirtyFlags & 3) != 0) {
                ListBindingAdapter.setItems(this.recyclerView, listMenu);
            }
        }
    }
}
