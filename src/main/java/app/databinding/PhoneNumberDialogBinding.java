package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import base.BaseDataBindingActivity;
import callback.ClickListener;
import app.contacts.BottomContactCallFragment;
import ui.PlanDialogs;

/**
 * Row in the call sheet. Tapping the number starts a call to it and then closes the sheet.
 */
public class PhoneNumberDialogBinding extends TextItemBinding implements ClickListener.ClickHandler {

    public final View.OnClickListener clickListener;

    // dirty flags
    public long dirtyFlags = -1;

    public PhoneNumberDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0, (TextView) ViewDataBinding.n(dataBindingComponent, root, 1, null, null)[0]);

        // views
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // bindings
        this.clickListener = new ClickListener(this, 1);

        // invalidate the view
        k();
    }

    @Override
    public final void onClick(int id, View view) {
        String text = this.itemText;
        BottomContactCallFragment model = this.itemModel;
        if ((model != null) ? true : false) {
            // requireActivity runs before dismiss(), while the fragment is still attached. It
            // throws when the fragment is not attached.
            PlanDialogs.startCall(PlanDialogs.INSTANCE, text, (BaseDataBindingActivity) model.requireActivity(), null, 4);
            model.dismiss();
        }
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the reset bit from k() does work here. setText and setItemModel mark bits 1 and 2,
        // but need no view update because onClick reads the fields directly.
        if ((4 & dirtyFlags) != 0) {
            this.textView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean j() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void k() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        this.r();
    }

    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItemModel(BottomContactCallFragment d) {
        this.itemModel = d;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        this.c(18);
        super.r();
    }

    @Override
    public void setText(String itemText) {
        this.itemText = itemText;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        this.c(9);
        super.r();
    }
}
