/*
 * Binds a layout whose only dynamic part is a click listener on keywordView. The
 * RecentSearchViewModel is stored but never read while binding. A click goes through ClickListener
 * into onClick, which overwrites the saved keyword preference with an empty string and posts an
 * empty list to the view model's recentSearches.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.prefs.PrefKey;
import callback.ClickListener;
import kotlin.Unit;

public class RecentSearchBinding4 extends RecentSearchViewModelBinding implements ClickListener.ClickHandler {

    // bits of the bindings that still have to be applied
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final TextView keywordView;
    // listeners
    public final View.OnClickListener clickListener;


    public RecentSearchBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecentSearchBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.keywordView = (TextView) bindings[1];
        this.keywordView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RecentSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4, the only bit executeBindings acts on.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            default: {
                // viewModel
                RecentSearchViewModel viewModelJavaLangObjectNull = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                viewModelJavaLangObjectNull1 = (viewModelJavaLangObjectNull) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModelJavaLangObjectNull.prefs.putString(PrefKey.RECENT_SEARCH_KEYWORD, "");
                    viewModelJavaLangObjectNull.recentSearches.postValue(java.util.Collections.emptyList());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener. Other passes do nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.keywordView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setQuery(@Nullable String Query) {
    }

}
