/*
 * Binds a three-view layout (a root LinearLayout and two buttons) to a CantSeeAuthMailFragment
 * model and sends both button clicks back to that model. The constructor maps the views and
 * installs this binding as the root's tag. It then creates two ClickListener objects with ids 1
 * and 2 and calls invalidateAll, so the first executeBindings attaches them. Clicks return through
 * onClick, which reads the current model. setModel only stores the model and marks a flag, because
 * executeBindings never reads the model.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import callback.ClickListener;
import app.login.listeners.CantSeeAuthMailFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class ActionSheetBinding extends DialogBinding2 implements ClickListener.ClickHandler {

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.Button cancelButton;
    public final android.widget.Button confirmButton;
    public final View.OnClickListener cancelListener;
    public final View.OnClickListener confirmListener;

    public ActionSheetBinding(DataBindingComponent bindings, View parent) {
        // mapBindings is told to expect three bound views, and the private constructor reads them
        // from indices 0 to 2.
        this(bindings, parent, ViewDataBinding.mapBindings(bindings, parent, 3, null, null));
    }

    private ActionSheetBinding(DataBindingComponent bindings, View parent, Object[] objectArrayTemp) {
        super(bindings, parent, 0);
        ((LinearLayout) objectArrayTemp[0]).setTag(null);
        cancelButton = (android.widget.Button) objectArrayTemp[1];
        cancelButton.setTag(null);
        confirmButton = (android.widget.Button) objectArrayTemp[2];
        confirmButton.setTag(null);

        parent.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 match the cases in onClick.
        cancelListener = new ClickListener(this, 1);
        confirmListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending model bit is dropped; 0x2 is the only bit
            // executeBindings acts on.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setModel(CantSeeAuthMailFragment model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x1 is recorded, but no branch of executeBindings tests it, so changing the
            // model never rebinds a view; the new model is picked up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    // callbacks implementations
    @Override
    public final void onClick(int viewId, View view) {
        // Case 1 is wired to cancelButton: it runs the model's onCancel callback when one is
        // present, then dismisses. Case 2 is wired to confirmButton and only dismisses. With no
        // model set, either click does nothing.
        switch(viewId) {
            case 1:
                // localize variables for thread safety
                // model
                CantSeeAuthMailFragment model = this.model;
                // model != null
                if (model != null) {
                    Function0<Unit> listener = model.onCancel;
                    if (listener != null) {
                        listener.invoke();
                    }
                    model.dismiss();
                }
                break;
            case 2:
                // localize variables for thread safety
                // model
                CantSeeAuthMailFragment cantSeeAuthMailFragment = this.model;
                // model != null
                boolean modelCantSeeAuthMailFragmentJavaLangObjectNull = (cantSeeAuthMailFragment) != (null);
                if (modelCantSeeAuthMailFragmentJavaLangObjectNull) {
                    cantSeeAuthMailFragment.dismiss();
                }
                break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made while binding runs is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // batch finished
            this.cancelButton.setOnClickListener(this.cancelListener);
            this.confirmButton.setOnClickListener(this.confirmListener);

            // The stroke color is resolved from the confirm button's own resources each time this
            // full pass runs.
            app.textutil.ViewExtensions.setStrokeColor(this.confirmButton, ViewDataBinding.getColorFromResource(this.confirmButton, R.color.primary_sb_500));
        }
    }
}
