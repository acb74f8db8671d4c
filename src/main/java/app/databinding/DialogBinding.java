/*
 * Abstract binding base for a dialog layout with three bindable variables: a Boolean enabled flag,
 * a LocaleOption item and a RedecodingCountryDialog handler. Concrete subclasses implement each
 * setter, and the getters return the protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialogs.RedecodingCountryDialog;
import app.model2.LocaleOption;

public abstract class DialogBinding extends ViewDataBinding {

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected LocaleOption item;

    @Bindable
    protected RedecodingCountryDialog handler;

    public DialogBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * The flag is a boxed Boolean, so null is a legal value distinct from false.
     */
    public abstract void setEnabled(Boolean valueOf);

    public Boolean getEnabled() {
        return enabled;
    }

    public abstract void setItem(LocaleOption localeOption);

    public LocaleOption getItem() {
        return item;
    }

    public abstract void setHandler(RedecodingCountryDialog redecodingCountryDialog);

    public RedecodingCountryDialog getHandler() {
        return handler;
    }
}
