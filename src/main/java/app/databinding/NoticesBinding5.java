/*
 * Abstract data-binding base carrying three bindable values: a Notice.Notices view model, the
 * NoticesActivity and an enabled flag. Concrete subclasses implement the three setters, and each
 * getter returns the matching protected field.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.notices.NoticesActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model4.Notice;

public abstract class NoticesBinding5 extends ViewDataBinding {

    @Bindable
    protected Notice.Notices viewModel;
    @Bindable
    protected NoticesActivity activity;
    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    @Bindable
    protected Boolean enabled;


    public NoticesBinding5(Object obj, View view, int fieldCount) {
        super(obj, view, fieldCount);
    }

    public abstract void setEnabled(Boolean bool);

    public Boolean getEnabled() {
        return enabled;
    }

    public abstract void setViewModel(Notice.Notices notice);

    public Notice.Notices getViewModel() {
        return viewModel;
    }


    public abstract void setActivity(NoticesActivity noticesActivity);

    public NoticesActivity getActivity() {
        return activity;
    }
}
