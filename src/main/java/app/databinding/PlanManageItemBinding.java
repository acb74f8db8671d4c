/*
 * Binds one plan card. The Plan supplies the name, original and monthly prices and summary, while
 * the PlanManageViewModel decides selectability, button text, cancellation state and end date; the
 * discount and receipt texts combine both. Setters only store a value and set a bit in
 * mDirtyFlags, and executeBindings computes the derived values and updates just the views whose
 * inputs changed. There is no LiveData, so rebinds come only from setters or invalidateAll. The
 * button and mboundView9 send taps back to the bound activity.
 */
package app.databinding;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;
import callback.ClickListener;
import app.model4.Plan;
import app.textutil.DurationFormatter;
import app.ui.utils.UiUtils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlanManageItemBinding extends PlanManageBinding2 implements ClickListener.ClickHandler {

    public final android.widget.TextView mboundView1;

    public final android.widget.TextView mboundView2;

    public final android.widget.TextView mboundView3;

    public final android.widget.TextView mboundView4;

    public final android.widget.TextView mboundView5;

    public final android.widget.TextView mboundView6;

    public final android.widget.TextView mboundView7;

    /**
     * mboundView8 is the plan button: its text, enabled state and alpha follow the view model, and
     * it sends tap id 1.
     */
    public final android.widget.Button mboundView8;

    public final android.widget.TextView mboundView9;

    /**
     * mCallback2 sends id 1 and mCallback3 sends id 2, the values onClick switches on.
     */
    public final View.OnClickListener mCallback2;

    public final View.OnClickListener mCallback3;

    /**
     * Bit 1 is plan, 2 activity, 4 view model and 8 a full invalidation. Bit 2 is in no mask in
     * executeBindings, so the activity only matters to clicks.
     */
    public long mDirtyFlags;

    @Override
    public final void onClick(int i, View view) {
        // Both ids pass the plan bound at tap time, possibly null, to the activity; without an
        // activity nothing happens.
        switch (i) {
            case 1:
                final Plan planplan = plan;
                final PlanManageActivity planplanManageActivity = activity;
                boolean hasVar = (planplanManageActivity != null);
                if (hasVar) {
                    planplanManageActivity.onPlanSelected(planplan);
                }
                break;
            case 2:
                final Plan detailPlan = plan;
                final PlanManageActivity detailActivity = activity;
                boolean hasVar2 = (detailActivity != null);
                if (hasVar2) {
                    detailActivity.showPlanDetail(detailPlan);
                }
                break;
        }
    }

    public PlanManageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private PlanManageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields; bindings[0] is the card itself, passed to the base class as
        // cardView.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0]);
        this.mDirtyFlags = -1;
        this.cardView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in every mask (13, 9, 8, 12), so it triggers a full rebind.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        // Always false, since there are no observed fields that could mark this binding dirty.
        return false;
    }

    @Override
    public void setPlan(Plan plan) {
        this.plan = plan;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setActivity(PlanManageActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlanManageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        {
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            Plan planValue = this.plan;
            PlanManageViewModel viewModelValue = this.viewModel;
            float valueOfAlpha = 0.0F;
            // Mask 13 means the plan, the view model or a full invalidation changed. A change to
            // the activity alone skips the whole computation and writes no view.
            long planOrViewModelFlags = dirtyFlags & 13;
            int cancelVisibility = 0;
            String discountPercentText;
            String planButtonText;
            String paymentReceiptText;
            int planmonthlyOriginPriceGet;
            String endDateText;
            String planmSummaryGet;
            String planPlanNameGet;
            boolean planSelectable;
            int planMonthlyPriceGet;
            if (planOrViewModelFlags != 0) {
                // Plan fields are read only when the plan changed or a full bind is pending;
                // without a plan the prices become 0 and the texts null.
                if (((dirtyFlags & 9) != 0) && planValue != null) {
                    planmonthlyOriginPriceGet = planValue.getOrigMonthlyPrice();
                    planMonthlyPriceGet = planValue.getMonthlyPrice();
                    planmSummaryGet = planValue.getSummary();
                    planPlanNameGet = planValue.getName();
                } else {
                    planmonthlyOriginPriceGet = 0;
                    planMonthlyPriceGet = 0;
                    planmSummaryGet = null;
                    planPlanNameGet = null;
                }
                boolean cancelling;
                if (viewModelValue != null) {
                    planSelectable = viewModelValue.isPlanSelectable(planValue);
                    // The percent off is truncated toward zero. For example, monthly 9000 against
                    // original 10000 gives (1 − 0.9) × 100 ≈ 10.000002, which casts to 10, and the
                    // percent_sale string is appended. This line and the receipt text read the
                    // plan directly, so a plan is expected whenever a view model is bound.
                    int discountPercent = (int) ((1.0F - (float) planValue.getMonthlyPrice() / planValue.getOrigMonthlyPrice()) * 100.0F);
                    MyApplication.Companion companion = MyApplication.Companion;
                    discountPercentText = discountPercent + companion.getString(R.string.percent_sale);
                    planButtonText = viewModelValue.getPlanButtonText(planValue);
                    cancelling = viewModelValue.isCancelling(planValue);
                    // The plan's full price is formatted with thousands separators and placed into
                    // the ManagePlan_PaymentReceipt2_AOS string.
                    paymentReceiptText = companion.getGlobalApplication().getString(R.string.ManagePlan_PaymentReceipt2_AOS, DurationFormatter.INSTANCE.formatNumberWithCommas(planValue.getPrice()));
                } else {
                    cancelling = false;
                    planSelectable = false;
                    paymentReceiptText = null;
                    discountPercentText = null;
                    planButtonText = null;
                }
                if (planOrViewModelFlags != 0) {
                    if (planSelectable) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (((dirtyFlags & 13) != 0)) {
                    if (cancelling) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // An unselectable plan dims the button to 0.6 alpha. cancelVisibility stays 0
                // (VISIBLE) only while the plan is being cancelled; otherwise mboundView7 is GONE.
                valueOfAlpha = planSelectable ? 1.0F : 0.6F;
                if (!cancelling) {
                    cancelVisibility = View.GONE;
                }
                // The end date depends only on the view model, so it is fetched under mask 12 and
                // not when the plan alone changes.
                endDateText = ((dirtyFlags & 12) != 0) && viewModelValue != null ? viewModelValue.getEndDateText() : null;
            } else {
                planSelectable = false;
                planMonthlyPriceGet = 0;
                planmonthlyOriginPriceGet = 0;
                paymentReceiptText = null;
                planmSummaryGet = null;
                planPlanNameGet = null;
                discountPercentText = null;
                planButtonText = null;
                endDateText = null;
            }
            if (((dirtyFlags & 13) != 0)) {
                TextViewBindingAdapter.setText(mboundView1, discountPercentText);
                TextViewBindingAdapter.setText(mboundView5, paymentReceiptText);
                mboundView7.setVisibility(cancelVisibility);
                mboundView8.setEnabled(planSelectable);
                TextViewBindingAdapter.setText(mboundView8, planButtonText);
                // setAlpha needs API 11, so older builds keep the default alpha.
                if (ViewDataBinding.getBuildSdkInt() >= 11) {
                    mboundView8.setAlpha(valueOfAlpha);
                }
            }
            if (((dirtyFlags & 9) != 0)) {
                TextViewBindingAdapter.setText(mboundView2, planPlanNameGet);
                // mboundView3 shows the original price and mboundView4 the monthly price, both
                // through setKrwAmount; the summary is rendered as HTML.
                UiUtils.setKrwAmount(mboundView3, planmonthlyOriginPriceGet);
                UiUtils.setKrwAmount(mboundView4, planMonthlyPriceGet);
                UiUtils.setHtmlText(mboundView6, planmSummaryGet);
            }
            if (((dirtyFlags & 8) != 0)) {
                // Strike through the original price
                TextView view = mboundView3;
                // OR-ing keeps the view's other paint flags while adding strike-through; this and
                // the listeners run only on a full bind.
                view.setPaintFlags(view.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
                mboundView8.setOnClickListener(mCallback2);
                mboundView9.setOnClickListener(mCallback3);
            }
            if (((dirtyFlags & 12) != 0)) {
                TextViewBindingAdapter.setText(mboundView7, endDateText);
            }
        }
    }
}
