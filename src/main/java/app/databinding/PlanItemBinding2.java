/*
 * Binds a product-quantity dialog card to a PaymentProductItemDialog in item. It shows the
 * selected plan name, the chosen quantity, a total label and an amount computed as quantity times
 * plan price, and routes four controls to close, decrease, increase and confirm. Four LiveData
 * fields of the dialog are observed in local slots 0 to 3 (selectedPlanName, plans, totalText,
 * quantity). A change in slot n sets dirty bit 1, 2, 4 or 8; a new item sets bit 16 and a full
 * refresh sets bit 32. executeBindings copies and clears the bits, re-registers the LiveData it
 * reads and updates only the views whose masks match.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.billing.dialog.PaymentProductItemDialog;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.ui.utils.UiUtils;
import kotlin.jvm.functions.Function1;
import app.model4.ProductItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlanItemBinding2 extends ListItemBinding2 implements ClickListener.ClickHandler {

    public long mDirtyFlags;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final ImageView mboundView3;
    public final TextView mboundView4;
    public final ImageView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final Button mboundView8;
    public final View.OnClickListener mCallback113;
    public final View.OnClickListener mCallback114;
    public final View.OnClickListener mCallback115;
    public final View.OnClickListener mCallback116;

    public PlanItemBinding2(DataBindingComponent component, View root) {
        // Four local field slots, one for each observed LiveData.
        super(component, root, 4);
        this.mDirtyFlags = -1;
        // Nine views are mapped: 0 the card, 1, 3 and 5 the clickable images, 2, 4, 6 and 7 the
        // texts, and 8 the confirm button.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 9, null, null);
        ((CardView) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        ImageView imageView2 = (ImageView) bindings[3];
        this.mboundView3 = imageView2;
        imageView2.setTag(null);
        TextView textView2 = (TextView) bindings[4];
        this.mboundView4 = textView2;
        textView2.setTag(null);
        ImageView imageView3 = (ImageView) bindings[5];
        this.mboundView5 = imageView3;
        imageView3.setTag(null);
        TextView textView3 = (TextView) bindings[6];
        this.mboundView6 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[7];
        this.mboundView7 = textView4;
        textView4.setTag(null);
        Button button = (Button) bindings[8];
        this.mboundView8 = button;
        button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids: 1 on the first image (close), 2 on the second (decrease), 3 on the third (increase)
        // and 4 on the button (confirm).
        this.mCallback114 = new ClickListener(this, 4);
        this.mCallback115 = new ClickListener(this, 2);
        this.mCallback116 = new ClickListener(this, 3);
        this.mCallback113 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask in executeBindings, so a full refresh recomputes all
            // texts and reattaches the listeners.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which LiveData fired; any other slot is ignored.
        if (localFieldId == 0) {
            return onChangeSelectedPlanName((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangePlans((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeTotalText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeQuantity((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectedPlanName(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Each handler only marks its bit; because it returns true, the base binding then
            // schedules the rebind.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePlans(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTotalText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeQuantity(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void onClick(int viewId, View view) {
        if (viewId == 1) {
            PaymentProductItemDialog viewModel = this.item;
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.dismiss();
            }
        } else if (viewId == 2) {
            PaymentProductItemDialog viewModel2 = this.item;
            if ((viewModel2 != null ? 1 : 0) != 0) {
                // The decrease view passes false to adjustQuantity and the increase view passes
                // true.
                viewModel2.adjustQuantity(false);
            }
        } else if (viewId == 3) {
            PaymentProductItemDialog viewModel3 = this.item;
            if ((viewModel3 != null ? 1 : 0) != 0) {
                viewModel3.adjustQuantity(true);
            }
        } else if (viewId == 4) {
            PaymentProductItemDialog viewModel4 = this.item;
            if ((viewModel4 != null ? 1 : 0) != 0) {
                Integer quantity = viewModel4.quantity.getValue();
                // a quantity of zero is not confirmed
                if (quantity == null || quantity.intValue() != 0) {
                    Function1 onQuantityChanged = viewModel4.onQuantityChanged;
                    if (onQuantityChanged != null) {
                        Object value = viewModel4.quantity.getValue();
                        Intrinsics.checkNotNull(value);
                        onQuantityChanged.invoke(value);
                    }
                    // After a confirmed quantity the dialog closes even when no onQuantityChanged
                    // callback is set; with quantity 0 it stays open.
                    viewModel4.dismiss();
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        String plansText;
        String quantityLabel;
        String totalText;
        int quantityValue;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentProductItemDialog viewModel = this.item;
        // Mask 63 is every bit; when none is set, no view is touched.
        if ((63 & dirtyFlags) != 0) {
            // Mask 49 = 32 + 16 + 1, so the plan name is reread on a full refresh, a new item or a
            // name change.
            if ((49 & dirtyFlags) != 0) {
                LiveData liveDataSelectedPlanName = viewModel != null ? viewModel.selectedPlanName : null;
                updateLiveDataRegistration(0, liveDataSelectedPlanName);
                if (liveDataSelectedPlanName != null) {
                    plansText = (String) liveDataSelectedPlanName.getValue();
                } else {
                    plansText = null;
                }
            } else {
                plansText = null;
            }
            // Mask 58 = 32 + 16 + 8 + 2. The amount depends on both the plan and the quantity, so
            // a change in either re-registers both LiveData and recomputes it.
            if ((58 & dirtyFlags) != 0) {
                LiveData plansLiveData = viewModel != null ? viewModel.plans : null;
                LiveData quantityLiveData = viewModel != null ? viewModel.quantity : null;
                updateLiveDataRegistration(1, plansLiveData);
                updateLiveDataRegistration(3, quantityLiveData);
                ProductItem itemValue = plansLiveData != null ? (ProductItem) plansLiveData.getValue() : null;
                Integer quantity = quantityLiveData != null ? (Integer) quantityLiveData.getValue() : null;
                int calculation = itemValue != null ? itemValue.getPrice() : (int) 0;
                // Example: price 5000 and quantity 3 give 15000. A null quantity unboxes to 0 and
                // a null plan gives price 0, so either one yields 0.
                quantityValue = ViewDataBinding.safeUnbox(quantity) * calculation;
                // The label depends only on the quantity (mask 56 = 32 + 16 + 8). A change to
                // plans alone leaves it null here, but in that case mboundView4 is not updated
                // either.
                if ((56 & dirtyFlags) != 0 && quantity != null) {
                    quantityLabel = quantity.toString();
                } else {
                    quantityLabel = null;
                }
            } else {
                quantityLabel = null;
                quantityValue = 0;
            }
            // Mask 52 = 32 + 16 + 4 covers the total text.
            if ((52 & dirtyFlags) != 0) {
                LiveData liveDataTotalText = viewModel != null ? viewModel.totalText : null;
                updateLiveDataRegistration(2, liveDataTotalText);
                if (liveDataTotalText != null) {
                    totalText = (String) liveDataTotalText.getValue();
                } else {
                    totalText = null;
                }
            } else {
                totalText = null;
            }
        } else {
            plansText = null;
            totalText = null;
            quantityLabel = null;
            quantityValue = 0;
        }
        // Listeners carry no data, so they are attached only on a full refresh.
        if ((32 & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback113);
            this.mboundView3.setOnClickListener(this.mCallback115);
            this.mboundView5.setOnClickListener(this.mCallback116);
            this.mboundView8.setOnClickListener(this.mCallback114);
        }
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, plansText);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, quantityLabel);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, totalText);
        }
        if ((dirtyFlags & 58) != 0) {
            UiUtils.setKrwAmount(this.mboundView7, quantityValue); // a price in won, not a duration
        }
    }

    @Override
    public void setItem(PaymentProductItemDialog item2) {
        this.item = item2;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
