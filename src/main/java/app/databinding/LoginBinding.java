/*
 * Binds the login screen: the logo, the text and visibility of two environment buttons, and seven
 * click targets whose taps go to a LoginActivity. Values come from three LiveData on a
 * LoginViewModel, observed in slots 0, 1 and 2: the JP-environment flag, the current environment
 * and the call-brand flag. Setters and LiveData callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits under the lock and recomputes only what
 * those bits reach. The input bits are 1 isJPEnv, 2 env, 4 isCallBrand, 8 activity, 0x10 viewModel
 * and 0x20 full invalidation; higher bits are set only inside a pass, to record which branch a
 * value took.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.login.LoginActivity;
import ai.prirolix.switch_android.ui.login.LoginViewModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import java.util.Objects;

import app.analytics.Analytics;
import callback.ClickListener;
import app.model2.Environment;
import app.login.listeners.EmailLoginFragment;
import app.login.listeners.SignUpStartAction;
import com.redbible.baseview.BaseSheetDialog;
import app.textutil.AppTextUtils;
import app.textutil.ViewExtensions;
import ui.AnalyticsScreen;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoginBinding
  extends ActivityLoginBinding
  implements ClickListener.ClickHandler
{
  /**
   * Maps four layout ids to binding indexes 9 to 12, which the constructor passes to the
   * superclass as two ConstraintLayouts and two TextViews.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;
  public final LinearLayout rootLayout;
  public final ImageView logoImage;
  public final Button environmentButton;
  public final Button environmentAltButton;
  public final Button learnMoreButton;
  public final Button signUpButton;
  public final Button signInButton;
  public final Button signUpStartButton;
  public final TextView emailLoginText;
  public final View.OnClickListener environmentAltClickListener;
  public final View.OnClickListener signUpClickListener;
  public final View.OnClickListener signUpStartClickListener;
  public final View.OnClickListener environmentClickListener;
  public final View.OnClickListener learnMoreClickListener;
  public final View.OnClickListener emailLoginClickListener;
  public final View.OnClickListener signInClickListener;
  
  static
  {
    sViewsWithIds.put(R.id.layoutJp, 9);
    sViewsWithIds.put(R.id.layoutKr, 10);
    sViewsWithIds.put(R.id.txtRecordingTime, 11);
    sViewsWithIds.put(R.id.txtMinCounter, 12);
  }
  
  public LoginBinding(DataBindingComponent bindingComponent, View view)
  {
    // Thirteen views are bound: indexes 0 to 8 are tagged below, and 9 to 12 come from
    // sViewsWithIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
  }
  
  private LoginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    // The 3 is the number of LiveData slots executeBindings registers.
    super(bindingComponent, view, 3, (ConstraintLayout)bindings[9], (ConstraintLayout)bindings[10], (TextView)bindings[12], (TextView)bindings[11]);
    rootLayout = ((LinearLayout)bindings[0]);
    rootLayout.setTag(null);
    logoImage = ((ImageView)bindings[1]);
    logoImage.setTag(null);
    environmentButton = ((Button)bindings[2]);
    environmentButton.setTag(null);
    environmentAltButton = ((Button)bindings[3]);
    environmentAltButton.setTag(null);
    learnMoreButton = ((Button)bindings[4]);
    learnMoreButton.setTag(null);
    signUpButton = ((Button)bindings[5]);
    signUpButton.setTag(null);
    signInButton = ((Button)bindings[6]);
    signInButton.setTag(null);
    signUpStartButton = ((Button)bindings[7]);
    signUpStartButton.setTag(null);
    emailLoginText = ((TextView)bindings[8]);
    emailLoginText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Each listener's id picks a case in onClick: 1 and 2 both open the environment picker, 3 is
    // learn more, 4 sign up, 5 sign in, 6 sign-up start and 7 email login.
    environmentAltClickListener = new ClickListener(this, 2);
    signUpClickListener = new ClickListener(this, 4);
    signUpStartClickListener = new ClickListener(this, 6);
    environmentClickListener = new ClickListener(this, 1);
    learnMoreClickListener = new ClickListener(this, 3);
    emailLoginClickListener = new ClickListener(this, 7);
    signInClickListener = new ClickListener(this, 5);
    invalidateAll();
  }
  
  @Override
  public final void onClick(int id, View view)
  {
    // Sign-up and sign-in taps both pass this same analytics screen value.
    AnalyticsScreen screen = AnalyticsScreen.TYPE21;
    switch (id)
    {
    // Each case reads the activity at tap time, so a tap before setActivity, or after it is set to
    // null, is ignored.
    case 1:
    {
      LoginActivity activity = this.activity;
      if (activity != null) {
        activity.showEnvironmentPicker();
      }
      break;
    }
    case 2:
    {
      LoginActivity activity = this.activity;
      if (activity != null) {
        activity.showEnvironmentPicker();
      }
      break;
    }
    case 3:
    {
      LoginActivity activity = this.activity;
      if (activity != null)
      {
        Objects.requireNonNull(activity);
        Analytics.logEvent("Sign Up Tapped Learn More", null);
        // Logs the analytics event first, then starts the navigator with the "PUBLIC" type.
        new ActivityNavigator(activity, null).withType("PUBLIC", false).start();
      }
      break;
    }
    case 4:
    {
      LoginActivity activity = this.activity;
      if (activity != null) {
        activity.startSignUp(screen);
      }
      break;
    }
    case 5:
    {
      LoginActivity activity = this.activity;
      if (activity != null) {
        activity.startSignIn(screen);
      }
      break;
    }
    case 6:
    {
      LoginActivity activity = this.activity;
      if (activity != null)
      {
        Objects.requireNonNull(activity);
        activity.performAction(new SignUpStartAction(activity));
      }
      break;
    }
    case 7:
    {
      FragmentActivity fragmentActivity = this.activity;
      if (fragmentActivity != null)
      {
        Objects.requireNonNull(fragmentActivity);
        BaseSheetDialog<LoginBinding2> sheet = new EmailLoginFragment();
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        // Throws if the manager is null, naming it in the message, before the email login sheet is
        // shown on it.
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        sheet.show(supportFragmentManager);
      }
      break;
    }
    default:
      break;
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    LoginViewModel viewModel = this.viewModel;
    String environmentName;
    int environmentVisibility;
    boolean isJP;
    // 0x37 is every input bit except the activity bit 8: the activity is read only in onClick, so
    // setting it alone changes no view.
    if ((0x37L & dirty) != 0L)
    {
      // 0x35 (isJPEnv, isCallBrand, viewModel, full invalidation) also guards the logo write
      // below, because the logo depends on both the JP flag and the brand flag.
      long jpDirty = dirty & 0x35L;
      if (jpDirty != 0L)
      {
        LiveData isJPEnv;
        if (viewModel != null) {
          isJPEnv = viewModel.isJPEnv;
        } else {
          isJPEnv = null;
        }
        updateLiveDataRegistration(0, isJPEnv);
        // safeUnbox turns a null or unset value into false, so a missing viewModel takes the
        // non-JP path.
        isJP = ViewDataBinding.safeUnbox(isJPEnv != null ? (Boolean)isJPEnv.getValue() : null);
        if (jpDirty != 0L)
        {
          // 0x80 records the JP branch and 0x40 the non-JP one; only 0x40 leads on to reading the
          // brand flag.
          if (isJP) {
            dirty |= 0x80L;
          } else {
            dirty |= 0x40L;
          }
        }
      }
      else
      {
        isJP = false;
      }
      // 0x32 is env change, new viewModel or full invalidation; the button text is
      // environment.name(), or null when no environment is set.
      if ((dirty & 0x32L) != 0L)
      {
        LiveData env;
        if (viewModel != null) {
          env = viewModel.env;
        } else {
          env = null;
        }
        updateLiveDataRegistration(1, env);
        Environment environment;
        if (env != null) {
          environment = (Environment)env.getValue();
        } else {
          environment = null;
        }
        if (environment != null) {
          environmentName = environment.name();
        } else {
          environmentName = null;
        }
      }
      else
      {
        environmentName = null;
      }
      // Visibility depends only on the viewModel and full-invalidation bits.
      long visibilityDirty = dirty & 0x30L;
      if (visibilityDirty != 0L)
      {
        if (visibilityDirty != 0L) {
          dirty |= 0x100L;
        }
        // The environment buttons are always bound as GONE
        environmentVisibility = 8;
      }
      else
      {
        environmentVisibility = 0;
      }
    }
    else
    {
      environmentName = null;
      isJP = false;
      environmentVisibility = 0;
    }
    // The brand LiveData is registered and read only when this pass took the non-JP branch.
    long brandDirty = 0x40L & dirty;
    Drawable logo;
    if (brandDirty != 0L)
    {
      LiveData isCallBrand;
      if (viewModel != null) {
        isCallBrand = viewModel.isCallBrand;
      } else {
        isCallBrand = null;
      }
      updateLiveDataRegistration(2, isCallBrand);
      boolean callBrand = ViewDataBinding.safeUnbox(isCallBrand != null ? (Boolean)isCallBrand.getValue() : null);
      if (brandDirty != 0L) {
        // Records which logo branch was taken: 2048 for the call-brand logo, 1024 otherwise.
        dirty |= callBrand ? 2048L : 1024L;
      }
      Context context;
      int drawableId;
      if (callBrand)
      {
        context = logoImage.getContext();
        drawableId = R.drawable.img_logo_switch_call_color;
      }
      else
      {
        context = logoImage.getContext();
        drawableId = R.drawable.img_logo_switch_color;
      }
      logo = AppTextUtils.getDrawable(context, drawableId);
    }
    else
    {
      logo = null;
    }
    // Example: isJP true sets only 0x80, so the brand block is skipped and the JP logo replaces
    // the null; isJP false keeps the brand logo picked above.
    long logoDirty = dirty & 0x35L;
    if (logoDirty != 0L)
    {
      if (isJP) {
        logo = AppTextUtils.getDrawable(logoImage.getContext(), R.drawable.image_logo_primary_fit_call_jp);
      }
    }
    else
    {
      // Without any of these bits the logo is not written, so this null never reaches the view.
      logo = null;
    }
    // One-time setup on the first binding pass
    if ((0x20L & dirty) != 0L)
    {
      ViewExtensions.applyStatusBarPadding(rootLayout);
      environmentButton.setOnClickListener(environmentClickListener);
      environmentAltButton.setOnClickListener(environmentAltClickListener);
      learnMoreButton.setOnClickListener(learnMoreClickListener);
      signUpButton.setOnClickListener(signUpClickListener);
      signInButton.setOnClickListener(signInClickListener);
      signUpStartButton.setOnClickListener(signUpStartClickListener);
      emailLoginText.setOnClickListener(emailLoginClickListener);
    }
    if (logoDirty != 0L) {
      logoImage.setImageDrawable(logo);
    }
    // Both environment buttons always show the same name.
    if ((0x32L & dirty) != 0L)
    {
      TextViewBindingAdapter.setText(environmentButton, environmentName);
      TextViewBindingAdapter.setText(environmentAltButton, environmentName);
    }
    if ((dirty & 0x30L) != 0L)
    {
      environmentButton.setVisibility(environmentVisibility);
      environmentAltButton.setVisibility(environmentVisibility);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Only bit 0x20 is set, yet it reaches every branch in executeBindings.
      dirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    // Local ids match the registration slots: 0 isJPEnv sets bit 1, 1 env sets bit 2, and 2
    // isCallBrand sets bit 4; only fieldId 0 counts, and any other slot returns false.
    if (localFieldId != 0)
    {
      if (localFieldId != 1)
      {
        if (localFieldId != 2) {
          return false;
        }
        androidx.lifecycle.MutableLiveData isCallBrand = (androidx.lifecycle.MutableLiveData)object;
        if (fieldId == 0)
        {
          synchronized (this)
          {
            dirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      androidx.lifecycle.MutableLiveData env = (androidx.lifecycle.MutableLiveData)object;
      if (fieldId == 0)
      {
        synchronized (this)
        {
          dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    androidx.lifecycle.MutableLiveData isJPEnv = (androidx.lifecycle.MutableLiveData)object;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
  
  @Override
  public void setActivity(LoginActivity activity)
  {
    // Bit 8 is not tested in executeBindings, so this rebind changes no view; taps pick up the new
    // activity directly.
    this.activity = activity;
    synchronized (this)
    {
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
  
  @Override
  public void setViewModel(LoginViewModel viewModel)
  {
    // Bit 0x10 is in every input mask, so a new viewModel re-reads its JP flag and environment and
    // moves those observations onto its LiveData.
    this.viewModel = viewModel;
    synchronized (this)
    {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }
}
