/*
 * Binds one subscription plan card. The name, price and summary come from the Plan; the button
 * label, enabled state, fade and cancelling status come from the view model, asked about that
 * plan. Setters set dirty bits (1 plan, 2 activity, 4 view model, 8 full rebind) and request a
 * rebind, and executeBindings takes and clears them, rewriting only the affected views. Both click
 * listeners read the plan and activity at click time and forward them to the activity.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.model4.Plan;
import app.ui.utils.UiUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.textutil.ViewExtensions;

public class PlanManageBinding extends PlanManageBinding7 implements ClickListener.ClickHandler {

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1;
    public final LinearLayout containerLayout;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView summaryText;
    public final TextView statusText;
    public final Button manageButton;
    public final TextView cancelText;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener manageClickListener;

    public PlanManageBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Seven slots with no id index, in order: container, name, price, summary, status, button,
        // cancel text.
        Object[] arr = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null);
        this.containerLayout = (LinearLayout) arr[0];
        this.containerLayout.setTag(null);
        this.nameText = (TextView) arr[1];
        this.nameText.setTag(null);
        this.priceText = (TextView) arr[2];
        this.priceText.setTag(null);
        this.summaryText = (TextView) arr[3];
        this.summaryText.setTag(null);
        this.statusText = (TextView) arr[4];
        this.statusText.setTag(null);
        this.manageButton = (Button) arr[5];
        this.manageButton.setTag(null);
        this.cancelText = (TextView) arr[6];
        this.cancelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 are the values onClick switches on.
        this.cancelClickListener = new ClickListener(this, 2);
        this.manageClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Plan plan = this.plan;
        PlanManageViewModel planManageViewModel = this.viewModel;

        // Mask 9 is the plan bit plus the full-rebind bit.
        boolean hasPlan = 0 != ((9L & dirtyFlags) ^ 0L);

        String summary = null;
        String name = null;
        int monthlyPrice = 0;
        String endDateText = null;
        String manageButtonText = null;
        int statusVisibility = 0;
        boolean buttonEnabled = false;
        float buttonAlpha = 0f;

        // Mask 0xD adds the view model bit because the button state depends on both inputs. After
        // setPlan alone the flags are 1, and both 1 & 9 and 1 & 0xD are nonzero. After
        // setViewModel alone the flags are 4, so 4 & 9 is zero and only the view-model parts
        // update.
        boolean hasViewModel = 0 != ((0xDL & dirtyFlags) ^ 0L);

        if (hasPlan) {
            if (plan != null) {
                summary = plan.getSummary();
                name = plan.getName();
                monthlyPrice = plan.getMonthlyPrice();
            }
        }

        boolean isCancellingUiState = false;
        boolean selectable = false;

        if (hasViewModel) {
            if (planManageViewModel != null) {
                // Each query takes the current plan, which is why a plan change also reruns this
                // block.
                manageButtonText = planManageViewModel.getPlanButtonText(plan);
                isCancellingUiState = planManageViewModel.isCancelling(plan);
                selectable = planManageViewModel.isPlanSelectable(plan);
            }

            if (hasViewModel) {
                dirtyFlags |= isCancellingUiState ? 32L : 16L;
            }

            if (hasViewModel) {
                dirtyFlags |= selectable ? 128L : 64L;
            }

            boolean showCancellingLabel = isCancellingUiState;
            boolean allowSelection = selectable;

            // 0 is View.VISIBLE and 8 is View.GONE, so the status line shows only while the plan
            // is being cancelled.
            statusVisibility = showCancellingLabel ? 0 : 8;
            buttonEnabled = allowSelection;
            // A plan that cannot be selected gets a disabled button drawn at 60% opacity.
            buttonAlpha = allowSelection ? 1.0f : 0.6f;

            // Mask 0xC leaves out the plan bit, so the end date is read again only on a view model
            // change or a full rebind.
            if ((0xCL & dirtyFlags) != 0L && planManageViewModel != null) {
                endDateText = planManageViewModel.getEndDateText();
            }
        }

        // The stroke color and both listeners never change, so they are applied only on a full
        // rebind.
        if ((8L & dirtyFlags) != 0L) {
            ViewExtensions.setStrokeColor(this.containerLayout, getColorFromResource(this.containerLayout, R.color.gray_e7e7e7));
            this.manageButton.setOnClickListener(this.manageClickListener);
            this.cancelText.setOnClickListener(this.cancelClickListener);
        }

        if (hasPlan) {
            TextViewBindingAdapter.setText(this.nameText, name);
            UiUtils.setKrwAmount(this.priceText, monthlyPrice);
            UiUtils.setHtmlText(this.summaryText, summary);
        }

        // On a plan-only change this step is skipped and the status text keeps its last value.
        if ((0xCL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, endDateText);
        }

        if (hasViewModel) {
            this.statusText.setVisibility(statusVisibility);
            this.manageButton.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.manageButton, manageButtonText);

            // View.setAlpha exists from API 11 onward, hence the version check.
            if (SDK_INT >= 11) {
                this.manageButton.setAlpha(buttonAlpha);
            }
        }
    }

    @Override
    public final void onClick(int which, View view) {
        // Id 1 comes from the manage button and id 2 from the cancel text. With no activity set,
        // the click does nothing.
        switch (which) {
            case 1:
                Plan plan = this.plan;
                PlanManageActivity activity = this.activity;

                if (activity != null) {
                    activity.onPlanSelected(plan);
                }
                break;
            case 2:
                plan = this.plan;
                activity = this.activity;

                if (activity != null) {
                    activity.showPlanDetail(plan);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. Bit 8 falls inside every mask
            // executeBindings tests, so everything is recomputed.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPlan(Plan planDetail) {
        this.plan = planDetail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setActivity(PlanManageActivity planManageActivity) {
        this.activity = planManageActivity;
        synchronized (this) {
            // Bit 2 appears in none of executeBindings' masks; the activity is read only when a
            // click arrives.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(PlanManageViewModel planManageViewModel) {
        this.viewModel = planManageViewModel;
        synchronized (this) {
            // Bit 4 reruns the button state and the end-date text but not the plan texts.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
