/*
 * Binds a two-button choice dialog layout to a BottomDeleteAccountDialog held in the inherited
 * model field. Each button's click handler reports the choice through the dialog's onConfirm
 * function and then dismisses the dialog. No view reads model during binding, so executeBindings()
 * only attaches the two listeners on the first pass, and model is read when a button is tapped.
 * mDirtyFlags passes pending work from the setter and invalidateAll() to executeBindings(), and
 * every access to it is inside a block synchronized on the binding.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.dialogs.BottomDeleteAccountDialog;
import kotlin.jvm.functions.Function1;

public class ChoiceDialogBinding3 extends StatusBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of views that have no binding tag to their slots in the array that mapBindings
     * fills. The three text views land at indices 3, 4 and 5, after the root and the two buttons
     * at 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvNumber1, 3);
        sViewsWithIds.put(R.id.tvContent1, 4);
        sViewsWithIds.put(R.id.tvNumber2, 5);
    }

    public long mDirtyFlags = -1L;
    public final Button mboundView1;
    public final Button mboundView2;
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback24;

    public ChoiceDialogBinding3(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array: the root container, the two buttons and the three
        // id-mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChoiceDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class that this binding observes no LiveData, which is why
        // onFieldChange() has no cases. The text views are handed up by slot, in the order 4, 3,
        // 5.
        super(bindingComponent, root, 0, (TextView) bindings[4]
                , (TextView) bindings[3], (TextView) bindings[5]);
        LinearLayout container = (LinearLayout) bindings[0];
        container.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback23 = new ClickListener(this, 1);
        // The second argument is the source id that comes back to onClick(): 1 for the first
        // button, which answers false, and 2 for the second, which answers true.
        mCallback24 = new ClickListener(this, 2);
        // Runs last so that both listener fields exist before the first binding pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether the initial 0x2 or the 0x1 from setModel(), means
            // executeBindings() still has to run.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the initial-binding bit, which is the bit that
            // makes executeBindings() attach the listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setter that runs meanwhile sets its bit
            // again for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only the initial bit matters here. setItem sets 0x1, which no view depends on, because
        // the buttons read model at click time.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.mboundView1.setOnClickListener(mCallback23);
            this.mboundView2.setOnClickListener(mCallback24);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // model is read at tap time, so a dialog set after binding is still used; with no
                // model set, the tap does nothing.
                BottomDeleteAccountDialog item = model;
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    Function1 itemOnConfirm = item.onConfirm;
                    boolean itemOnConfirmJavaLangObjectNull = (itemOnConfirm) != (null);
                    if (itemOnConfirmJavaLangObjectNull) {
                        // The first button reports false. onConfirm is optional, and the dialog is
                        // dismissed whether or not it is set.
                        itemOnConfirm.invoke(Boolean.FALSE);
                    }
                    item.dismiss();
                }
                break;
            }
            case 2: {
                BottomDeleteAccountDialog item = model;
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    Function1 itemOnConfirm = item.onConfirm;
                    boolean itemOnConfirmJavaLangObjectNull = (itemOnConfirm) != (null);
                    if (itemOnConfirmJavaLangObjectNull) {
                        // The second button reports true and then dismisses, the same way as the
                        // first.
                        itemOnConfirm.invoke(Boolean.TRUE);
                    }
                    item.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void setModel(BottomDeleteAccountDialog Item) {
        this.model = Item;
        synchronized (this) {
            // Sets the model bit 0x1, which executeBindings() ignores, so the rebind requested
            // below changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
