/*
 * Binds a search bar above a RecyclerView to an AreaCodeFragment's searchState LiveData in both
 * directions. Typing writes the text into searchState, and each searchState change is written back
 * into the EditText and decides whether the clear button shows. Clicking the field logs an
 * analytics event. The clear button posts an empty string to searchState, which comes back through
 * onFieldChange to empty the field and hide the button. Setters and the LiveData callback only set
 * dirty bits, and executeBindings applies them.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import callback.ClickListener;
import app.textutil.ViewExtensions;
import app.ui.number.AreaCodeFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchBarBinding extends RecyclerItemBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;

    // views
    public final EditText searchEditText;
    public final ImageView clearButton;

    // bindings
    public final View.OnClickListener clearClickListener;
    public final View.OnClickListener searchClickListener;
    /**
     * Runs after each edit: it reads the field's text through the adapter and sets it on
     * searchState, and does nothing without an item or LiveData. The write comes back as bit 1,
     * and setText then leaves the EditText alone because its text already matches.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(searchEditText);
            AreaCodeFragment model = item;

            if ( (model != null) ? true : false ) {
                MutableLiveData<String> lies = model.searchState;

                if ( (lies == null) ? false : true ) {
                    lies.setValue(text);
                }
            }
        }
    };

    // dirty flags
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3, the RecyclerView, is found by id rather than by a binding tag and is passed to
        // the base class.
        sViewsWithIds.put(R.id.rv, 3);
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, matching slot 0 used in executeBindings() and checked in onFieldChange().
        super(bindingComponent, root, 1, (RecyclerView) bindings[3]);

        // views
        ((LinearLayout) bindings[0]).setTag(null);
        this.searchEditText = (EditText) bindings[1];
        this.searchEditText.setTag(null);
        this.clearButton = (ImageView) bindings[2];
        this.clearButton.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // bindings
        this.clearClickListener = new ClickListener(this, 2);
        // Id 2 is the clear button and id 1 the search field.
        this.searchClickListener = new ClickListener(this, 1);

        // invalidate the view
        invalidateAll();
    }

    /**
     * Case 1 only logs, and only when an item is set; it does not touch the search text.
     */
    @Override
    public final void onClick(int id, View view) {
        switch (id) {
            case 1:
                AreaCodeFragment model = this.item;
                if ((model != null) ? true : false) {
                    Analytics.INSTANCE.logEvent("Phone Number Search", null);
                    return;
                }
                return;
            case 2:
                AreaCodeFragment model2 = this.item;
                if ((model2 != null) ? true : false) {
                    // postValue delivers on the main thread later, so the field is cleared and the
                    // button hidden after this click returns, through the observer in slot 0.
                    model2.searchState.postValue("");
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AreaCodeFragment model = this.item;
        String searchState = null;
        // Bit 1 is a searchState change, bit 2 a new item and bit 4 the reset from invalidateAll(). Any of
        // them rebinds the text and the clear button.
        long binding = dirtyFlags & 7;
        int visibility = 0;
        if (binding != 0) {
            LiveData<String> lies = model != null ? model.searchState : null;
            // Registering on each pass moves observation to the current item's searchState, or
            // drops it when the item is null.
            updateLiveDataRegistration(0, lies);
            String actual = lies != null ? (String) lies.getValue() : null;
            boolean searchStateEmpty = false;
            // Only a non-null empty value counts as empty. For example, "" gives GONE, while
            // "abc", a null value or no item gives VISIBLE.
            if (actual != null) {
                searchStateEmpty = actual.isEmpty();
            }
            if (binding != 0) {
                if (searchStateEmpty) {
                    dirtyFlags |= (1 << 4);
                } else {
                    dirtyFlags |= (1 << 3);
                }
            }
            visibility = (searchStateEmpty) ? View.GONE : View.VISIBLE;
            searchState = actual;
        }

        // Setup done only on a reset: the click listeners, the stroke colour and the text watcher.
        if ((4 & dirtyFlags) != 0) {
            this.searchEditText.setOnClickListener(this.searchClickListener);
            ViewExtensions.setStrokeColor(this.searchEditText, getColorFromResource(this.searchEditText, R.color.grayscale_sg_1_500));
            // No before, on or after text callbacks are given, only the inverse listener that
            // feeds searchState.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, this.textWatcher);
            this.clearButton.setOnClickListener(this.clearClickListener);
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, searchState);
            this.clearButton.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone. The mask 7 includes it, so executeBindings() rebinds everything.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    /**
     * Only slot 0 with field id 0, a searchState change, sets bit 1 and returns true to request a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            MutableLiveData<?> searchStateData = (MutableLiveData<?>) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 2 makes the next pass observe the new item's searchState and copy its value into the
     * field.
     */
    @Override
    public void setItem(AreaCodeFragment item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
}
