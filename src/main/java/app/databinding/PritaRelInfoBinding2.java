/*
 * Binds the PritaRelInfoActivity layout, including an app-bar binding for view_appbar that it owns
 * and drives. On a full rebind it styles the root, fills four texts with HTML from string
 * resources, and gives three rows click listeners and stroke colors. Each row tap calls the
 * activity's openInfoScreen with a fixed code. Flag 0x1 marks a new activity, which is only
 * forwarded to the app bar, and 0x2 a full rebind. Invalidation, pending checks, lifecycle owner
 * and execution are all passed on to the included binding, so both stay in step.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelInfoActivity;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickListener;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;

/**
 * Binds PritaRelInfoActivity: four HTML texts, three tappable rows that open info screens,
 * and an included app bar.
 */
public class PritaRelInfoBinding2  extends PritaRelInfoBinding implements ClickListener.ClickHandler {
  /**
   * Describes the one included layout: view_appbar, placed under the root at index 0 and stored in
   * slot 8 of the bindings array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  // views
  public final CoordinatorLayout rootLayout;

  public final ToolbarBinding appBarBinding;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final TextView sixthText;

  public final TextView seventhText;

  // listeners
  public final View.OnClickListener sixthClickListener;

  public final View.OnClickListener seventhClickListener;

  public final View.OnClickListener fifthClickListener;

  public long dirtyFlags = -1L;

  public PritaRelInfoBinding2(DataBindingComponent bindingComponent, View root) {
    // The array has 9 slots: 0 to 7 for tagged views and 8 for the included app-bar binding from
    // sIncludes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
  }

  private PritaRelInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.appBarBinding = (ToolbarBinding) bindings[8];
    if(this.appBarBinding != null) {
      // Registers the included binding as contained, so its rebind requests are routed through
      // this binding.
      setContainedBinding(this.appBarBinding);
    }
    this.firstText = (TextView) bindings[1];
    this.firstText.setTag(null);
    this.secondText = (TextView) bindings[2];
    this.secondText.setTag(null);
    this.thirdText = (TextView) bindings[3];
    this.thirdText.setTag(null);
    this.fourthText = (TextView) bindings[4];
    this.fourthText.setTag(null);
    this.fifthText = (TextView) bindings[5];
    this.fifthText.setTag(null);
    this.sixthText = (TextView) bindings[6];
    this.sixthText.setTag(null);
    this.seventhText = (TextView) bindings[7];
    this.seventhText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.sixthClickListener = new ClickListener(this, 2);
    this.seventhClickListener = new ClickListener(this, 3);
    this.fifthClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  static {
    // 9 matches the size of the bindings array given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{"view_appbar"}, new int[]{8}, new int[]{R.layout.view_appbar});
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // The included binding keeps its own flags, so it must be invalidated separately.
    appBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the app bar also counts, so a caller that checks this binding sees the
    // included one as well.
    if (appBarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The app bar gets the same owner, so any LiveData it observes follows the same lifecycle.
    appBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setActivity(PritaRelInfoActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      // In executeBindings, bit 0x1 only affects the app bar's activity. The static texts and
      // listeners ignore it, and the click handlers read activity at tap time.
      dirtyFlags |= 0x1L;
    }
    // binding variable id
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PritaRelInfoActivity activity = this.activity;

    // 0x3 covers a new activity and a full rebind. Both pass the current activity, which may be
    // null, to the app bar.
    if ((dirtyFlags & 0x3L) != 0) {

            this.appBarBinding.setActivity(activity);
    }
    // Everything in this block comes from resources and fixed listeners and depends on no
    // variable, so it runs only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {

            ViewExtensions.setToolbarColor(this.rootLayout, ViewDataBinding.getColorFromResource(this.rootLayout, R.color.grayscale_sg_1_100));

            ViewExtensions.applyStatusBarPadding(this.rootLayout);

            UiUtils.setHtmlText(this.firstText, this.firstText.getResources().getString(R.string.callForward_5_AOS));

            UiUtils.setHtmlText(this.secondText, this.secondText.getResources().getString(R.string.callForward_6_aos));

            UiUtils.setHtmlText(this.thirdText, this.thirdText.getResources().getString(R.string.callForward_7_aos));

            UiUtils.setHtmlText(this.fourthText, this.fourthText.getResources().getString(R.string.callForward_8_aos));
            this.fifthText.setOnClickListener(fifthClickListener);

            ViewExtensions.setStrokeColor(this.fifthText, ViewDataBinding.getColorFromResource(this.fifthText, R.color.grayscale_sg_1_400));
            this.sixthText.setOnClickListener(sixthClickListener);

            ViewExtensions.setStrokeColor(this.sixthText, ViewDataBinding.getColorFromResource(this.sixthText, R.color.grayscale_sg_1_400));
            this.seventhText.setOnClickListener(seventhClickListener);

            ViewExtensions.setStrokeColor(this.seventhText, ViewDataBinding.getColorFromResource(this.seventhText, R.color.grayscale_sg_1_400));
    }
    // Runs the app bar's pending bindings after this binding's, so the activity set above is
    // applied in the same pass.
    executeBindingsOn(appBarBinding);
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        PritaRelInfoActivity activity1 = null;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


          activity1 = activity;


          activity1.openInfoScreen("114");
        }
        break;
      }
      case 2: {
        // activity
        PritaRelInfoActivity activity2 = null;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


          activity2 = activity;


          activity2.openInfoScreen("100");
        }
        break;
      }
      case 3: {
        // activity
        PritaRelInfoActivity activity3 = null;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


          activity3 = activity;


          activity3.openInfoScreen("101");
        }
        break;
      }
    }
  }
}
