/*
 * Binds one text item inside a BottomContactCallFragment sheet. A tap on the text asks PlanDialogs
 * to show its subscription dialog for the stored text on the sheet's host activity, then dismisses
 * the sheet. The text and fragment are only stored by their setters and are read when the click
 * happens.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.redbible.baseview.BaseDataBindingActivity;
import callback.ClickListener;
import app.contacts.BottomContactCallFragment;
import ui.PlanDialogs;

public class PhoneNumberDialogBinding extends TextItemBinding implements ClickListener.ClickHandler {

    public final View.OnClickListener clickListener;

    // dirty flags
    public long dirtyFlags = -1;

    public PhoneNumberDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings finds one view, slot 0, which is the text view handed to the base class.
        super(dataBindingComponent, root, 0, (TextView) mapBindings(dataBindingComponent, root, 1, null, null)[0]);

        // views
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // bindings
        this.clickListener = new ClickListener(this, 1);

        // invalidate the view
        invalidateAll();
    }

    /**
     * There is only one listener, so the id is ignored. The host activity has to be a
     * BaseDataBindingActivity for the cast to succeed, and requireActivity throws if the sheet is
     * not attached. A null fragment drops the click.
     */
    @Override
    public final void onClick(int id, View view) {
        String text = this.text;
        BottomContactCallFragment model = this.itemModel;
        if ((model != null) ? true : false) {
            PlanDialogs.INSTANCE.showSubscriptionDialog(text, (BaseDataBindingActivity) model.requireActivity(), null);
            // The activity is fetched before dismiss, while the sheet is still attached.
            model.dismiss();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the reset bit from invalidateAll() does work here. setText and setItemModel mark bits 1 and 2,
        // but need no view update because onClick reads the fields directly.
        if ((4 & dirtyFlags) != 0) {
            this.textView.setOnClickListener(this.clickListener);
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

    /**
     * Bit 4 reinstalls the click listener on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A null fragment makes later clicks do nothing.
     */
    @Override
    public void setItemModel(BottomContactCallFragment d) {
        this.itemModel = d;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * The text is passed to showSubscriptionDialog unchanged, null included.
     */
    @Override
    public void setText(String itemText) {
        this.text = itemText;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
}
