/*
 * Abstract data-binding base for a splash layout with no view references and one bindable
 * variable, the SplashActivity; a subclass implements setActivity and getActivity returns the
 * protected field.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.SplashActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding  {

    @Bindable
    protected SplashActivity activity;

    public ActivitySplashBinding(Object bindingComponent, View root
            , int localFieldCount ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    public abstract void setActivity(@Nullable SplashActivity Activity);

    public SplashActivity getActivity() {
        return activity;
    }

}
