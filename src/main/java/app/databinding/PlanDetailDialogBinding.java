/*
 * Binds a plan-change dialog. Eight LiveData fields of the dialog fill its texts and toggle two
 * option rows, and the confirm button runs the dialog's callback and then dismisses it. Each
 * LiveData has its own dirty bit: 0x1 nextRenewalDate, 0x2 title, 0x4 detailMessage, 0x8
 * renewalDate, 0x10 planNameSecond, 0x20 isUpgrade, 0x40 confirmMessage and 0x80 planName. 0x100
 * marks a new model and 0x200 a full refresh. Every mask in executeBindings is 0x300 plus one
 * field bit, so a new model or a full refresh reloads everything, while a single LiveData change
 * touches only its own views.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import app.billing.dialog.PlanChangeDialog;
import callback.ClickListener;
import app.textutil.ViewExtensions;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlanDetailDialogBinding extends GuidelineBinding implements ClickListener.ClickHandler {

    /**
     * Lists views that have an id but no binding expression, so mapBindings places them at indices
     * 13 to 16, after the thirteen bound views at 0 to 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv1, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.tv2, 15);
        sViewsWithIds.put(R.id.guideline1, 16);
    }

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x200.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final LinearLayout optionalLayoutA;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView amountLabelText;
    @NonNull
    public final LinearLayout optionalLayoutB;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final TextView periodLabelText;

    // Listener Stub Proxies
    @NonNull
    public final View.OnClickListener confirmClickListener;

    public PlanDetailDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 covers indices 0 to 16, including the four id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // The views are mapped once and handed to the super constructor from the same array.
    private PlanDetailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots. The guidelines at 14 and 16 and the texts at 13
        // and 15 go to the parent, which keeps them.
        super(bindingComponent, root, 8, (Guideline) bindings[14], (Guideline) bindings[16], (TextView) bindings[13], (TextView) bindings[15]);

        ((LinearLayout) bindings[0]).setTag(null);
        // Bound views are indexed by the layout, not in field order; for example, subtitleText is
        // 10 and confirmButton is 12.
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[10];
        subtitleText.setTag(null);
        priceText = (TextView) bindings[11];
        priceText.setTag(null);
        confirmButton = (Button) bindings[12];
        confirmButton.setTag(null);
        detailText = (TextView) bindings[2];
        detailText.setTag(null);
        noteText = (TextView) bindings[3];
        noteText.setTag(null);
        optionalLayoutA = (LinearLayout) bindings[4];
        optionalLayoutA.setTag(null);
        amountText = (TextView) bindings[5];
        amountText.setTag(null);
        amountLabelText = (TextView) bindings[6];
        amountLabelText.setTag(null);
        optionalLayoutB = (LinearLayout) bindings[7];
        optionalLayoutB.setTag(null);
        periodText = (TextView) bindings[8];
        periodText.setTag(null);
        periodLabelText = (TextView) bindings[9];
        periodLabelText.setTag(null);

        // Storing this binding on the root lets the library return it for this view later.
        root.setTag(R.id.dataBinding, this);

        // Listeners
        confirmClickListener = new ClickListener(this, 1);

        // Runs after the listener is created, because the first pass attaches that listener to
        // confirmButton.
        invalidateAll();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // model
        PlanChangeDialog model = this.model;
        // model.onPlanConfirmed != null
        boolean modelOnconfirmJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = model != null;
        // The dialog is read at click time, and with none set a click is ignored.
        if (modelJavaLangObjectNull) {

            // model.onPlanConfirmed != null
            modelOnconfirmJavaLangObjectNull = model.onPlanConfirmed != null;
            // The confirm callback runs only if one was assigned.
            if (modelOnconfirmJavaLangObjectNull) {

                model.onPlanConfirmed.invoke();
            }
            // Sits outside the callback check, so a click closes the dialog even when no confirm
            // callback is set.
            model.dismiss();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits set by LiveData callbacks during this
        // pass for the next one.
        synchronized (this) {
            // Copy out current dirty flags and then reset to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Compute local variables based on dirty flags.
        // model
        PlanChangeDialog model = this.model;
        // model.nextRenewalDate
        LiveData<String> modelNextRenewalDate = null;
        // model.title
        LiveData<String> modelTitle = null;
        // model.detailMessage
        LiveData<String> modelDetailMessage = null;
        // model != null
        boolean modelJavaLangObjectNull = model != null;
        // model.renewalDate
        LiveData<String> modelRenewalDate = null;
        // model.planNameSecond
        LiveData<String> modelPlanNameSecond = null;
        // model.isUpgrade
        LiveData<Boolean> modelIsUpgrade = null;
        // unboxed model.isUpgrade.value
        boolean booleanModelIsUpgrade = false;
        // !booleanModelIsUpgrade
        boolean booleanModelIsUpgradeNot = false;
        // booleanModelIsUpgrade ? VISIBLE : GONE
        int usageBoolean = 0;
        // booleanModelIsUpgradeNot ? VISIBLE : GONE
        int usageBoolean1 = 0;
        // model.isUpgrade.value
        Boolean modelIsUpgrade1 = null;
        // model.confirmMessage
        LiveData<String> modelConfirmMessage = null;
        // model.planName
        LiveData<String> modelPlanName = null;
        // model.planNameSecond.value
        String planNameSecond = null;
        // model.detailMessage.value
        String modelDetailMessage1 = null;
        // model.renewalDate.value
        String renewalDate = null;
        // model.nextRenewalDate.value
        String nextRenewalDate = null;
        // model.confirmMessage.value
        String confirmMessage = null;
        // model.title.value
        String titlePlan = null;
        // model.planName.value
        String planName = null;

        // 1023 is 0x3ff, all ten bits, so any dirty bit enters this block.
        if ((dirtyFlags & 1023) != 0) {


            // 769 is 0x200|0x100|0x1: a full refresh, a new model or a nextRenewalDate change.
            if ((dirtyFlags & 769) != 0) {

                if (modelJavaLangObjectNull) {
                    // modelNextRenewalDate = model.nextRenewalDate
                    modelNextRenewalDate = model.nextRenewalDate;
                }
                // Each field registers on its own slot even when it is null. That replaces any
                // observer left on the previous model's LiveData, so old values stop triggering
                // rebinds.
                updateLiveDataRegistration(0, modelNextRenewalDate);


                // A null LiveData leaves the string null, and the setText below then clears the
                // view.
                if (modelNextRenewalDate != null) {
                    // model.nextRenewalDate.value
                    nextRenewalDate = modelNextRenewalDate.getValue();
                }
            }
            // 770 is 0x300|0x2, the title mask.
            if ((dirtyFlags & 770) != 0) {

                if (modelJavaLangObjectNull) {
                    // modelTitle = model.title
                    modelTitle = model.title;
                }
                updateLiveDataRegistration(1, modelTitle);


                if (modelTitle != null) {
                    // model.title.value
                    titlePlan = modelTitle.getValue();
                }
            }
            // 772 is 0x300|0x4, the detailMessage mask.
            if ((dirtyFlags & 772) != 0) {

                if (modelJavaLangObjectNull) {
                    // modelDetailMessage = model.detailMessage
                    modelDetailMessage = model.detailMessage;
                }
                updateLiveDataRegistration(2, modelDetailMessage);


                if (modelDetailMessage != null) {
                    // model.detailMessage.value
                    modelDetailMessage1 = modelDetailMessage.getValue();
                }
            }
            // 776 is 0x300|0x8, the renewalDate mask.
            if ((dirtyFlags & 776) != 0) {

                if (modelJavaLangObjectNull) {
                    // modelRenewalDate = model.renewalDate
                    modelRenewalDate = model.renewalDate;
                }
                updateLiveDataRegistration(3, modelRenewalDate);


                if (modelRenewalDate != null) {
                    // model.renewalDate.value
                    renewalDate = modelRenewalDate.getValue();
                }
            }
            // 784 is 0x300|0x10, the planNameSecond mask, which feeds two views.
            if ((dirtyFlags & 784) != 0) {

                if (modelJavaLangObjectNull) {
                    // modelPlanNameSecond = model.planNameSecond
                    modelPlanNameSecond = model.planNameSecond;
                }
                updateLiveDataRegistration(4, modelPlanNameSecond);


                if (modelPlanNameSecond != null) {
                    // model.planNameSecond.value
                    planNameSecond = modelPlanNameSecond.getValue();
                }
            }
            // 800 is 0x300|0x20, the isUpgrade mask, which drives both option rows.
            if ((dirtyFlags & 800) != 0) {

                if (modelJavaLangObjectNull) {
                    // modelIsUpgrade = model.isUpgrade
                    modelIsUpgrade = model.isUpgrade;
                }
                updateLiveDataRegistration(5, modelIsUpgrade);


                if (modelIsUpgrade != null) {
                    // model.isUpgrade.value
                    modelIsUpgrade1 = modelIsUpgrade.getValue();
                }
                // safeUnbox makes a null value false, so an unset isUpgrade counts as not an
                // upgrade. For example, true gives usageBoolean VISIBLE and usageBoolean1 GONE, so
                // optionalLayoutB shows and optionalLayoutA is removed; false or null gives the
                // reverse.
                booleanModelIsUpgrade = ViewDataBinding.safeUnbox(modelIsUpgrade1);
                if ((dirtyFlags & 800) != 0) {
                    if (booleanModelIsUpgrade) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                // booleanModelIsUpgrade ? VISIBLE : GONE
                usageBoolean = (booleanModelIsUpgrade) ? View.VISIBLE : View.GONE;
                // booleanModelIsUpgrade ? false : true
                booleanModelIsUpgradeNot = !booleanModelIsUpgrade;
                if ((dirtyFlags & 800) != 0) {
                    if (booleanModelIsUpgradeNot) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
                // booleanModelIsUpgradeNot ? VISIBLE : GONE
                usageBoolean1 = (booleanModelIsUpgradeNot) ? View.VISIBLE : View.GONE;
            }
            // 832 is 0x300|0x40, the confirmMessage mask.
            if ((dirtyFlags & 832) != 0) {

                if (modelJavaLangObjectNull) {
                    // modelConfirmMessage = model.confirmMessage
                    modelConfirmMessage = model.confirmMessage;
                }
                updateLiveDataRegistration(6, modelConfirmMessage);


                if (modelConfirmMessage != null) {
                    // model.confirmMessage.value
                    confirmMessage = modelConfirmMessage.getValue();
                }
            }
            // 896 is 0x300|0x80, the planName mask, which feeds two views.
            if ((dirtyFlags & 896) != 0) {

                if (modelJavaLangObjectNull) {
                    // modelPlanName = model.planName
                    modelPlanName = model.planName;
                }
                updateLiveDataRegistration(7, modelPlanName);


                if (modelPlanName != null) {
                    // model.planName.value
                    planName = modelPlanName.getValue();
                }
            }
        }

        // Each view write uses the same mask as the value it reads. A value left null because its
        // block was skipped is therefore never written to a view.
        if ((dirtyFlags & 770) != 0) {
            // setText(view, text)
            TextViewBindingAdapter.setText(titleText, titlePlan);
        }
        // planNameSecond fills both subtitleText and amountLabelText, so one change updates both.
        if ((dirtyFlags & 784) != 0) {
            // setText(view, text)
            TextViewBindingAdapter.setText(subtitleText, planNameSecond);
        }
        if ((dirtyFlags & 784) != 0) {
            // setText(view, text)
            TextViewBindingAdapter.setText(amountLabelText, planNameSecond);
        }
        // priceText shows nextRenewalDate.
        if ((dirtyFlags & 769) != 0) {
            // setText(view, text)
            TextViewBindingAdapter.setText(priceText, nextRenewalDate);
        }
        // 512 is the full-refresh bit alone. The listener and stroke color never change, so they
        // are applied once per full refresh, including the first pass.
        if ((dirtyFlags & 512) != 0) {
            // confirmButton.setOnClickListener
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            // setStrokeColor(view, color)
            ViewExtensions.setStrokeColor(confirmButton, ViewDataBinding.getColorFromResource(confirmButton, R.color.primary_sb_500));
        }
        // detailText shows confirmMessage, while noteText below shows detailMessage.
        if ((dirtyFlags & 832) != 0) {
            // setText(view, text)
            TextViewBindingAdapter.setText(detailText, confirmMessage);
        }
        if ((dirtyFlags & 772) != 0) {
            // setText(view, text)
            TextViewBindingAdapter.setText(noteText, modelDetailMessage1);
        }
        // optionalLayoutA is visible only when isUpgrade is not true.
        if ((dirtyFlags & 800) != 0) {
            // optionalLayoutA.setVisibility
            this.optionalLayoutA.setVisibility(usageBoolean1);
        }
        // planName fills both amountText and periodText.
        if ((dirtyFlags & 896) != 0) {
            // setText(view, text)
            TextViewBindingAdapter.setText(amountText, planName);
        }
        if ((dirtyFlags & 896) != 0) {
            // setText(view, text)
            TextViewBindingAdapter.setText(periodText, planName);
        }
        // periodLabelText shows renewalDate.
        if ((dirtyFlags & 776) != 0) {
            // setText(view, text)
            TextViewBindingAdapter.setText(periodLabelText, renewalDate);
        }
        // optionalLayoutB is visible only when isUpgrade is true, the opposite of optionalLayoutA.
        if ((dirtyFlags & 800) != 0) {
            // optionalLayoutB.setVisibility
            this.optionalLayoutB.setVisibility(usageBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone is enough, because every mask in executeBindings contains it.
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls: 0 nextRenewalDate, 1 title, 2
        // detailMessage, 3 renewalDate, 4 planNameSecond, 5 isUpgrade, 6 confirmMessage, 7
        // planName. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelNextRenewalDate(object, fieldId);
            case 1:
                return onChangeModelTitle(object, fieldId);
            case 2:
                return onChangeModelDetailMessage(object, fieldId);
            case 3:
                return onChangeModelRenewalDate(object, fieldId);
            case 4:
                return onChangeModelPlanNameSecond(object, fieldId);
            case 5:
                return onChangeModelIsUpgrade(object, fieldId);
            case 6:
                return onChangeModelConfirmMessage(object, fieldId);
            case 7:
                return onChangeModelPlanName(object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelNextRenewalDate(Object modelObj, int fieldId) {
        // Slot 0 sets 0x1, which matches mask 769 and refreshes priceText. Only field id 0, a
        // value change, marks anything.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(Object modelObj, int fieldId) {
        // Slot 1 sets 0x2, which matches mask 770 and refreshes titleText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDetailMessage(Object modelObj, int fieldId) {
        // Slot 2 sets 0x4, which matches mask 772 and refreshes noteText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRenewalDate(Object modelObj, int fieldId) {
        // Slot 3 sets 0x8, which matches mask 776 and refreshes periodLabelText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPlanNameSecond(Object modelObj, int fieldId) {
        // Slot 4 sets 0x10, which matches mask 784 and refreshes subtitleText and amountLabelText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsUpgrade(Object modelObj, int fieldId) {
        // Slot 5 sets 0x20, which matches mask 800 and recomputes both option rows' visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelConfirmMessage(Object modelObj, int fieldId) {
        // Slot 6 sets 0x40, which matches mask 832 and refreshes detailText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPlanName(Object modelObj, int fieldId) {
        // Slot 7 sets 0x80, which matches mask 896 and refreshes amountText and periodText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable PlanChangeDialog model) {
        this.model = model;
        synchronized (this) {
            // 0x100 is in every field mask, so a new dialog reloads and re-registers all eight
            // LiveData fields.
            mDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

}
