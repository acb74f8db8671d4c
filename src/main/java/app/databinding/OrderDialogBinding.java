/*
 * Binds an order confirmation card to a PaymentInfoUpgradeDialog. executeBindings reads four
 * LiveData fields of the dialog (selectedPlan, priceText, detailText, quantity) and fills the
 * title, plan name, price, subtotal, discount row, total and HTML description. Each LiveData sits
 * in an observer slot 0–3; when one emits, onFieldChange sets its dirty bit (1, 2, 4 or 8).
 * setViewModel sets bit 16 and invalidateAll bit 32, and the next executeBindings refreshes only
 * the views whose mask has a set bit. Clicks reach onClick through two ClickListener ids: one
 * dismisses, the other runs the dialog's confirmation callback first.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import app.billing.dialog.PaymentInfoUpgradeDialog;
import callback.ClickListener;
import app.model4.Plan;
import app.ui.utils.UiUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class OrderDialogBinding extends ViewModelBinding2 implements ClickListener.ClickHandler {
    public final ImageView closeButton;
    public final Button confirmButton;
    public final TextView titleView;
    public final TextView planNameView;
    public final TextView priceView;
    public final TextView subtotalView;
    public final LinearLayout discountLayout;
    public final TextView discountView;
    public final TextView totalView;
    public final TextView descriptionView;
    public final View.OnClickListener confirmClickListener;
    public final View.OnClickListener closeClickListener;
    public long dirtyFlags;

    public OrderDialogBinding(DataBindingComponent component, View root) {
        // The 4 is the number of observer slots, matching the indices 0–3 passed to
        // updateLiveDataRegistration in executeBindings.
        super(component, root, 4);
        this.dirtyFlags = -1L;
        // Eleven views are mapped: 0 is the CardView root, 1 to 9 run from the close icon to the
        // description, and the confirm button is at 10.
        Object[] views = ViewDataBinding.mapBindings(component, root, 11, null, null);
        ((CardView) views[0]).setTag(null);
        ImageView icClose = (ImageView) views[1];
        this.closeButton = icClose;
        icClose.setTag(null);
        Button confirm = (Button) views[10];
        this.confirmButton = confirm;
        confirm.setTag(null);
        TextView title = (TextView) views[2];
        this.titleView = title;
        title.setTag(null);
        TextView plan = (TextView) views[3];
        this.planNameView = plan;
        plan.setTag(null);
        TextView price = (TextView) views[4];
        this.priceView = price;
        price.setTag(null);
        TextView priceTotal = (TextView) views[5];
        this.subtotalView = priceTotal;
        priceTotal.setTag(null);
        LinearLayout discount = (LinearLayout) views[6];
        this.discountLayout = discount;
        discount.setTag(null);
        TextView discountAmount = (TextView) views[7];
        this.discountView = discountAmount;
        discountAmount.setTag(null);
        TextView total = (TextView) views[8];
        this.totalView = total;
        total.setTag(null);
        TextView description = (TextView) views[9];
        this.descriptionView = description;
        description.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Confirm uses id 2 and close uses id 1; onClick branches on these ids, so the two must
        // stay in step.
        this.confirmClickListener = new ClickListener(this, 2);
        this.closeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int which, View view) {
        // Id 2 invokes onUpgradeConfirmed, when set, before dismissing; id 1 only dismisses. Any
        // other id or a null viewModel does nothing.
        if (which != 1) {
            if (which == 2) {
                PaymentInfoUpgradeDialog confirmDialog = this.viewModel;
                if (confirmDialog != null) {
                    Function0<Unit> confirm = confirmDialog.onUpgradeConfirmed;
                    if (confirm != null) {
                        confirm.invoke();
                    }
                    confirmDialog.dismiss();
                }
            }
        } else {
            DialogFragment dialog = this.viewModel;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // All values below come from this one read of viewModel; with no dialog every LiveData is
        // null, texts become null and amounts 0.
        PaymentInfoUpgradeDialog data = this.viewModel;
        int visibility;
        String detailText;
        int discount;
        String priceText;
        String planName;
        int planPrice;
        int total;
        // Mask 63 covers every bit; when none is set, the defaults in the else branch leave texts
        // null and amounts 0.
        if ((63 & dirty) != 0) {
            // Mask 57 is plan, quantity, viewModel or full invalidation. The plan and quantity are
            // read together because the total needs both.
            if ((dirty & 57) != 0) {
                LiveData planLive;
                LiveData quantityLive;
                if (data != null) {
                    planLive = data.selectedPlan;
                    quantityLive = data.quantity;
                } else {
                    planLive = null;
                    quantityLive = null;
                }
                // Registering on each pass moves observation to the current dialog's LiveData, or
                // drops it when the dialog is null.
                updateLiveDataRegistration(0, planLive);
                updateLiveDataRegistration(3, quantityLive);
                Plan p = planLive != null ? (Plan) planLive.getValue() : null;
                Integer q = quantityLive != null ? (Integer) quantityLive.getValue() : null;
                // The name is taken only under mask 49 (plan, viewModel or full invalidation). A
                // quantity change alone leaves it null, and then the name view is not written
                // either.
                if ((dirty & 49) != 0 && p != null) {
                    planName = p.getName();
                } else {
                    planName = null;
                }
                if (p != null) {
                    planPrice = p.getPrice();
                } else {
                    planPrice = 0;
                }
                // A null quantity unboxes to 0. Example: a plan priced 9900 with a quantity of 0
                // gives a total of 9900 and a hidden discount row.
                discount = ViewDataBinding.safeUnbox(q);
                total = planPrice + discount;
                if ((dirty & 56) != 0) {
                    // the discount row is hidden when there is no discount
                    boolean noDiscount = discount == 0;
                    dirty |= noDiscount ? 128L : 64L;
                    // 8 is View.GONE and 0 is View.VISIBLE, so a quantity of 0 gives 8 and a
                    // quantity of 3 gives 0.
                    visibility = noDiscount ? 8 : 0;
                } else {
                    visibility = 0;
                }
            } else {
                planPrice = 0;
                total = 0;
                visibility = 0;
                discount = 0;
                planName = null;
            }
            // Mask 50 is priceText, viewModel or full invalidation; this text is shown in
            // titleView.
            if ((dirty & 50) != 0) {
                LiveData titleLive = data != null ? data.priceText : null;
                updateLiveDataRegistration(1, titleLive);
                if (titleLive != null) {
                    priceText = (String) titleLive.getValue();
                } else {
                    priceText = null;
                }
            } else {
                priceText = null;
            }
            if ((dirty & 52) != 0) {
                LiveData detailLive = data != null ? data.detailText : null;
                updateLiveDataRegistration(2, detailLive);
                if (detailLive != null) {
                    detailText = (String) detailLive.getValue();
                } else {
                    detailText = null;
                }
            } else {
                detailText = null;
            }
        } else {
            discount = 0;
            total = 0;
            planName = null;
            detailText = null;
            planPrice = 0;
            priceText = null;
            visibility = 0;
        }
        // Listeners are attached only on a full invalidation (bit 32), since the same two objects
        // are used for the binding's lifetime.
        if ((dirty & 32) != 0) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
        if ((dirty & 50) != 0) {
            TextViewBindingAdapter.setText(this.titleView, priceText);
        }
        if ((49 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.planNameView, planName);
            // The price and subtotal views both show the plan price as a KRW amount.
            UiUtils.setKrwAmount(this.priceView, planPrice);
            UiUtils.setKrwAmount(this.subtotalView, planPrice);
        }
        // Example: a quantity emission sets bit 8, which matches masks 56 and 57. The discount row
        // and total refresh, while the plan name (49) and both texts (50, 52) are skipped.
        if ((56 & dirty) != 0) {
            this.discountLayout.setVisibility(visibility);
            UiUtils.setKrwAmount(this.discountView, discount);
        }
        if ((57 & dirty) != 0) {
            UiUtils.setKrwAmount(this.totalView, total);
        }
        if ((dirty & 52) != 0) {
            UiUtils.setHtmlText(this.descriptionView, detailText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int flag) {
        // Slot 0 maps to bit 1, slot 1 to bit 2, slot 2 to bit 4 and slot 3 to bit 8. Only flag 0
        // marks anything; any other flag or slot returns false.
        boolean handled = false;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return false;
                    }
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                    if (flag == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                            handled = true;
                        }
                    }
                } else {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                    if (flag == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                            handled = true;
                        }
                    }
                }
            } else {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (flag == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        handled = true;
                    }
                }
            }
        } else {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            if (flag == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    handled = true;
                }
            }
        }
        return handled;
    }

    @Override
    public void setViewModel(PaymentInfoUpgradeDialog dialog) {
        // Bit 16 is part of every value mask, so the next pass re-registers all four LiveData
        // against the new dialog and redraws every view.
        this.viewModel = dialog;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
