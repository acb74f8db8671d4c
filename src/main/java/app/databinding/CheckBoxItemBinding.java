/*
 * Abstract binding for a list row holding a single CheckBox, with a TermsAgreementFragment as its
 * bindable item.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.login.listeners.TermsAgreementFragment;

public abstract class CheckBoxItemBinding extends ViewDataBinding {

    public final CheckBox thirdOptionCheckBox;

    @Bindable
    protected TermsAgreementFragment item;

    public CheckBoxItemBinding(Object bindingComponent, View root, int localFieldCount,
            CheckBox thirdOptionCheckBox) {
        super(bindingComponent, root, localFieldCount);
        this.thirdOptionCheckBox = thirdOptionCheckBox;
    }

    public abstract void setItem(TermsAgreementFragment item);

    /**
     * Returns the protected field, which no code here assigns, so it is null until a subclass's
     * setItem stores a value.
     */
    public TermsAgreementFragment getItem() {
        return item;
    }

}
