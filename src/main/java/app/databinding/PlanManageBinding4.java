/*
 * Binds a plan-management screen to a PlanManageViewModel: a switch two-way bound to isLoading,
 * two labels and two RecyclerViews. Setters and LiveData callbacks set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, registers isLoading,
 * availablePlans and plansLiveData in slots 0 to 2, and applies only the parts whose bits are set.
 * The switch state decides which list is visible and which label is highlighted, and a user toggle
 * flows back through switchCheckedListener into isLoading, which in turn triggers another bind.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ui.adapter.ListBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class PlanManageBinding4 extends PlanManageBinding3  {

    public final TextView offLabel;

    public final TextView onLabel;

    public final SwitchCompat planSwitch;

    // writes the switch state back into viewModel.isLoading
    public InverseBindingListener switchCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs when the user toggles the switch, through the listener attached in
                // executeBindings() on a full rebind.
                boolean checked = PlanManageBinding4.this.planSwitch.isChecked();

                PlanManageViewModel viewModel = PlanManageBinding4.this.viewModel;

                boolean viewModelNotNull = false;
                // If no view model is bound, or its isLoading is null, the new state is not stored
                // anywhere.
                if (viewModel != null) {
                    viewModelNotNull = true;
                }

                // viewModel.isLoading != null
                boolean isLoadingNotNull = false;
                if (viewModelNotNull) {

                    androidx.lifecycle.MutableLiveData<Boolean> isLoading = viewModel.isLoading;

                    isLoadingNotNull = isLoading != null;
                    if (isLoadingNotNull) {


                        // setValue notifies observers, so the change comes back through slot 0 of
                        // onFieldChange and rebinds the switch, the labels and the lists.
                        isLoading.setValue(checked);
                    }
                }

            }
    };

    /**
     * Bits: 1 isLoading, 2 availablePlans, 4 plansLiveData, 0x10 view model set, 0x20 full rebind;
     * invalidateAll() replaces the initial -1 with 0x20.
     */
    public long dirtyFlags = -1L;

    public PlanManageBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private PlanManageBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three LiveData slots. The RecyclerViews at map indices 5
        // and 4 are handed to the superclass, and planList and addonList below refer to what it
        // stores.
        super(bindingComponent, root, 3, (RecyclerView) bindings[5], (RecyclerView) bindings[4]);

        ((NestedScrollView) bindings[0]).setTag(null);

        this.planSwitch = (SwitchCompat) bindings[1];
        this.planSwitch.setTag(null);

        this.offLabel = (TextView) bindings[2];
        this.offLabel.setTag(null);

        this.onLabel = (TextView) bindings[3];
        this.onLabel.setTag(null);

        this.planList.setTag(null);

        this.addonList.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();

    }

    @Override
    public void executeBindings() {
        long flags;

        int onLabelColor = 0;

        List planItems = null;

        List addonItems = null;

        int planListVisibility = 0;

        int addonListVisibility = 0;

        int offLabelColor = 0;

        // Copying and clearing under the lock lets bits set during this pass start another pass
        // instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlanManageViewModel viewModel = this.viewModel;

        boolean checked = false;

        // 0x37 is every bit a setter or callback can set, so this block runs on any pass that has
        // work.
        if ((flags & 0x37L) != 0L) {


            if ((flags & 0x31L) != 0L) {

                LiveData isLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    isLoading = viewModel.isLoading;
                }
                // Re-registering on each pass moves the observer to the current view model's
                // LiveData, and null removes it.
                this.updateLiveDataRegistration(0, isLoading);

                Boolean isLoadingValue = null;
                if (isLoading != null) {
                    // read viewModel.isLoading.getValue()
                    isLoadingValue = (Boolean) isLoading.getValue();
                }
                // safeUnbox maps null to false. With no view model or no value, the switch is off,
                // the plan list is GONE, the add-on list is VISIBLE, the off label uses
                // grayscale_sg_1_100 and the on label uses grayscale_2_sg_2_200. A true value
                // reverses each of these.
                checked = ViewDataBinding.safeUnbox(isLoadingValue);
                if ((flags & 0x31L) != 0L) {
                    if (checked) {
                        flags |= 0x80L | 0x200L | 0x800L | 0x2000L;
                    } else {
                        flags |= 0x40L | 0x100L | 0x400L | 0x1000L;
                    }
                }

                TextView onLabelView = this.onLabel;
                onLabelColor = checked ? ViewDataBinding.getColorFromResource(onLabelView, R.color.grayscale_sg_1_100) : ViewDataBinding.getColorFromResource(onLabelView, R.color.grayscale_2_sg_2_200);

                planListVisibility = checked ? View.VISIBLE : View.GONE;
                addonListVisibility = checked ? View.GONE : View.VISIBLE;
                offLabelColor = checked ? ViewDataBinding.getColorFromResource(this.offLabel, R.color.grayscale_2_sg_2_200) : ViewDataBinding.getColorFromResource(this.offLabel, R.color.grayscale_sg_1_100);

            }
            // 0x32 here and 0x34 below gate each list on its own LiveData bit; a list whose
            // LiveData or value is missing gets null items.
            if ((flags & 0x32L) != 0L) {

                LiveData availablePlans = null;
                if (viewModel != null) {
                    // read viewModel.availablePlans
                    availablePlans = viewModel.availablePlans;
                }
                this.updateLiveDataRegistration(1, availablePlans);

                if (availablePlans != null) {
                    // read viewModel.availablePlans.getValue()
                    planItems = (List) availablePlans.getValue();
                }
            }
            if ((flags & 0x34L) != 0L) {

                LiveData plansLiveData = null;
                if (viewModel != null) {
                    // read viewModel.plansLiveData
                    plansLiveData = viewModel.plansLiveData;
                }
                this.updateLiveDataRegistration(2, plansLiveData);

                if (plansLiveData != null) {
                    // read viewModel.plansLiveData.getValue()
                    addonItems = (List) plansLiveData.getValue();
                }
            }
        }

        // The switch, both label colours and both visibilities change under the same mask, so they
        // always reflect one state.
        if ((flags & 0x31L) != 0L) {
            // This adapter leaves the switch alone when it already matches, so the value just
            // written back by switchCheckedListener does not loop.
            CompoundButtonBindingAdapter.setChecked(this.planSwitch, checked);
            this.offLabel.setTextColor(offLabelColor);
            this.onLabel.setTextColor(onLabelColor);
            this.planList.setVisibility(planListVisibility);
            this.addonList.setVisibility(addonListVisibility);
        }
        // Only a full rebind attaches the inverse listener, so it is installed once; no ordinary
        // checked-change listener is passed.
        if (((flags & 0x20L) != 0L)) {
            CompoundButtonBindingAdapter.setListeners(this.planSwitch, null, this.switchCheckedListener);
        }
        if ((flags & 0x32L) != 0L) {
            ListBindingAdapter.setItems(this.planList, planItems);
        }
        if ((flags & 0x34L) != 0L) {
            ListBindingAdapter.setItems(this.addonList, addonItems);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 rather than OR-ing is enough, because every mask in executeBindings()
            // includes 0x20.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Ids 0 to 2 match the registration order in executeBindings(); each handler accepts only field id 0.
        switch (localFieldId) {
            case 0 :
                return viewModel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeAvailablePlans((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangePlansLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 (isLoading) handler: field id 0 is a value change and marks bit 1, and returning true
     * asks the framework to rebind.
     */
    private boolean viewModel(androidx.lifecycle.MutableLiveData isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;

    }

    /**
     * Slot 1 handler, which marks bit 2 for the availablePlans mask 0x32.
     */
    private boolean onChangeAvailablePlans(androidx.lifecycle.MutableLiveData availablePlans, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }

        return false;

    }

    /**
     * Slot 2 handler, which marks bit 4 for the plansLiveData mask 0x34.
     */
    private boolean onChangePlansLiveData(androidx.lifecycle.MutableLiveData plansLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }

        return false;

    }

    @Override
    public void setActivity(PlanManageActivity activity) {

    }

    @Override
    public void setViewModel(PlanManageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        this.requestRebind();
    }

}
