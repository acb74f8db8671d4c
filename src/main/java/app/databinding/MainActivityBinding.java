/*
 * Abstract data binding base for the main screen layout. The subclass constructor supplies four
 * tab TextViews, which are kept as public fields, and getViewModel returns the bindable
 * MainViewModel field.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.MainActivity;
import ai.prirolix.switch_android.ui.MainViewModel;

import android.view.View;
import androidx.databinding.Bindable;

public abstract class MainActivityBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView firstTab;
    public final android.widget.TextView secondTab;
    public final android.widget.TextView thirdTab;
    public final android.widget.TextView fourthTab;
    /** variables */
    @Bindable
    protected ai.prirolix.switch_android.ui.MainViewModel viewModel;

    public MainActivityBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container, android.widget.TextView firstTab, android.widget.TextView secondTab, android.widget.TextView thirdTab, android.widget.TextView fourthTab) {
        super(bindingComponent, root, localFieldCount);
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
    }
    /**
     * setActivity has no matching field or getter in this class, so where the activity is stored
     * is left to the implementing subclass.
     */
    public abstract void setActivity(MainActivity activity);

    public abstract void setViewModel(MainViewModel viewModel);

    public ai.prirolix.switch_android.ui.MainViewModel getViewModel() {
        return viewModel;
    }

}
