/*
 * Declares the base for a binding whose one bindable variable is an AppSettingActivity, stored by
 * a subclass's setActivity and read back through getActivity. The constructor forwards only its
 * first three arguments to ViewDataBinding.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AppSettingBinding extends ViewDataBinding {

    @Bindable
    protected AppSettingActivity activity;

    public AppSettingBinding(Object parent, View rootView, int initialState, android.widget.TextView textView1, android.widget.TextView textView2) {
        super(parent, rootView, initialState);
    }

    public abstract void setActivity(AppSettingActivity item);

    public AppSettingActivity getActivity() {
        return activity;
    }
}
