/*
 * Abstract data binding base that exposes one bindable variable, a PageCallDetailIntro page of the
 * CallDetailIntroBottomSheetFragment. Concrete bindings implement setPage to store it, and getPage
 * returns the protected field as last set.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallDetailIntroBottomSheetFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CallDetailIntroBinding extends ViewDataBinding {
  public CallDetailIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(
      CallDetailIntroBottomSheetFragment.PageCallDetailIntro page);

  public CallDetailIntroBottomSheetFragment.PageCallDetailIntro getPage() {
    return page;
  }

  @Bindable
  protected CallDetailIntroBottomSheetFragment.PageCallDetailIntro page;
}
