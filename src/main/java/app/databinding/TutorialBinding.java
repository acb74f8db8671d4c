/*
 * Abstract data-binding base for a layout with one ViewPager2, stored as a final field at
 * construction, and a bindable TutorialActivity; subclasses implement setActivity, and getActivity
 * returns the current field value.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.TutorialActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class TutorialBinding extends ViewDataBinding {

    public final ViewPager2 viewPager;
    @Bindable
    protected TutorialActivity activity;

    public TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setActivity(TutorialActivity activity);

    public TutorialActivity getActivity() {
        return activity;
    }
}
