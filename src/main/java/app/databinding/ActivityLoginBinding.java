/*
 * Abstract data-binding class for a login layout. The constructor hands the binding component,
 * root view and observed-field count to ViewDataBinding and keeps three view references. activity
 * and viewModel are bindable variables whose setters a subclass implements and whose getters read
 * the protected fields.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.login.LoginActivity;
import ai.prirolix.switch_android.ui.login.LoginViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    public final TextView titleText;
    
    @Bindable
    protected LoginActivity activity;
    @Bindable
    protected LoginViewModel viewModel;

    public ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout containerLayout, ConstraintLayout footerLayout, TextView titleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount
        );
        this.containerLayout = containerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    public abstract void setActivity(@Nullable LoginActivity activity);

    public LoginActivity getActivity() {
        return activity;
    }
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return viewModel;
    }
}
