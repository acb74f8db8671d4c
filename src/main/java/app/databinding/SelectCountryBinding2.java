/*
 * Abstract binding for one country entry in a country picker layout. It holds four text views
 * passed to its constructor, plus a bindable activity, country and select-all flag. Subclasses
 * implement the setters, and each getter returns its protected field, which stays null until a
 * setter assigns it.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.number.SelectCountryActivity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectCountryBinding2 extends ViewDataBinding {

    public final TextView countryCodeText;

    public final TextView countryNameText;

    public final TextView dialCodeText;

    public final TextView flagText;

    @Bindable
    protected SelectCountryActivity activity;

    @Bindable
    protected SelectCountryActivity.Country country;

    /**
     * A boxed Boolean, so null is possible besides true and false.
     */
    @Bindable
    protected Boolean selectAll;

    /**
     * Arguments map to fields by position, so swapping two TextView arguments at a call site still
     * compiles but binds the wrong views.
     */
    public SelectCountryBinding2(Object bindingComponent, View root, int localFieldCount,
            TextView countryCodeText, TextView countryNameText, TextView dialCodeText,
            TextView flagText) {
        super(bindingComponent, root, localFieldCount);
        this.countryCodeText = countryCodeText;
        this.countryNameText = countryNameText;
        this.dialCodeText = dialCodeText;
        this.flagText = flagText;
    }

    public abstract void setActivity(SelectCountryActivity activity);

    public SelectCountryActivity getActivity() {
        return activity;
    }

    public abstract void setCountry(SelectCountryActivity.Country country);

    public SelectCountryActivity.Country getCountry() {
        return country;
    }

    public abstract void setSelectAll(Boolean selectAll);

    public Boolean getSelectAll() {
        return selectAll;
    }
}
