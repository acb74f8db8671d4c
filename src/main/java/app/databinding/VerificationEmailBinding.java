/*
 * Abstract binding base with a bindable VerificationEmailActivity and JoinViewModel. Subclasses
 * implement the setters to store them, and the getters return the stored fields, which are null
 * until set.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.login.JoinViewModel;
import ai.prirolix.switch_android.ui.login.VerificationEmailActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VerificationEmailBinding extends ViewDataBinding {
   @Bindable
   protected VerificationEmailActivity activity;
   @Bindable
   protected JoinViewModel viewModel;

   public VerificationEmailBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setActivity(VerificationEmailActivity activity);

   public VerificationEmailActivity getActivity() {
      return this.activity;
   }

   public abstract void setViewModel(JoinViewModel viewModel);

   public JoinViewModel getViewModel() {
      return this.viewModel;
   }
}
