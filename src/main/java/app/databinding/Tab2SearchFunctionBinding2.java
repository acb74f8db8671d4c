/*
 * Holds a CheckBox and a TextView passed in by the subclass for a selectable contact row. It also
 * holds three @Bindable variables: the checked state, the Contact as viewModel and the
 * Tab2SearchFunctionActivity. The setters are left to the subclass, and the getters return the
 * stored values.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.Contact;

public abstract class Tab2SearchFunctionBinding2 extends ViewDataBinding {

    public final CheckBox checkBox;
    public final TextView textView;
    /**
     * A boxed Boolean, so checked can be null as well as true or false.
     */
    @Bindable
    protected Boolean checked;
    @Bindable
    protected Contact viewModel;
    @Bindable
    protected Tab2SearchFunctionActivity activity;

    public Tab2SearchFunctionBinding2(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, View view, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.textView = textView;
    }

    public abstract void setChecked(Boolean Checked);

    public Boolean getChecked() {
        return checked;
    }

    public abstract void setViewModel(Contact ViewModel);

    public Contact getViewModel() {
        return viewModel;
    }

    public abstract void setActivity(Tab2SearchFunctionActivity Activity);

    public Tab2SearchFunctionActivity getActivity() {
        return activity;
    }

}
