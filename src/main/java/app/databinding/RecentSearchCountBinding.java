/*
 * Shows a formatted result count from RecentSearchViewModel.resultCount in one TextView. Setting
 * the view model, or a change in the observed LiveData, sets a dirty bit and requests a rebind.
 * executeBindings then re-registers the LiveData in slot 0, formats the count into a string
 * resource and renders the result as HTML.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchViewModel;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class RecentSearchCountBinding extends RecentSearchBinding2 {

    /**
     * Dirty bits: 1 = resultCount changed, 2 = view model replaced, 4 = full rebind. Starting at
     * -1 means every bit is set until invalidateAll() overwrites it with 4.
     */
    public long dirtyFlags = -1L;

    public final TextView countText;

    public RecentSearchCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RecentSearchCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for the single resultCount LiveData slot.
        super(bindingComponent, root, 1);

        this.countText = (TextView) bindings[0];

        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        long flags;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecentSearchViewModel viewModel = this.viewModel;

        Spanned countHtml = null;
        // Mask 7 covers every bit, so any pending change rebuilds the text in full.
        if ((flags & 7L) != 0L) {

            LiveData resultCount = null;
            if (viewModel != null) {
                // read viewModel.resultCount
                resultCount = viewModel.resultCount;
            }
            // Re-registering on each pass moves the observer to the current view model's LiveData,
            // and a null LiveData removes it.
            this.updateLiveDataRegistration(0, resultCount);

            Integer count = null;
            if (resultCount != null) {
                // read viewModel.resultCount.getValue()
                count = (Integer) resultCount.getValue();
            }
            Resources resources = this.countText.getResources();
            // The count is a format argument of callHistoryCount, and Html.fromHtml parses the
            // result, so markup in that resource shows as styled text; with no view model the
            // argument is null.
            countHtml = Html.fromHtml(resources.getString(R.string.callHistoryCount, count));

        }

        if ((flags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, countHtml);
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
            // Assigning 4 rather than OR-ing is enough, since mask 7 includes it.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is the only registration; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return viewModel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean viewModel(androidx.lifecycle.MutableLiveData resultCount, int fieldId) {
        // Field id 0 means the LiveData value changed; it marks bit 1, and returning true lets the
        // framework rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;

    }

    @Override
    public void setViewModel(RecentSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        this.requestRebind();
    }

}
