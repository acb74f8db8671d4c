/*
 * Binds a MainViewModel to the main screen's tab bar layout. Changes to the view model or to its
 * contactSort and isEnabled LiveData only set bits in mDirtyFlags and request a rebind.
 * executeBindings() then reads the current values, sets tabLabel's text and chooses which of the
 * two tab containers is visible. A click on tabContainer2 runs the view model's fallbackAction
 * when one is set.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.MainActivity;
import ai.prirolix.switch_android.ui.MainViewModel;
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * The superclass receives the fragment frame and four tab TextViews; this class keeps the three
 * views whose state follows the view model, plus the click listener.
 */
public class TabBarBinding extends MainActivityBinding implements ClickListener.ClickHandler {

    /**
     * Views that carry only an id map to slots 4 to 8, which the private constructor passes to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The only listener, source id 1, is attached to tabContainer2 on the initial pass; onClick()
     * does not check the id.
     */
    public final View.OnClickListener tabClickListener;
    /**
     * Set GONE when isEnabled holds true, VISIBLE otherwise.
     */
    public final LinearLayout tabContainer1;
    /**
     * Set VISIBLE when isEnabled holds true, GONE otherwise; also the click target.
     */
    public final LinearLayout tabContainer2;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 4);
        sViewsWithIds.put(R.id.tab1, 5);
        sViewsWithIds.put(R.id.tab2, 6);
        sViewsWithIds.put(R.id.tab3, 7);
        sViewsWithIds.put(R.id.tab4, 8);
    }
    // views
    public final TextView tabLabel;
    // Dirty flag bits: 0x1 viewModel.contactSort, 0x2 viewModel.isEnabled, 0x8 viewModel, 0x10 initial bind
    public long mDirtyFlags = -1L;

    public TabBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array: slots 0 to 3 are the bound views cast in the
        // private constructor and slots 4 to 8 come from sViewsWithIds. No include table is
        // needed, so null is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TabBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two local field ids, 0 and 1, that onFieldChange() routes and executeBindings() passes to updateLiveDataRegistration().
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.tabContainer1 = (LinearLayout) bindings[1];
        this.tabContainer1.setTag(null);
        this.tabContainer2 = (LinearLayout) bindings[2];
        this.tabContainer2.setTag(null);
        this.tabLabel = (TextView) bindings[3];
        this.tabLabel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.tabClickListener = new ClickListener(this, 1);
        // Called last, once tabClickListener exists, because the 0x10 pass attaches it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is judged only from mDirtyFlags; there is no included binding to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which falls inside every mask in executeBindings() (0x1b, 0x19, 0x1a, 0x10). The next
            // pass refreshes all views.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is contactSort and 1 is isEnabled, matching the ids passed to
        // updateLiveDataRegistration() in executeBindings(); unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContactSort((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContactSort(androidx.lifecycle.MutableLiveData ViewModelContactSort, int fieldId) {
        // Only fieldId 0 counts; it sets 0x1, which lies inside the 0x19 label mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEnabled(androidx.lifecycle.MutableLiveData ViewModelIsEnabled, int fieldId) {
        // Same rule, setting 0x2 inside the 0x1a visibility mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        // 0x8 lies in both 0x19 and 0x1a, so a new view model re-reads both LiveData and refreshes
        // the label and both containers; notifyPropertyChanged(20) reports the change to property
        // listeners.
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setActivity(MainActivity Activity) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving during executeBindings() set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelContactSort1 = null;
        java.lang.String viewModelContactSortViewModelTabLabelResourcesGetStringViewModelContactSortE = null;
        RecentFragment.ListFilter viewModelContactSort = null;
        LiveData viewModelIsEnabled1 = null;
        MainViewModel viewModel = this.viewModel;
        int viewModelIsEnabledViewModelTabContainer2ViewVISIBLEViewGONE = 0;
        boolean viewModelContactSortViewModelTabLabelAndroidStringDelete2 = false;
        java.lang.Boolean viewModelIsEnabled2 = null;
        boolean viewModelIsEnabledViewModelTabContainer2ViewVISIBLEViewGONE1 = false;
        int viewModelIsEnabledViewModelTabContainer1ViewGONEViewVISIBLE = 0;

        // 0x1b joins the four live bits 0x1, 0x2, 0x8 and 0x10. 0x19 (0x1|0x8|0x10) drives the
        // label and 0x1a (0x2|0x8|0x10) drives visibility. Example: an isEnabled change sets only
        // 0x2, so only the 0x1a branch runs and the label keeps its text.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contactSort
                    viewModelContactSort1 = viewModel.contactSort;
                }
                updateLiveDataRegistration(0, viewModelContactSort1);


                // A null view model, LiveData or value compares unequal to FAVORITE, so the label
                // falls back to R.string.delete; only FAVORITE picks R.string.deselect.
                if (viewModelContactSort1 != null) {
                    // read viewModel.contactSort.getValue()
                    viewModelContactSort = (RecentFragment.ListFilter) viewModelContactSort1.getValue();
                }


                // read viewModel.contactSort.getValue() == ListFilter.FAVORITE
                viewModelContactSortViewModelTabLabelAndroidStringDelete2 = (viewModelContactSort) == (RecentFragment.ListFilter.FAVORITE);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelContactSortViewModelTabLabelAndroidStringDelete2) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.contactSort.getValue() == ListFilter.FAVORITE ? @string/deselect : @string/delete
                viewModelContactSortViewModelTabLabelResourcesGetStringViewModelContactSortE = this.tabLabel.getResources().getString(viewModelContactSortViewModelTabLabelAndroidStringDelete2 ? R.string.deselect : R.string.delete);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEnabled
                    viewModelIsEnabled1 = viewModel.isEnabled;
                }
                updateLiveDataRegistration(1, viewModelIsEnabled1);


                if (viewModelIsEnabled1 != null) {
                    // read viewModel.isEnabled.getValue()
                    viewModelIsEnabled2 = (java.lang.Boolean) viewModelIsEnabled1.getValue();
                }


                // safeUnbox maps a missing value to false, which shows tabContainer1 and hides
                // tabContainer2.
                viewModelIsEnabledViewModelTabContainer2ViewVISIBLEViewGONE1 = safeUnbox(viewModelIsEnabled2);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelIsEnabledViewModelTabContainer2ViewVISIBLEViewGONE1) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (!viewModelIsEnabledViewModelTabContainer2ViewVISIBLEViewGONE1) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.isEnabled.getValue() ? View.VISIBLE : View.GONE
                viewModelIsEnabledViewModelTabContainer2ViewVISIBLEViewGONE = viewModelIsEnabledViewModelTabContainer2ViewVISIBLEViewGONE1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.isEnabled.getValue() ? View.GONE : View.VISIBLE
                viewModelIsEnabledViewModelTabContainer1ViewGONEViewVISIBLE = viewModelIsEnabledViewModelTabContainer2ViewVISIBLEViewGONE1 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tabLabel, viewModelContactSortViewModelTabLabelResourcesGetStringViewModelContactSortE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The two containers always receive opposite visibilities, so after each 0x1a pass
            // exactly one of them is shown.
            this.tabContainer1.setVisibility(viewModelIsEnabledViewModelTabContainer1ViewGONEViewVISIBLE);
            this.tabContainer2.setVisibility(viewModelIsEnabledViewModelTabContainer2ViewVISIBLEViewGONE);
        }
        // 0x10 comes only from the initial -1 value and from invalidateAll(), so the listener is
        // attached only on full refreshes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tabContainer2.setOnClickListener(this.tabClickListener);
        }
    }

    @Override
    public final void onClick(int _sourceId, android.view.View callbackArg_0) {
        // viewModel.fallbackAction != null
        boolean viewModelFallbackActionJavaLangObjectNull = false;
        // fallbackAction is read at click time, not at bind time, so a new value in that field
        // takes effect without a rebind; nothing happens when the view model or the action is
        // null.
        MainViewModel viewModel = this.viewModel;
        Function0<Unit> viewModelFallbackAction = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelFallbackAction = viewModel.fallbackAction;

            viewModelFallbackActionJavaLangObjectNull = (viewModelFallbackAction) != (null);
            if (viewModelFallbackActionJavaLangObjectNull) {


                viewModelFallbackAction.invoke();
            }
        }
    }
}
