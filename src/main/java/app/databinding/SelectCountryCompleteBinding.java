/*
 * Abstract base binding for the country-selection completion screen; it exposes the icon and
 * message views and holds a bindable SelectCountryCompleteActivity.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.number.SelectCountryCompleteActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SelectCountryCompleteBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView message;
    @Bindable
    protected SelectCountryCompleteActivity activity;

    public SelectCountryCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView backgroundImage, ImageView icon, TextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.icon = icon;
        this.message = message;
    }

    /**
     * Left to a subclass; getActivity returns the activity held in the protected field.
     */
    public abstract void setActivity(SelectCountryCompleteActivity Activity);

    public SelectCountryCompleteActivity getActivity() {
        return activity;
    }
}
