package app.databinding;

import ai.prirolix.switch_android.ui.login.JoinViewModel;
import ai.prirolix.switch_android.ui.login.VerificationEmailActivity;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no view fields. activity and viewModel are public and stay null until assigned.
 */
public abstract class VerificationEmailBinding extends ViewDataBinding {
   public VerificationEmailActivity activity;
   public JoinViewModel viewModel;

   public VerificationEmailBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setActivity(VerificationEmailActivity activity);

   public abstract void setViewModel(JoinViewModel viewModel);
}
