package app.databinding;

import app.dialogs.RequestIdentityVerificationFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding whose view model is a RequestIdentityVerificationFragment, stored through
 * setViewModel.
 */
public abstract class DialogBinding3 extends ViewDataBinding {
  @Bindable
  protected RequestIdentityVerificationFragment viewModel;

  public DialogBinding3(Object object, View view, int localFieldCount) {
    super(object, view, localFieldCount);
  }

  public abstract void setViewModel(RequestIdentityVerificationFragment dialog);

  public RequestIdentityVerificationFragment getViewModel() {
    return viewModel;
  }
}
