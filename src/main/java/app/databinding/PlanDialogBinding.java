/*
 * Binds a payment dialog layout to a PaymentInfoDialog. The constructor caches the card, icon,
 * button and text views and creates two click listeners, and executeBindings copies the dialog's
 * LiveData values onto those views. A dirty-bit mask links the steps: setItem, invalidateAll and
 * the per-LiveData change callbacks each set bits under the object lock. executeBindings reads and
 * clears the mask, then refreshes only the views whose bits are set. onClick maps listener ids
 * back to either closing the dialog or confirming the selection.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.dialog.PaymentInfoDialog;
import callback.ClickListener;
import app.model4.Coupon;
import app.model4.Plan;
import app.ui.utils.UiUtils;
import kotlin.jvm.functions.Function1;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlanDialogBinding extends SpinnerBinding implements ClickListener.ClickHandler {

    /**
     * Puts the spinner's view id at slot 11 of the array filled by mapBindings, which the
     * constructor then casts to Spinner; the other views come from fixed slots 0 to 10.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.spinner, 11);
    }

    // views
    public final ImageView planIcon;
    public final Button actionButton;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView discountText;
    public final TextView statusText;
    public final TextView totalPriceText;
    public final TextView totalDiscountText;
    public final TextView finalPriceText;
    /**
     * Bit meanings: 0x1 discountNote changed, 0x2 selectedPlan changed, 0x4 discountAmount
     * changed, 0x8 receiptText changed, 0x10 item replaced, 0x20 full refresh. The mask starts as
     * all ones until invalidateAll in the constructor sets it to exactly 0x20.
     */
    public long mDirtyFlags = -1;
    // OnClickListeners
    public final View.OnClickListener confirmClickListener;
    public final View.OnClickListener closeClickListener;

    public PlanDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 12 slots, one per view, from the card at slot 0 to the spinner at slot 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private PlanDialogBinding(DataBindingComponent bindingComponent, View root, Object[] map) {
        super(bindingComponent, root, 4
                , (Spinner) map[11]
        );
        ((CardView) map[0]).setTag(null);
        planIcon = (ImageView) map[1];
        planIcon.setTag(null);
        actionButton = (Button) map[10];
        actionButton.setTag(null);
        titleText = (TextView) map[2];
        titleText.setTag(null);
        nameText = (TextView) map[3];
        nameText.setTag(null);
        priceText = (TextView) map[4];
        priceText.setTag(null);
        discountText = (TextView) map[5];
        discountText.setTag(null);
        statusText = (TextView) map[6];
        statusText.setTag(null);
        totalPriceText = (TextView) map[7];
        totalPriceText.setTag(null);
        totalDiscountText = (TextView) map[8];
        totalDiscountText.setTag(null);
        finalPriceText = (TextView) map[9];
        finalPriceText.setTag(null);
        // After each mapped view's tag is cleared, the root carries this binding under
        // R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        confirmClickListener = new ClickListener(this, 2);
        closeClickListener = new ClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings pass, which also attaches
        // these listeners to planIcon and actionButton.
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        switch (callbackId) {
            // Close: dismisses the dialog when one is bound; with no item the click does nothing.
            case 1: {
                final DialogFragment item = this.item;
                if ((item == null ? false : true)) {
                    item.dismiss();
                }
                break;
            }
            // Confirm: if onPlanSelected is set, passes it the selected coupon's id, or null when
            // no coupon is selected. The dialog is then dismissed whether or not a callback ran.
            case 2: {
                final PaymentInfoDialog item = this.item;
                if ((item == null ? false : true)) {
                    Function1 itemOnPlanSelected = item.onPlanSelected;
                    if (itemOnPlanSelected != null) {
                        Coupon selectedOption = item.selectedOption;
                        itemOnPlanSelected.invoke(selectedOption == null ? null : selectedOption.getId());
                    }
                    item.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the mask under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentInfoDialog item = this.item;
        String discountNote;
        int discountNoteVisibility;
        String planName;
        int discountAmount;
        int planPrice;
        String receiptText;
        int finalPrice;

        // 0x3f covers every data bit plus a full refresh; when none of them is set, no view below
        // is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means discountNote changed, item replaced or full refresh.
            long discountNoteDirty = dirtyFlags & 0x31L;
            if (discountNoteDirty != 0) {
                LiveData<String> itemDiscountNote;
                if (item != null) {
                    itemDiscountNote = item.discountNote;
                } else {
                    itemDiscountNote = null;
                }
                // Registers the observer in slot 0, so later value changes reach onFieldChange
                // case 0.
                updateLiveDataRegistration(0, itemDiscountNote);
                if (itemDiscountNote != null) {
                    discountNote = itemDiscountNote.getValue();
                } else {
                    discountNote = null;
                }
                boolean discountNoteEmpty;
                // A null note and an empty note both count as empty, and either one hides
                // statusText with GONE.
                if ((discountNote != null ? discountNote.length() : 0) == 0) {
                    discountNoteEmpty = true;
                } else {
                    discountNoteEmpty = false;
                }
                if (discountNoteDirty != 0) {
                    dirtyFlags |= discountNoteEmpty ? 0x80L : 0x40L;
                }
                discountNoteVisibility = discountNoteEmpty ? View.GONE : View.VISIBLE;
            } else {
                discountNoteVisibility = View.VISIBLE;
                discountNote = null;
            }
            // 0x36 means selectedPlan or discountAmount changed, item replaced or full refresh;
            // both LiveData are read together because finalPrice depends on both.
            if ((dirtyFlags & 0x36L) != 0) {
                LiveData<Plan> itemSelectedPlan;
                LiveData<Integer> itemDiscountAmount;
                if (item != null) {
                    itemSelectedPlan = item.selectedPlan;
                    itemDiscountAmount = item.discountAmount;
                } else {
                    itemSelectedPlan = null;
                    itemDiscountAmount = null;
                }
                updateLiveDataRegistration(1, itemSelectedPlan);
                updateLiveDataRegistration(2, itemDiscountAmount);
                Plan selectedPlan;
                if (itemSelectedPlan != null) {
                    selectedPlan = itemSelectedPlan.getValue();
                } else {
                    selectedPlan = null;
                }
                Integer discountAmountValue = itemDiscountAmount != null ? itemDiscountAmount.getValue() : null;
                // The name is only read under 0x32, so a change to the discount alone leaves it
                // null, and nameText is written only under 0x32 as well.
                planName = (dirtyFlags & 0x32L) != 0 && selectedPlan != null ? selectedPlan.getName() : null;
                if (selectedPlan != null) {
                    planPrice = selectedPlan.getPrice();
                } else {
                    planPrice = 0;
                }
                // safeUnbox turns a null amount into 0. For example, price 10000 with discount
                // 2000 gives finalPrice 8000; with no discount value it stays 10000; with no plan
                // it is 0 minus the discount.
                discountAmount = ViewDataBinding.safeUnbox(discountAmountValue);
                finalPrice = planPrice - discountAmount;
            } else {
                planPrice = 0;
                discountAmount = 0;
                planName = null;
                finalPrice = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<String> itemReceiptText;
                if (item != null) {
                    itemReceiptText = item.receiptText;
                } else {
                    itemReceiptText = null;
                }
                updateLiveDataRegistration(3, itemReceiptText);
                if (itemReceiptText != null) {
                    receiptText = itemReceiptText.getValue();
                } else {
                    receiptText = null;
                }
            } else {
                receiptText = null;
            }
        } else {
            planPrice = 0;
            discountNoteVisibility = View.VISIBLE;
            receiptText = null;
            discountAmount = 0;
            discountNote = null;
            planName = null;
            finalPrice = 0;
        }

        // Listeners are attached only when the full-refresh bit is set, as happens after
        // invalidateAll in the constructor.
        if ((dirtyFlags & 0x20L) != 0) {
            this.planIcon.setOnClickListener(closeClickListener);
            this.actionButton.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The receipt text is shown in titleText.
            TextViewBindingAdapter.setText(this.titleText, receiptText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, planName);
            // priceText and totalPriceText both show the plan price, formatted through
            // UiUtils.setKrwAmount.
            UiUtils.setKrwAmount(this.priceText, planPrice);
            UiUtils.setKrwAmount(this.totalPriceText, planPrice);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            UiUtils.setKrwAmount(this.discountText, discountAmount);
            UiUtils.setKrwAmount(this.totalDiscountText, discountAmount);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, discountNote);
            this.statusText.setVisibility(discountNoteVisibility);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // The final price is refreshed when either the plan or the discount changes.
            UiUtils.setKrwAmount(this.finalPriceText, finalPrice);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of ORing into it; any pending bits are still covered
            // because 0x20 is part of every update condition in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 discountNote, 1 selectedPlan,
        // 2 discountAmount, 3 receiptText. Returns true only when the change marks the binding
        // dirty.
        switch (localFieldId) {
            case 0: {
                return onChangeItemDiscountNote((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeItemSelectedPlan((MutableLiveData<Plan>) object, fieldId);
            }
            case 2: {
                return onChangeItemDiscountAmount((MutableLiveData<Integer>) object, fieldId);
            }
            case 3: {
                return onChangeItemReceiptText((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit and reports a change; any other id returns false and leaves the
     * mask as it is.
     */
    private boolean onChangeItemDiscountNote(MutableLiveData<String> itemDiscountNote, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeItemSelectedPlan(MutableLiveData<Plan> itemSelectedPlan, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeItemDiscountAmount(MutableLiveData<Integer> itemDiscountAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeItemReceiptText(MutableLiveData<String> itemReceiptText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setItem(PaymentInfoDialog Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
