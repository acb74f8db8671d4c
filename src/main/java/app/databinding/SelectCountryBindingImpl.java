/*
 * Binds the country selection layout: the list is found by view id and passed to the superclass,
 * the root gets status bar padding, and the close image finishes the bound activity. setActivity
 * only stores the activity and marks bit 0x1. The layout work runs on bit 0x2 from invalidateAll,
 * and the click handler reads the activity at tap time.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.number.SelectCountryActivity;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.textutil.ViewExtensions;

public class SelectCountryBindingImpl extends SelectCountryBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Puts the view with id rv in slot 2 of the bindings array, which the private constructor
        // passes to the superclass as recyclerView.
        viewIdMap.put(R.id.rv, 2);
    }

    public final LinearLayout rootLayout;
    public final ImageView closeButton;

    /**
     * All bits are set until invalidateAll in the constructor narrows them to 0x2.
     */
    public long mDirtyFlags = -1L;

    public SelectCountryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, viewIdMap));
    }

    private SelectCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is bound.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        closeButton = (ImageView) bindings[1];
        closeButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public final View.OnClickListener clickListener;

    @Override
    public final void onClick(int sourceId, View view) {
        // A tap that comes before setActivity does nothing.
        Activity Activity = this.activity;
        boolean JavaLangObjectNull = (Activity) != (null);
        if (JavaLangObjectNull) {
            Activity.finish();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Runs only when invalidateAll has set 0x2; a later setActivity leaves these views as they
        // are.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensions.applyStatusBarPadding(this.rootLayout);

            this.closeButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(SelectCountryActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

}
