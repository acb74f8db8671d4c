/*
 * Binds one plan row on the plan management screen: the name, price and summary of a ProductItem,
 * plus an action button whose label, alpha and enabled state depend on the view model's current
 * subscription. Setters OR bits into mDirtyFlags and request a rebind; executeBindings takes the
 * bits and refreshes only the views they cover. Clicking the button builds a
 * PaymentProductItemDialog for the bound plan, fills its LiveData fields, attaches a
 * PlanPriceHandler and shows it through the activity's fragment manager.
 */
package app.databinding;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;
import app.billing.dialog.PaymentProductItemDialog;
import app.billing.dialog.PlanPriceHandler;
import callback.ClickListener;
import app.model2.SubscriptionTier;
import app.model4.ProductItem;
import app.model4.MyPlan;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class PlanManageItemBinding2 extends PlanManageBinding6 implements callback.ClickListener.ClickHandler {

    /**
     * Bits: 0x1 plan, 0x2 activity, 0x4 viewModel and 0x8 full refresh, while 0x10 and 0x20 only
     * record the button branch on the local copy. Bit 0x2 appears in no mask, so the activity is
     * used only by onClick.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView nameText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView summaryText;
    public final android.widget.Button actionButton;
    // listeners
    public final android.view.View.OnClickListener mCallback10;

    public PlanManageItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private PlanManageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback10 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh. Since 0x8 is in every mask below, the first pass sets the stroke
            // color, the click listener and all text.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPlan(ProductItem plan) {
        this.plan = plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setActivity(PlanManageActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(PlanManageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductItem plan = this.plan;
        PlanManageViewModel viewModel = this.viewModel;
        float actionButtonAlpha = 0f;
        // 0xd (plan, view model or full refresh) drives the button, while the row text uses 0x9
        // alone.
        long actionButtonFlags = dirtyFlags & 0xdL;
        boolean upgradeAvailable = false;
        int planPrice = 0;
        java.lang.String planSummary;
        java.lang.String actionButtonText;
        java.lang.String planName;

        if (actionButtonFlags != 0) {

            // When only the view model changed, name and summary stay null here but are never
            // written, because the 0x9 block below is skipped; planPrice defaults to 0.
            if ((dirtyFlags & 0x9L) != 0 && plan != null) {
                planSummary = plan.getSummary();
                planName = plan.getName();
                planPrice = plan.getPrice();
            } else {
                planSummary = null;
                planName = null;
            }
            if (viewModel != null) {
                // With a view model bound, plan must be non-null, since checkNotNullParameter
                // throws otherwise. The label is the resource string formatted with the plan's
                // outbound minutes, the same string the dialog uses as its title.
                Intrinsics.checkNotNullParameter(plan, "productItem");
                actionButtonText = MyApplication.Companion.getGlobalApplication()
                        .getString(R.string.ManagePlan_Subscription19_AOS, String.valueOf(plan.getOutboundMin()));
                Intrinsics.checkNotNullExpressionValue(actionButtonText, "MyApplication.globalAppl\u2026dMin.toString()\n        )");
                Intrinsics.checkNotNullParameter(plan, "productItem");
                MyPlan viewModelCurrentSubscription = viewModel.currentSubscription;
                // An upgrade is offered unless the current plan id is SubscriptionTier.unlimited
                // or premium. With no current subscription the id reads as null, which is neither,
                // so the button is enabled. Without a view model, upgradeAvailable stays false.
                if ((viewModelCurrentSubscription == null ? null : viewModelCurrentSubscription.getPlanId()) != SubscriptionTier.unlimited) {
                    MyPlan viewModelCurrentSubscription2 = viewModel.currentSubscription;
                    if ((viewModelCurrentSubscription2 == null ? null : viewModelCurrentSubscription2.getPlanId()) != SubscriptionTier.premium) {
                        upgradeAvailable = true;
                    }
                }
            } else {
                actionButtonText = null;
            }
            if (actionButtonFlags != 0) {
                if (upgradeAvailable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: a current premium plan gives false, so the button is disabled at alpha 0.6;
            // any other plan, or none, gives an enabled button at 1.0.
            actionButtonAlpha = ((upgradeAvailable) ? (1.0f) : (0.6f));
        } else {
            planSummary = null;
            actionButtonText = null;
            planName = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Done only on a full refresh: the container's stroke color comes from
            // R.color.gray_e7e7e7, and the button gets its click listener.
            ViewExtensions.setStrokeColor(this.container, getColorFromResource(this.container, R.color.gray_e7e7e7));
            this.actionButton.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, planName);
            UiUtils.setKrwAmount(this.priceText, planPrice);
            UiUtils.setHtmlText(this.summaryText, planSummary);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only setAlpha is guarded by the API level 11 check; the enabled state and label are
            // set regardless.
            if(androidx.databinding.ViewDataBinding.SDK_INT >= 11) {
                this.actionButton.setAlpha(actionButtonAlpha);
            }
            this.actionButton.setEnabled(upgradeAvailable);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
    }

    // Opens the plan change dialog for the bound plan
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // callbackId is not checked, because this binding registers a single ClickListener.
        // Without a bound activity the click does nothing; with one, plan must be non-null or the
        // parameter checks throw.
        ProductItem plan = this.plan;
        PlanManageActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            Objects.requireNonNull(activity);
            Intrinsics.checkNotNullParameter(plan, "productItem");
            PaymentProductItemDialog dialog = new PaymentProductItemDialog();
            Intrinsics.checkNotNullParameter(plan, "productItem");
            Application application = MyApplication.Companion.getGlobalApplication();
            // postValue sets the dialog's productItem, title and message on the main thread later.
            // Title and message are two resource strings, both formatted with the plan's outbound
            // minutes.
            dialog.productItem.postValue(plan);
            dialog.title.postValue(application.getString(R.string.ManagePlan_Subscription19_AOS, String.valueOf(plan.getOutboundMin())));
            dialog.message.postValue(application.getString(R.string.ManagePlan_Subscription22_AOS, String.valueOf(plan.getOutboundMin())));
            PlanPriceHandler clickOk = new PlanPriceHandler(activity, plan);
            Intrinsics.checkNotNullParameter(clickOk, "clickOk");
            dialog.onQuantityChanged = clickOk;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            dialog.show(supportFragmentManager);
        }
    }
}
