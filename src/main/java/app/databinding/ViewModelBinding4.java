/*
 * Abstract data-binding base with one bindable BottomRequestSubscribeFragment as viewModel. The
 * subclass implements the setter, and the getter returns the protected field, which is null until
 * assigned.
 */
package app.databinding;

import ui2.BottomRequestSubscribeFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding4 extends ViewDataBinding {

     @Bindable
     protected BottomRequestSubscribeFragment viewModel;

     public ViewModelBinding4(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
     }

    public abstract void setViewModel(BottomRequestSubscribeFragment viewModel);

     public BottomRequestSubscribeFragment getViewModel() {
          return this.viewModel;
     }
}
