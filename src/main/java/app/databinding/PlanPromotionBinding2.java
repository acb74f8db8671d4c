/*
 * Binds a plan promotion screen to PlanManageViewModel: four LiveData texts and flags, an end-date
 * line, the promotion button's label, enabled state and alpha, and an included toolbar that
 * receives the activity. LiveData slots 0 to 3 use dirty bits 1, 2, 4 and 8; setActivity() sets
 * 16, setViewModel() 32 and invalidateAll() 64. executeBindings() snapshots and clears the bits,
 * recomputes only values whose mask matches, writes the views, then runs the toolbar binding. The
 * button opens a payment or upgrade dialog by subscription tier, and the underlined text opens
 * plan management for a result.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanPromotionActivity;
import app.billing.dialog.PaymentInfoDialog;
import app.billing.dialog.PaymentInfoUpgradeDialog;
import app.billing.dialog.PromotionCodeAction;
import app.billing.dialog.PromotionNoCodeAction;
import app.model2.SubscriptionTier;
import app.model4.Plan;
import app.model4.MyPlan;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;
import callback.ClickListener;

import android.graphics.Paint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlanPromotionBinding2 extends PlanPromotionBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mboundView0;
    public final ToolbarBinding mboundView01;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final Button mboundView4;
    public final TextView mboundView5;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view_appbar layout included under slot 1 lands at slot 7 of the bindings array,
        // where the constructor picks it up as a ToolbarBinding.
        sIncludes.setIncludes(1, new String[]{"view_appbar"}, new int[]{7}, new int[]{R.layout.view_appbar});
        sViewsWithIds = new SparseIntArray();
        // The image view at slot 8 carries no bound value and is only passed to the superclass.
        sViewsWithIds.put(R.id.img, 8);
    }

    public PlanPromotionBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 the root LinearLayout, 1 to 6 the bound views, 7 the included toolbar, 8
        // the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlanPromotionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields match the four LiveData slots, 0 to 3, which executeBindings() registers and
        // onFieldChange dispatches.
        super(bindingComponent, root, 4, (ImageView) bindings[8]);
        // Starts with every bit set; invalidateAll() below narrows it to the first-bind bit before any binding
        // runs.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Field suffixes run one below the array index: mboundView0 is slot 1, mboundView1 slot 2,
        // and so on up to mboundView5 at slot 6.
        this.mboundView0 = (CoordinatorLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ToolbarBinding) bindings[7];
        if (this.mboundView01 != null) {
            // Links the included toolbar binding to this one as its container.
            setContainedBinding(this.mboundView01);
        }
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[6];
        this.mboundView5.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids are crossed against field names: mCallback1 carries id 2 and goes on mboundView5,
        // mCallback2 carries id 1 and goes on the mboundView4 button.
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the included toolbar, whose bindings run only from this
        // binding's executeBindings().
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        // Invalidates the toolbar too, so a full rebind of this screen also fully rebinds the
        // included layout.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModelIsPromotionVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelPromotionText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelDetailText((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsPromotionVisible(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Only fieldId 0, a change in the LiveData value itself, marks the slot dirty; any other
        // id returns false without changing flags.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelPromotionText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelDetailText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData observed by the toolbar binding follows the same
        // lifecycle.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setActivity(PlanPromotionActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        // Notifies listeners of the activity property id, then schedules executeBindings().
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(PlanManageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlanPromotionActivity activity = this.activity;
        PlanManageViewModel viewModel = this.viewModel;
        int viewModelIsCancellingViewModelVISIBLEViewINVISIBLE = 0;
        float viewModelIsPromotionVisibleFloat = 0.0f;
        boolean viewModelIsPromotionVisiblePrimitive = false;
        String viewModelEndDateText = null;
        String viewModelTitleTextGetValue = null;
        String viewModelPromotionTextGetValue = null;
        String viewModelDetailTextGetValue = null;
        // Mask 111 is 64 + 32 + 8 + 4 + 2 + 1, every bit except 16, so a call that only changes
        // the activity skips all view-model reads.
        if ((dirtyFlags & 111) != 0) {
            // Mask 96 is bit 64 or 32: the end date and cancel state are plain view-model members
            // rather than LiveData, so they are re-read only on the first bind or after
            // setViewModel(); for example flags 1 give 1 & 96 = 0 and the end-date line is left
            // alone.
            if ((dirtyFlags & 96) != 0) {
                boolean viewModelIsCancellingViewModelSelectedPlan = false;
                if (viewModel != null) {
                    Plan viewModelSelectedPlan = viewModel.selectedPlan;
                    if (viewModelSelectedPlan != null) {
                        // isCancelling is asked only when a plan is selected; otherwise the flag
                        // stays false and the end-date view becomes invisible.
                        viewModelIsCancellingViewModelSelectedPlan = viewModel.isCancelling(viewModelSelectedPlan);
                    }
                    viewModelEndDateText = viewModel.getEndDateText();
                }
                if ((dirtyFlags & 96) != 0) {
                    if (viewModelIsCancellingViewModelSelectedPlan) {
                        // These branch bits change only the local copy; this.mDirtyFlags was
                        // already cleared above.
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if (viewModelIsCancellingViewModelSelectedPlan) {
                    viewModelIsCancellingViewModelVISIBLEViewINVISIBLE = 0;
                } else {
                    // 0 and 4 are the View.VISIBLE and View.INVISIBLE constants, so the hidden
                    // end-date line keeps its space in the layout.
                    viewModelIsCancellingViewModelVISIBLEViewINVISIBLE = 4;
                }
            }
            // Mask 97 is 64 + 32 + 1: the first bind, a new view model, or a change in
            // isPromotionVisible.
            if ((dirtyFlags & 97) != 0) {
                LiveData viewModelIsPromotionVisible = null;
                if (viewModel != null) {
                    viewModelIsPromotionVisible = viewModel.isPromotionVisible;
                }
                // Registration happens even with a null view model, which drops the old observer
                // in slot 0; slots 1 to 3 below follow the same pattern.
                updateLiveDataRegistration(0, viewModelIsPromotionVisible);
                Boolean viewModelIsPromotionVisibleGetValue = null;
                if (viewModelIsPromotionVisible != null) {
                    viewModelIsPromotionVisibleGetValue = (Boolean) viewModelIsPromotionVisible.getValue();
                }
                // A null LiveData or null value unboxes to false, so the button starts disabled
                // and dimmed until the value is true.
                viewModelIsPromotionVisiblePrimitive = ViewDataBinding.safeUnbox(viewModelIsPromotionVisibleGetValue);
                if ((dirtyFlags & 97) != 0) {
                    if (viewModelIsPromotionVisiblePrimitive) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // The button is dimmed while the promotion is not available
                if (viewModelIsPromotionVisiblePrimitive) {
                    viewModelIsPromotionVisibleFloat = 1.0f;
                } else {
                    viewModelIsPromotionVisibleFloat = 0.6f;
                }
            }
            // Mask 98 is 64 + 32 + 2, so a titleText change alone re-reads only the title; with
            // flags 2 the blocks for masks 96, 97, 100 and 104 are all skipped.
            if ((dirtyFlags & 98) != 0) {
                LiveData viewModelTitleText;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                } else {
                    viewModelTitleText = null;
                }
                updateLiveDataRegistration(1, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGetValue = (String) viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData viewModelPromotionText;
                if (viewModel != null) {
                    viewModelPromotionText = viewModel.promotionText;
                } else {
                    viewModelPromotionText = null;
                }
                updateLiveDataRegistration(2, viewModelPromotionText);
                if (viewModelPromotionText != null) {
                    viewModelPromotionTextGetValue = (String) viewModelPromotionText.getValue();
                }
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData viewModelDetailText;
                if (viewModel != null) {
                    viewModelDetailText = viewModel.detailText;
                } else {
                    viewModelDetailText = null;
                }
                updateLiveDataRegistration(3, viewModelDetailText);
                if (viewModelDetailText != null) {
                    viewModelDetailTextGetValue = (String) viewModelDetailText.getValue();
                }
            }
        }
        // Work done once per full bind: toolbar background, status bar padding, strike-through,
        // click listeners and the underlined link text.
        if ((dirtyFlags & 64) != 0) {
            ViewExtensions.setToolbarColor(this.mboundView0, ViewDataBinding.getColorFromResource(this.mboundView0, R.color.grayscale_sg_1_100));
            ViewExtensions.applyStatusBarPadding(this.mboundView0);
            TextView textView = this.mboundView1;
            int pf = textView.getPaintFlags();
            // ORs the strike-through flag into the existing paint flags so the flags already set
            // are kept.
            textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | pf);
            this.mboundView4.setOnClickListener(this.mCallback2);
            this.mboundView5.setOnClickListener(this.mCallback1);
            // The string resource is wrapped in u tags and rendered as HTML, so the link text is
            // underlined whatever its content.
            UiUtils.setHtmlText(this.mboundView5, "<u>" + this.mboundView5.getResources().getString(R.string.ManagePlan_PromotionPage11) + "</u>");
        }
        // Mask 80 is 64 + 16: the toolbar receives the activity on the first bind and after each
        // setActivity().
        if ((dirtyFlags & 80) != 0) {
            this.mboundView01.setActivity(activity);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDetailTextGetValue);
        }
        if ((dirtyFlags & 96) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEndDateText);
            this.mboundView3.setVisibility(viewModelIsCancellingViewModelVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 97) != 0) {
            // View.setAlpha exists only from API level 11, hence the guard.
            if (SDK_INT >= 11) {
                this.mboundView4.setAlpha(viewModelIsPromotionVisibleFloat);
            }
            // Enabled state follows the same boolean as the alpha, so a dimmed button also ignores
            // taps.
            this.mboundView4.setEnabled(viewModelIsPromotionVisiblePrimitive);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPromotionTextGetValue);
        }
        // Runs the toolbar binding last, after it has been given the activity above, so it binds
        // with the current activity.
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public final void onClick(int i, View view) {
        switch (i) {
            case 1:
                PlanPromotionActivity activity = this.activity;
                if (activity != null) {
                    // Reads the view model through the activity at click time, not the bound
                    // viewModel field; a click with no selected plan does nothing.
                    Plan selectedPlan = activity.getViewModel().selectedPlan;
                    if (selectedPlan != null) {
                        MyPlan viewModelCurrentSubscription = activity.getViewModel().currentSubscription;
                        SubscriptionTier currentSubscriptionPlanId = null;
                        if (viewModelCurrentSubscription != null) {
                            currentSubscriptionPlanId = viewModelCurrentSubscription.getPlanId();
                        }
                        // Only an exact free tier takes the payment path; a missing subscription
                        // leaves the tier null, fails this test and falls through to the upgrade
                        // path.
                        boolean planDetailFreeTier = currentSubscriptionPlanId == SubscriptionTier.free;
                        if (planDetailFreeTier) {
                            PaymentInfoDialog dialog = new PaymentInfoDialog();
                            dialog.setPlan(selectedPlan);
                            // PromotionCodeAction is built from the activity and the selected plan
                            // and is run by the dialog when a plan is picked.
                            dialog.onPlanSelected = new PromotionCodeAction(activity, selectedPlan);
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            dialog.show(fragmentManager);
                            return;
                        }
                        PaymentInfoUpgradeDialog upgradeDialog = new PaymentInfoUpgradeDialog();
                        MyPlan viewModelCurrentSubscription2 = activity.getViewModel().currentSubscription;
                        // The upgrade dialog needs the current subscription; a null one throws
                        // NullPointerException here before any dialog is shown.
                        Objects.requireNonNull(viewModelCurrentSubscription2);
                        upgradeDialog.setUpgradeInfo(viewModelCurrentSubscription2, selectedPlan);
                        upgradeDialog.onUpgradeConfirmed = new PromotionNoCodeAction(activity, selectedPlan);
                        FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
                        upgradeDialog.show(fragmentManager2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                PlanPromotionActivity activity2 = this.activity;
                if (activity2 != null) {
                    ActivityNavigator navigator = new ActivityNavigator(activity2, null);
                    // Starts PlanManageActivity expecting a result under request code 101.
                    navigator.new MyIntent(PlanManageActivity.class, false, false, 6).startForResult(101);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
