/*
 * Abstract binding base with no view references, only two bindable variables: a
 * CallDetailsViewData item and a String title. Subclasses implement the setters, and the getters
 * return the stored fields, which default to null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.CallDetailsViewData;

public abstract class ContactItemBinding2 extends ViewDataBinding {

    @Bindable
    protected CallDetailsViewData item;

    @Bindable
    protected String title;

    public ContactItemBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setItem(CallDetailsViewData callDetailsViewData);

    public CallDetailsViewData getItem() {
        return item;
    }

    public abstract void setTitle(String str);

    public String getTitle() {
        return title;
    }
}
