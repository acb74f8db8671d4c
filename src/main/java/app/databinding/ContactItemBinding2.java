package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model3.CallDetailsViewData;

/**
 * Base for an item layout bound to a call-details item and a title. Subclasses implement both
 * setters.
 */
public abstract class ContactItemBinding2 extends ViewDataBinding {

    public CallDetailsViewData item;

    public String title;

    public ContactItemBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setItem(CallDetailsViewData callDetailsViewData);

    public abstract void setTitle(String str);
}
