/*
 * Abstract data-binding base for a find-password layout. It keeps the guideText view supplied by a
 * concrete binding and exposes the bindable activity and JoinViewModel, whose setters are left to
 * subclasses.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.login.FindPasswordActivity;
import ai.prirolix.switch_android.ui.login.JoinViewModel;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FindPasswordBinding extends ViewDataBinding {

    /**
     * Protected so a concrete binding can read these directly. The getters return whatever was
     * last stored, or null before any setter call.
     */
    @Bindable
    protected FindPasswordActivity activity;
    @Bindable
    protected JoinViewModel viewModel;
    public final TextView guideText;

    public FindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView guideText,
                               ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideText = guideText;
    }

    public abstract void setActivity(FindPasswordActivity activity);

    public FindPasswordActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(JoinViewModel viewModel);

    public JoinViewModel getViewModel() {
        return viewModel;
    }
}
