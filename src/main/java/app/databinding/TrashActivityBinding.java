/*
 * Binds the trash screen: a list of trash items with a normal mode (back and select-all buttons)
 * and a select mode (selection bar and bottom bar). Five LiveData values of the view model are
 * observed as local fields 0 to 4. Each change reaches onFieldChange, sets one dirty bit and
 * schedules executeBindings, which recomputes only the views whose mask includes that bit. The
 * activity is used only by clicks: onClick finishes it or, for restore and delete, checks the
 * selection and opens a confirm dialog. Setting the view model marks every value dirty, while
 * setting the activity changes no view.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab1.CallListViewModel;
import ai.prirolix.switch_android.ui.home.tab4.setting.TrashActivity;
import ai.prirolix.switch_android.ui.home.tab4.setting.TrashViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Collection;
import java.util.List;

import app.events.ConfirmCancelDialog;
import ui.adapter.ListBindingAdapter;
import callback.ClickListener;
import app.textutil.AppTextUtils;
import app.textutil.ViewExtensions;
import app.dialogs.DeleteTrashItems;
import app.dialogs.RestoreTrashItems;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class TrashActivityBinding extends TrashBinding implements ClickListener.ClickHandler {
    
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array; the app bar lands in slot 12.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    
    public final CoordinatorLayout rootLayout;
    
    public final ImageView backButton;
    
    public final LinearLayout restoreLayout;
    
    public final LinearLayout deleteLayout;
    
    public final ImageView selectAllButton;
    
    public final LinearLayout selectLayout;
    
    public final CheckBox selectAllCheckBox;
    
    public final TextView selectedCountText;
    
    public final ProgressBar progressBar;
    
    public final TextView selectTotalText;
    
    public final LinearLayout bottomLayout;
    
    public final View.OnClickListener selectAllListener;
    
    public final View.OnClickListener restoreListener;
    
    public final View.OnClickListener clearListener;
    
    public final View.OnClickListener deleteListener;
    
    public final View.OnClickListener backListener;
    
    /**
     * Bits 0x1 to 0x10 mark the five LiveData values (selected items, trash items, select total,
     * select mode, loading); 0x20 is the activity, 0x40 the view model and 0x80 a full refresh. -1
     * leaves all of them pending at first.
     */
    public long dirtyFlags = -1L;
    
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appbar, 12);
    }
    
    public TrashActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 to 11 come from binding tags and 12 from VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEWS_WITH_IDS));
    }
    
    private TrashActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields; the app bar and the list in slot 6 are handed to the
        // superclass, which holds trashList.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[12], (RecyclerView) bindings[6]);
        this.rootLayout = ((CoordinatorLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.backButton = ((ImageView) bindings[1]);
        this.backButton.setTag(null);
        this.restoreLayout = ((LinearLayout) bindings[10]);
        this.restoreLayout.setTag(null);
        this.deleteLayout = ((LinearLayout) bindings[11]);
        this.deleteLayout.setTag(null);
        this.selectAllButton = ((ImageView) bindings[2]);
        this.selectAllButton.setTag(null);
        this.selectLayout = ((LinearLayout) bindings[3]);
        this.selectLayout.setTag(null);
        this.selectAllCheckBox = ((CheckBox) bindings[4]);
        this.selectAllCheckBox.setTag(null);
        this.selectedCountText = ((TextView) bindings[5]);
        this.selectedCountText.setTag(null);
        this.progressBar = ((ProgressBar) bindings[7]);
        this.progressBar.setTag(null);
        this.selectTotalText = ((TextView) bindings[8]);
        this.selectTotalText.setTag(null);
        this.bottomLayout = ((LinearLayout) bindings[9]);
        this.bottomLayout.setTag(null);
        // trashList comes from the superclass, so its tag is cleared here along with the others.
        this.trashList.setTag(null);
        setRootTag(root);
        // listeners
        this.selectAllListener = new ClickListener(this, 2);
        this.restoreListener = new ClickListener(this, 4);
        this.clearListener = new ClickListener(this, 3);
        this.deleteListener = new ClickListener(this, 5);
        this.backListener = new ClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone; every mask below contains it, so a full refresh recomputes and reapplies
            // everything.
            dirtyFlags = 128;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id matches the slot passed to updateLiveDataRegistration in
        // executeBindings, and field n sets dirty bit 1 << n, so field 3 (select mode) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTrashItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSelectTotal((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSelectMode((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeViewModelSelectedItems(androidx.lifecycle.MutableLiveData ViewModelSelectedItems, int fieldId) {
        // Only field id 0, a new value of the LiveData, marks it dirty; returning true makes the
        // base class rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelTrashItems(androidx.lifecycle.MutableLiveData ViewModelTrashItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelSelectTotal(androidx.lifecycle.MutableLiveData ViewModelSelectTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelSelectMode(androidx.lifecycle.MutableLiveData ViewModelSelectMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setActivity(TrashActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x20 is in no view mask, because the activity is read only when a click arrives.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(TrashViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every value mask, so a new view model re-registers all five observers and
            // recomputes every value.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set by changes during this pass stay set for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrashViewModel viewModel = this.viewModel;
        String selectedCountString;
        List trashItemsValue;
        String selectTotalValue;
        boolean selectTotalChecked;
        int selectModeVisibility;
        float trashListPaddingBottom;
        int trashListVisibility;
        int loadingVisibility;
        int normalModeVisibility;
        int emptyTextVisibility;
        // 0xdf is every bit except the activity bit; when only the activity changed, all values
        // keep defaults that are never applied.
        if ((dirtyFlags & 0xdfL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                // Mask 0xc1 means the selected items, the view model or a full refresh changed.
                LiveData viewModelSelectedItems = viewModel != null ? viewModel.selectedItems : null;
                updateLiveDataRegistration(0, viewModelSelectedItems);
                List selectedItemsValue = viewModelSelectedItems != null ? (List) viewModelSelectedItems.getValue() : null;
                // The count comes first, then the resource text: 3 selected items give 3 followed
                // directly by the selectedN string, and a null list counts as 0.
                selectedCountString = (selectedItemsValue != null ? selectedItemsValue.size() : 0)
                        + selectedCountText.getResources().getString(R.string.selectedN);
            } else {
                selectedCountString = null;
            }
            long trashItemsDirty = dirtyFlags & 0xc2L;
            if (trashItemsDirty != 0L) {
                LiveData viewModelTrashItems = viewModel != null ? viewModel.trashItems : null;
                // Registers the observer on slot 1, replacing the previous LiveData if the view
                // model changed.
                updateLiveDataRegistration(1, viewModelTrashItems);
                trashItemsValue = viewModelTrashItems != null ? (List) viewModelTrashItems.getValue() : null;
                // A null list counts as empty.
                boolean trashItemsEmpty = (trashItemsValue != null ? trashItemsValue.size() : 0) == 0;
                if (trashItemsDirty != 0L) {
                    if (trashItemsEmpty) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Empty gives a GONE list and a VISIBLE selectTotalText; non-empty gives the
                // reverse.
                trashListVisibility = trashItemsEmpty ? View.GONE : View.VISIBLE;
                emptyTextVisibility = trashItemsEmpty ? View.VISIBLE : View.GONE;
            } else {
                trashListVisibility = 0;
                trashItemsValue = null;
                emptyTextVisibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData viewModelSelectTotal = viewModel != null ? viewModel.selectTotal : null;
                updateLiveDataRegistration(2, viewModelSelectTotal);
                // The same value becomes the checkbox label as well as driving its checked state.
                selectTotalValue = viewModelSelectTotal != null ? (String) viewModelSelectTotal.getValue() : null;
                // content comparison with the "select total" resource string; a null value means unchecked
                selectTotalChecked = selectTotalValue != null && !selectTotalValue.equals(selectAllCheckBox.getResources().getString(R.string.selectTotal));
            } else {
                selectTotalValue = null;
                selectTotalChecked = false;
            }
            long selectModeDirty = dirtyFlags & 0xc8L;
            if (selectModeDirty != 0L) {
                LiveData viewModelSelectMode = viewModel != null ? viewModel.selectMode : null;
                updateLiveDataRegistration(3, viewModelSelectMode);
                // A null select mode value unboxes to false, which is the normal mode.
                boolean selectMode = ViewDataBinding.safeUnbox(viewModelSelectMode != null ? (Boolean) viewModelSelectMode.getValue() : null);
                if (selectModeDirty != 0L) {
                    if (selectMode) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // In select mode the selection and bottom bars are VISIBLE, the back and
                // select-all buttons GONE, and the list gets bottom padding of
                // call_delete_button_height. Otherwise the visibilities are reversed and the zero
                // dimension is used.
                selectModeVisibility = selectMode ? View.VISIBLE : View.GONE;
                trashListPaddingBottom = trashList.getResources()
                        .getDimension(selectMode ? R.dimen.call_delete_button_height : R.dimen.zero);
                boolean notSelectMode = !selectMode;
                if ((dirtyFlags & 0xc8L) != 0L) {
                    dirtyFlags |= notSelectMode ? 0x8000L : 0x4000L;
                }
                normalModeVisibility = notSelectMode ? View.VISIBLE : View.GONE;
            } else {
                normalModeVisibility = 0;
                selectModeVisibility = 0;
                trashListPaddingBottom = 0.0F;
            }
            long loadingDirty = dirtyFlags & 0xd0L;
            if (loadingDirty != 0L) {
                LiveData viewModelLoading = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(4, viewModelLoading);
                // A null loading value counts as false, which hides the progress bar.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 0x800L : 0x400L;
                }
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }
        } else {
            // Placeholders only; each view below is written under the same mask that computed its
            // value, so these defaults never reach a view.
            loadingVisibility = 0;
            emptyTextVisibility = 0;
            selectModeVisibility = 0;
            selectedCountString = null;
            normalModeVisibility = 0;
            selectTotalChecked = false;
            trashListVisibility = 0;
            trashListPaddingBottom = 0.0F;
            selectTotalValue = null;
            trashItemsValue = null;
        }
        // Done once per full refresh: toolbar color, status bar padding and all five click
        // listeners.
        if ((dirtyFlags & 0x80L) != 0L) {
            ViewExtensions.setToolbarColor(this.rootLayout, ViewDataBinding.getColorFromResource(rootLayout, R.color.grayscale_sg_1_100));
            ViewExtensions.applyStatusBarPadding(this.rootLayout);
            this.backButton.setOnClickListener(backListener);
            this.restoreLayout.setOnClickListener(restoreListener);
            this.deleteLayout.setOnClickListener(deleteListener);
            this.selectAllButton.setOnClickListener(selectAllListener);
            // A click on the checkbox runs toggleSelectAll through id 3; its checked state is
            // otherwise set only from selectTotal.
            this.selectAllCheckBox.setOnClickListener(clearListener);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.backButton.setVisibility(normalModeVisibility);
            this.selectAllButton.setVisibility(normalModeVisibility);
            this.selectLayout.setVisibility(selectModeVisibility);
            this.bottomLayout.setVisibility(selectModeVisibility);
            ViewBindingAdapter.setPaddingBottom(this.trashList, trashListPaddingBottom);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // Checked state and label are both derived from the same selectTotal value.
            CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, selectTotalChecked);
            TextViewBindingAdapter.setText(this.selectAllCheckBox, selectTotalValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.selectedCountText, selectedCountString);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.selectTotalText.setVisibility(emptyTextVisibility);
            this.trashList.setVisibility(trashListVisibility);
            // The possibly null list is passed to the adapter as is.
            ListBindingAdapter.setItems(this.trashList, trashItemsValue);
        }
    }
    
    @Override
    public final void onClick(int id, View callbackArg_0) {
        // Each case reads its target field at click time and does nothing if that field is null.
        switch (id) {
            case 1: {
                TrashActivity activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                CallListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Passes the clicked view and true to enter select mode; the TrashViewModel is
                    // used here through its CallListViewModel type.
                    viewModel.changeSelectMode(callbackArg_0, true);
                }
                break;
            }
            case 3: {
                CallListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleSelectAll();
                }
                break;
            }
            case 4: {
                TrashActivity activity = this.activity;
                if (activity != null) {
                    // The selection is read from the activity's own view model at click time, not
                    // from the binding's viewModel field.
                    Collection<?> selectedItems = activity.getViewModel().selectedItems.getValue();
                    // A null or empty selection shows a toast instead of a dialog.
                    if (selectedItems == null || selectedItems.isEmpty()) {
                        AppTextUtils.showToastLogged(activity.getString(R.string.selectToRestore));
                    } else {
                        ConfirmCancelDialog confirmCancelDialog = new ConfirmCancelDialog();
                        confirmCancelDialog.setTitle(activity.getString(R.string.restoreCallsTitle));
                        confirmCancelDialog.setContent(activity.getString(R.string.restoreCallsSubtitle));
                        confirmCancelDialog.setConfirmText(activity.getString(R.string.restore));
                        // RestoreTrashItems, built with the activity, is given to the dialog as
                        // its confirm action.
                        confirmCancelDialog.setOnConfirm(new RestoreTrashItems(activity));
                        FragmentManager activitySupportFragmentManager = activity.getSupportFragmentManager();
                        // The dialog is shown through the activity's support fragment manager.
                        confirmCancelDialog.show(activitySupportFragmentManager);
                    }
                }
                break;
            }
            case 5: {
                TrashActivity activity = this.activity;
                if (activity != null) {
                    Collection<?> selectedItems = activity.getViewModel().selectedItems.getValue();
                    if (selectedItems == null || selectedItems.isEmpty()) {
                        // Same flow as restore, with the delete texts and DeleteTrashItems as the
                        // confirm action.
                        AppTextUtils.showToastLogged(activity.getString(R.string.selectToDelete));
                    } else {
                        ConfirmCancelDialog confirmCancelDialog = new ConfirmCancelDialog();
                        confirmCancelDialog.setTitle(activity.getString(R.string.deleteCallsTitle));
                        confirmCancelDialog.setContent(activity.getString(R.string.deleteCallsSubTitle));
                        confirmCancelDialog.setConfirmText(activity.getString(R.string.permanentDeletion));
                        confirmCancelDialog.setOnConfirm(new DeleteTrashItems(activity));
                        FragmentManager activitySupportFragmentManager = activity.getSupportFragmentManager();
                        confirmCancelDialog.show(activitySupportFragmentManager);
                    }
                }
                break;
            }
        }
    }
}
