/*
 * Binds the usage-plan tab. A handler fragment and a view model are set from outside, and the view
 * model's paymentFlag LiveData is observed in slot 0. Dirty bit 1 is that LiveData, 2 the handler,
 * 4 the view model and 8 a full rebind. executeBindings clears the flags under the lock and
 * derives one visibility value from paymentFlag for three views. Listeners and stroke colour are
 * set only on a full rebind.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;
import ai.prirolix.switch_android.ui.home.tab4.UsagePlanFragment;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.analytics.Analytics;
import app.textutil.ViewExtensions;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Binds the usage-plan tab. Four click targets route through onClick. The view model's
 * paymentFlag controls whether the outbound block is shown.
 */
public class Tab4Binding extends Tab4FragmentBinding3
        implements ClickListener.ClickHandler {

    /**
     * Maps views that carry only an id, with no binding expression, to slots 7 to 20, so
     * mapBindings can place them in the 21-slot array handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener chargeListener;
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final ImageView mboundView3;
    public final ConstraintLayout mboundView4;
    public final ImageView mboundView5;
    public final ImageView mboundView6;
    public final View.OnClickListener outboundListener;
    public final View.OnClickListener paymentListener;
    public final View.OnClickListener storageListener;

    static {
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.ivCall, 8);
        sViewsWithIds.put(R.id.tvOutboundMin, 9);
        sViewsWithIds.put(R.id.tvOutboundRemain, 10);
        sViewsWithIds.put(R.id.barOutbound, 11);
        sViewsWithIds.put(R.id.guideOutbound, 12);
        sViewsWithIds.put(R.id.ivCharge, 13);
        sViewsWithIds.put(R.id.tvChargeMin, 14);
        sViewsWithIds.put(R.id.tvChargeRemain, 15);
        sViewsWithIds.put(R.id.guideCharge, 16);
        sViewsWithIds.put(R.id.ivStorage, 17);
        sViewsWithIds.put(R.id.tvStorageMin, 18);
        sViewsWithIds.put(R.id.tvStorageRemain, 19);
        sViewsWithIds.put(R.id.guideStorage, 20);
    }

    public Tab4Binding(DataBindingComponent parent, View boundView) {
        this(parent, boundView, ViewDataBinding.mapBindings(parent, boundView, 21, null, sViewsWithIds));
    }

    private Tab4Binding(DataBindingComponent parent, View boundView, Object[] bindings) {
        // The 1 is the number of observed LiveData slots. Slots 0 to 6 are the tagged views, and
        // slot 2 is the only one of them passed to the superclass.
        super(parent, boundView, 1, (ConstraintLayout) bindings[11], (Guideline) bindings[16],
                (Guideline) bindings[12], (Guideline) bindings[20], (ImageView) bindings[8],
                (ImageView) bindings[13], (ImageView) bindings[17], (TextView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[18],
                (TextView) bindings[19]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.valueText.setTag(null);
        boundView.setTag(ai.prirolix.switch_android.R.id.dataBinding, this);
        // onClick switches on these ids: 1 is payment, 2 is outbound, 3 is charge and 4 is
        // storage.
        this.storageListener = new ClickListener(this, 4);
        this.outboundListener = new ClickListener(this, 2);
        this.chargeListener = new ClickListener(this, 3);
        this.paymentListener = new ClickListener(this, 1);
        // Only bit 8 remains afterwards, so the first pass installs the listeners and reads
        // paymentFlag.
        invalidateAll();
    }

    /**
     * Every id first needs a bound handler, and without one the tap is dropped. Ids 2 to 4 show
     * the matching tooltip type, anchored at the tapped view.
     */
    @Override
    public final void onClick(int clickId, View view) {
        boolean isTrue = false;
        switch (clickId) {
            case 1:
                UsagePlanFragment dataField = this.handler;
                if (dataField != null) isTrue = true;
                if (isTrue) {
                    Objects.requireNonNull(dataField);
                    Analytics analyticsTracker = Analytics.INSTANCE;
                    analyticsTracker.logEvent("Tapped Payment Link", null);
                    Object value = dataField.getViewModel().paymentFlag.getValue();
                    // areEqual against true treats null and false alike, so the payment list opens
                    // only when paymentFlag or iapFlag holds true. For example, paymentFlag null
                    // with iapFlag true still takes this branch.
                    if (Intrinsics.areEqual(value, (Object) true) || Intrinsics.areEqual(dataField.getViewModel().iapFlag.getValue(), (Object) true)) {
                        analyticsTracker.logEvent("Payment IAP Start", null);
                        Intrinsics.checkNotNullParameter(dataField, "fragment");
                        Context context = dataField.getContext();
                        // When the fragment has no context, requireActivity supplies one, and it
                        // throws if the fragment is not attached.
                        Context navigatorContext = context == null ? dataField.requireActivity() : context;
                        new ActivityNavigator(navigatorContext, null).toPaymentList("").start();
                        return;
                    } else {
                        Intrinsics.checkNotNullParameter(dataField, "fragment");
                        Context context = dataField.getContext();
                        Context navigatorContext = context == null ? dataField.requireActivity() : context;
                        // With neither flag true, the plan promotion screen opens instead, and no
                        // IAP start event is logged.
                        new ActivityNavigator(navigatorContext, null).toPlanPromotion().start();
                        return;
                    }
                }
                return;
            case 2:
                UsagePlanFragment dataField2 = this.handler;
                if (dataField2 != null) isTrue = true;
                if (isTrue) {
                    dataField2.showTooltip(view, UsagePlanFragment.TooltipType.OutBound);
                    return;
                }
                return;
            case 3:
                UsagePlanFragment dataField3 = this.handler;
                if (dataField3 != null) isTrue = true;
                if (isTrue) {
                    dataField3.showTooltip(view, UsagePlanFragment.TooltipType.Charge);
                    return;
                }
                return;
            case 4:
                UsagePlanFragment dataField4 = this.handler;
                if (dataField4 != null) isTrue = true;
                if (isTrue) {
                    dataField4.showTooltip(view, UsagePlanFragment.TooltipType.Storage);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Tab4ViewModel d4ViewModel = this.viewModel;
        int i = 0;
        // Mask 13 is bits 1, 4 and 8. Bit 2 (handler) is left out because the handler is read only
        // in onClick.
        if ((j & 13) != 0) {
            LiveData data = d4ViewModel != null ? d4ViewModel.paymentFlag : null;
            updateLiveDataRegistration(0, data);
            // safeUnbox maps a null value, or a missing view model, to false.
            boolean p = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            if ((j & 13) != 0) {
                j |= p ? 32 : 16;
            }
            // 8 and 0 are View.GONE and View.VISIBLE. For example, a paymentFlag holding true sets
            // i = 8 and hides mboundView3, mboundView4 and valueText, while anything else shows
            // them.
            i = p ? 8 : 0;
        }
        // In this class only invalidateAll sets bit 8. mboundView1 gets the payment listener, and
        // the three icons get the tooltip listeners.
        if ((8 & j) != 0) {
            this.mboundView1.setOnClickListener(this.paymentListener);
            TextView textView = this.mboundView1;
            ViewExtensions.setStrokeColor(textView, ViewDataBinding.getColorFromResource(textView, R.color.grayscale_sg_1_100));
            this.mboundView3.setOnClickListener(this.outboundListener);
            this.mboundView5.setOnClickListener(this.chargeListener);
            this.mboundView6.setOnClickListener(this.storageListener);
        }
        if ((j & 13) != 0) {
            this.mboundView3.setVisibility(i);
            this.mboundView4.setVisibility(i);
            this.valueText.setVisibility(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Replaces pending bits with 8 alone. Since 8 lies in mask 13, a full rebind also rereads
     * paymentFlag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Slot 0 is paymentFlag. A whole-value change (fieldId 0) sets bit 1 and returns true, so a
     * rebind is requested, and other slots or field ids return false.
     */
    @Override
    public boolean onFieldChange(int LOCALFIELD, Object object, int fieldId) {
        boolean isCompatible = false;
        if (LOCALFIELD != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                isCompatible = true;
            }
        }
        return isCompatible;
    }

    /**
     * Bit 2 is outside every mask in executeBindings, so swapping the handler updates no view, and
     * the new fragment is used on the next tap.
     */
    @Override
    public void setHandler(UsagePlanFragment d4PaymentDialog) {
        this.handler = d4PaymentDialog;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /**
     * Bit 4 falls in mask 13, so the pass re-registers slot 0 on the new view model's paymentFlag
     * and recomputes visibility. For example, j = 4 gives j & 13 = 4 but j & 8 = 0, which leaves
     * the listeners as they were.
     */
    @Override
    public void setViewModel(Tab4ViewModel d4ViewModel) {
        this.viewModel = d4ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
