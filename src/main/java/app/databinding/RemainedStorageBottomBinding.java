/*
 * Binds a two-button layout to a RemainedStorageBottomFragment. On full invalidation it attaches
 * both click listeners and sets the later button's stroke color. Clicks come back through
 * ClickListener ids into onClick, which calls the fragment. The fragment is read only at click
 * time, so replacing it through setFragment updates no view. Setters set dirty bits under the
 * lock, and executeBindings takes and clears them in one locked step.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.RemainedStorageBottomFragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.textutil.ViewExtensions;
import callback.ClickListener;

public class RemainedStorageBottomBinding extends RemainedStorageBottomFragmentBinding implements ClickListener.ClickHandler {

    // bits of the bindings that still have to be applied
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final Button laterButton;
    @NonNull
    public final Button planUpgradeButton;
    // listeners
    public final View.OnClickListener planUpgradeListener;
    public final View.OnClickListener laterListener;

    public RemainedStorageBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RemainedStorageBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, whose tag is cleared without keeping a field. The 0
        // means no observable local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.laterButton = (Button) bindings[1];
        this.laterButton.setTag(null);
        this.planUpgradeButton = (Button) bindings[2];
        this.planUpgradeButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        planUpgradeListener = new ClickListener(this, 2);
        // In onClick, id 2 leads to the plan-upgrade handler and id 1 to the later handler.
        laterListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable RemainedStorageBottomFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x1 is tested nowhere in executeBindings. It only makes hasPendingBindings
            // report true until the next pass clears it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // fragment
                RemainedStorageBottomFragment fragmentJavaLangObjectNull = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull1 = false;



                fragmentJavaLangObjectNull1 = (fragmentJavaLangObjectNull) != (null);
                if (fragmentJavaLangObjectNull1) {


                    fragmentJavaLangObjectNull.onClickPlanUpgrade();
                }
                break;
            }
            case 1: {
                // fragment
                RemainedStorageBottomFragment fragmentJavaLangObjectNull1 = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragmentJavaLangObjectNull1) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragmentJavaLangObjectNull1.onClickLater();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only full invalidation does any work here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.laterButton.setOnClickListener(laterListener);
            // The stroke color comes from primary_sb_500, resolved through the button's own
            // resources, and is applied once per full invalidation.
            ViewExtensions.setStrokeColor(this.laterButton, ViewDataBinding.getColorFromResource(this.laterButton, R.color.primary_sb_500));
            this.planUpgradeButton.setOnClickListener(planUpgradeListener);
        }
    }

}
