/*
 * Binds a contact search screen: a search field linked both ways to the view model's query, back
 * and clear buttons, a title, a hint, an empty-state layout and a result list. Setters and four
 * observed LiveData fields (emptyMessage, results, query and isEmpty, in observer slots 0 to 3)
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and refreshes only the views whose masks they hit. The view model comes from the bound
 * variable, while the clear button reaches the query through the activity's view model.
 */
package app.databinding;

import ai.prirolix.switch_android.BR;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity;
import ai.prirolix.switch_android.ui.home.tab2.ContactSearchViewModel;
import ui.adapter.ListBindingAdapter;
import callback.ClickListener;
import app.textutil.ViewExtensions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContactSearchBinding4 extends ContactSearchBinding3 implements callback.ClickListener.ClickHandler {

    // Pushes the edited text back into viewModel.query
    public InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the field's text changes. If the view model or its query LiveData is null, the
        // new text is dropped. Otherwise setValue stores it, which notifies the query observer in
        // slot 2, sets bit 0x4 and re-runs the edit text and clear button bindings.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ContactSearchBinding4.this.searchEditText);
            ContactSearchViewModel viewModel = ContactSearchBinding4.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuery = null;
            boolean viewModelQueryJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelQuery = viewModel.query;

                viewModelQueryJavaLangObjectNull = (viewModelQuery) != (null);
                if (viewModelQueryJavaLangObjectNull) {

                    viewModelQuery.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 emptyMessage, 0x2 results, 0x4 query, 0x8 isEmpty, 0x10 activity,
     * 0x20 viewModel and 0x40 full refresh. The -1 start value is replaced by 0x40 when the
     * constructor calls invalidateAll. Higher bits exist only in executeBindings' local copy,
     * where they record which branch each derived value took.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView clearButton;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.TextView hintText;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public ContactSearchBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 8 tagged views into an array indexed 0 to 7, and the private
        // constructor casts them by position. Index 2 (search field) and index 5 (result list) go
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ContactSearchBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots are reserved for the observed LiveData values, matching cases 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (EditText) bindings[2]
            , (RecyclerView) bindings[5]
            );
        this.searchEditText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.clearButton = (ImageView) bindings[3];
        this.clearButton.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[6];
        this.emptyLayout.setTag(null);
        this.hintText = (TextView) bindings[7];
        this.hintText.setTag(null);
        this.resultList.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, after the layout tags on
        // each bound view have been cleared.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Each handler carries this binding and an id: onClick maps id 1 to the back button and id
        // 2 to the clear button. The handlers are attached to the buttons only in executeBindings
        // on a full refresh, which the invalidateAll call below schedules.
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, so a full refresh replaces any pending bits. This is
            // enough because 0x40 is part of every mask that decides which views to refresh.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter, observer callback or invalidateAll until executeBindings
            // zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setActivity(ContactSearchActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0x10 appears in no mask in executeBindings, so a new activity changes no view;
            // the activity is read only when the back button is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(ContactSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-refresh mask, so a new view model re-reads all four
            // LiveData fields and re-registers the observers on the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData notification by the observer slot given to updateLiveDataRegistration
        // in executeBindings: 0 emptyMessage, 1 results, 2 query, 3 isEmpty. Returning true asks
        // the base class to rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyMessage((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelResults((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelQuery((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyMessage(androidx.lifecycle.MutableLiveData<?> ViewModelEmptyMessage, int fieldId) {
        // Only a notification for BR._all marks the bit. Any other field id returns false and
        // requests no rebind; the three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResults(androidx.lifecycle.MutableLiveData<?> ViewModelResults, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuery(androidx.lifecycle.MutableLiveData<?> ViewModelQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData<?> ViewModelIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the pending bits and clears them under the lock. A change that arrives
        // mid-pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once per pass. A null view model yields null LiveData, which
        // drops that observer slot's registration and leaves the derived values at their defaults.
        ContactSearchViewModel viewModel = this.viewModel;
        java.lang.String viewModelEmptyMessageGetValue;
        LiveData viewModelResults;
        java.lang.String viewModelQueryGetValue;
        boolean viewModelQueryNotEmpty;
        LiveData viewModelIsEmpty;
        java.lang.Boolean viewModelIsEmptyGetValue;
        int clearButtonVisibility;
        int emptyLayoutVisibility;
        List viewModelResultsGetValue;

        // 0x6f covers every incoming bit except 0x10 (activity), which no view depends on.
        if ((dirtyFlags & 0x6fL) != 0) {

            // emptyMessage feeds only the title text, so it is re-read only on its own change, a
            // view model change or a full refresh (0x61).
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModelEmptyMessage = null;
                if (viewModel != null) {
                    viewModelEmptyMessage = viewModel.emptyMessage;
                }
                // Registration is redone on every re-read so the observer follows whichever
                // LiveData the current view model holds.
                updateLiveDataRegistration(0, viewModelEmptyMessage);

                viewModelEmptyMessageGetValue = null;
                if (viewModelEmptyMessage != null) {
                    viewModelEmptyMessageGetValue = (java.lang.String) viewModelEmptyMessage.getValue();
                }
            } else {
                viewModelEmptyMessageGetValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                viewModelResults = null;
                if (viewModel != null) {
                    viewModelResults = viewModel.results;
                }
                updateLiveDataRegistration(1, viewModelResults);

                viewModelResultsGetValue = null;
                if (viewModelResults != null) {
                    viewModelResultsGetValue = (List) viewModelResults.getValue();
                }
            } else {
                viewModelResults = null;
                viewModelResultsGetValue = null;
            }
            // The query block also runs on results (0x2) and isEmpty (0x8) changes, because title,
            // list and hint visibility combine all three values.
            if ((dirtyFlags & 0x6eL) != 0) {
                LiveData viewModelQuery = null;
                if (viewModel != null) {
                    viewModelQuery = viewModel.query;
                }
                updateLiveDataRegistration(2, viewModelQuery);

                viewModelQueryGetValue = null;
                if (viewModelQuery != null) {
                    viewModelQueryGetValue = (java.lang.String) viewModelQuery.getValue();
                }

                // A null query counts as length 0 and is treated like an empty search.
                int viewModelQueryLength = 0;
                if (viewModelQueryGetValue != null) {
                    viewModelQueryLength = viewModelQueryGetValue.length();
                }
                // Clear button visibility depends only on query, view model or full refresh
                // (0x64). Example: query "ab" gives length 2, so the button is VISIBLE; "" or null
                // gives GONE.
                long clearButtonFlags = dirtyFlags & 0x64L;
                if (clearButtonFlags != 0) {
                    boolean viewModelQueryEmpty = viewModelQueryLength == 0;
                    if (clearButtonFlags != 0) {
                        if (viewModelQueryEmpty) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    clearButtonVisibility = viewModelQueryEmpty ? View.GONE : View.VISIBLE;
                } else {
                    clearButtonVisibility = 0;
                }

                // Bits 0x4000 and 0x10000 mark a non-empty query and gate the result count read
                // below. An empty query sets 0x2000 and 0x8000 instead, so the results are never
                // counted.
                viewModelQueryNotEmpty = viewModelQueryLength > 0;
                if ((dirtyFlags & 0x6eL) != 0) {
                    if (viewModelQueryNotEmpty) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                viewModelQueryGetValue = null;
                viewModelQueryNotEmpty = false;
                clearButtonVisibility = 0;
            }
            // emptyLayout shows only when isEmpty holds true. A null LiveData or a null value
            // unboxes to false, which gives GONE.
            long emptyLayoutFlags = dirtyFlags & 0x68L;
            if (emptyLayoutFlags != 0) {
                viewModelIsEmpty = null;
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.isEmpty;
                }
                updateLiveDataRegistration(3, viewModelIsEmpty);

                viewModelIsEmptyGetValue = null;
                if (viewModelIsEmpty != null) {
                    viewModelIsEmptyGetValue = (java.lang.Boolean) viewModelIsEmpty.getValue();
                }

                boolean viewModelIsEmptyUnboxed = safeUnbox(viewModelIsEmptyGetValue);
                if (emptyLayoutFlags != 0) {
                    if (viewModelIsEmptyUnboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                emptyLayoutVisibility = viewModelIsEmptyUnboxed ? View.VISIBLE : View.GONE;
            } else {
                viewModelIsEmpty = null;
                viewModelIsEmptyGetValue = null;
                emptyLayoutVisibility = 0;
            }
        } else {
            viewModelEmptyMessageGetValue = null;
            viewModelResults = null;
            viewModelQueryGetValue = null;
            viewModelQueryNotEmpty = false;
            viewModelResultsGetValue = null;
            clearButtonVisibility = 0;
            viewModelIsEmpty = null;
            viewModelIsEmptyGetValue = null;
            emptyLayoutVisibility = 0;
        }

        boolean noResults;
        boolean hasResults;
        // The result count is read only for a non-empty query, and a null list counts as 0 items.
        // noResults means a non-empty query with zero items; hasResults means a non-empty query
        // with at least one item.
        if ((dirtyFlags & 0x14000L) != 0) {
            if (viewModel != null) {
                viewModelResults = viewModel.results;
            }
            updateLiveDataRegistration(1, viewModelResults);

            if (viewModelResults != null) {
                viewModelResultsGetValue = (List) viewModelResults.getValue();
            }

            int viewModelResultsGetValueSize = 0;
            if (viewModelResultsGetValue != null) {
                viewModelResultsGetValueSize = viewModelResultsGetValue.size();
            }
            noResults = (dirtyFlags & 0x4000L) != 0 && viewModelResultsGetValueSize == 0;
            hasResults = (dirtyFlags & 0x10000L) != 0 && viewModelResultsGetValueSize > 0;
        } else {
            hasResults = false;
            noResults = false;
        }

        int hintTextVisibility;
        // Both flags are forced false for an empty query. The hint is then VISIBLE only when
        // noResults holds. Example: query "ab" with an empty list gives VISIBLE, while "ab" with 3
        // items, or an empty query, gives GONE.
        if ((dirtyFlags & 0x6eL) != 0) {
            if (!viewModelQueryNotEmpty) {
                noResults = false;
            }
            if (!viewModelQueryNotEmpty) {
                hasResults = false;
            }
            if ((dirtyFlags & 0x66L) != 0) {
                dirtyFlags |= noResults ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6eL) != 0) {
                dirtyFlags |= noResults ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x6eL) != 0) {
                dirtyFlags |= hasResults ? 0x100000L : 0x80000L;
            }
            hintTextVisibility = (dirtyFlags & 0x66L) != 0 && !noResults ? View.GONE : View.VISIBLE;
        } else {
            hasResults = false;
            hintTextVisibility = 0;
            noResults = false;
        }

        boolean viewModelIsNotEmpty;
        // isEmpty is read again only when noResults or hasResults is true (bits 0x1000000 and
        // 0x100000). The LiveData's current value is preferred, falling back to the value read
        // earlier. A null value counts as not empty, so viewModelIsNotEmpty becomes true.
        if ((dirtyFlags & 0x1100000L) != 0) {
            if (viewModel != null) {
                viewModelIsEmpty = viewModel.isEmpty;
            }
            updateLiveDataRegistration(3, viewModelIsEmpty);

            boolean viewModelIsEmptyUnboxed = safeUnbox(viewModelIsEmpty != null ? (java.lang.Boolean) viewModelIsEmpty.getValue() : viewModelIsEmptyGetValue);
            if ((dirtyFlags & 0x68L) != 0) {
                dirtyFlags |= !viewModelIsEmptyUnboxed ? 0x80L : 0x100L;
            }
            viewModelIsNotEmpty = !viewModelIsEmptyUnboxed;
        } else {
            viewModelIsNotEmpty = false;
        }

        long visibilityFlags = dirtyFlags & 0x6eL;
        int titleTextVisibility;
        int resultListVisibility;
        if (visibilityFlags != 0) {
            // With isEmpty false: query "ab" with 3 items shows both title and list; "ab" with 0
            // items hides both; an empty query hides the title and shows the list. With isEmpty
            // true, the title stays hidden and the list visible whatever the results are.
            boolean showTitle = hasResults && viewModelIsNotEmpty;
            boolean hideResultList = noResults && viewModelIsNotEmpty;
            if (visibilityFlags != 0) {
                dirtyFlags |= showTitle ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x6eL) != 0) {
                dirtyFlags |= hideResultList ? 0x1000L : 0x800L;
            }
            titleTextVisibility = showTitle ? View.VISIBLE : View.GONE;
            resultListVisibility = hideResultList ? View.GONE : View.VISIBLE;
        } else {
            resultListVisibility = 0;
            titleTextVisibility = 0;
        }

        // The field text and the clear button's visibility are written together because both come
        // from the same query read.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, viewModelQueryGetValue);
            this.clearButton.setVisibility(clearButtonVisibility);
        }
        // Runs only on a full refresh. It attaches the watcher that sends typed text through
        // searchEditTextandroidTextAttrChanged, calls ViewExtensions.applyStatusBarPadding on the
        // container, and wires the back and clear buttons.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
            ViewExtensions.applyStatusBarPadding(this.container);
            this.backButton.setOnClickListener(mCallback1);
            this.clearButton.setOnClickListener(mCallback2);
        }
        // The title shows the view model's emptyMessage text, while its visibility comes from the
        // showTitle rule above.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelEmptyMessageGetValue);
        }
        if ((dirtyFlags & 0x6eL) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
            this.resultList.setVisibility(resultListVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            this.hintText.setVisibility(hintTextVisibility);
        }
        // Hands the current list, possibly null, to ListBindingAdapter.setItems whenever results,
        // the view model or everything changed.
        if ((dirtyFlags & 0x62L) != 0) {
            ListBindingAdapter.setItems(this.resultList, viewModelResultsGetValue);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // With no bound activity, either click does nothing.
        switch(callbackId) {
            case 1: {
                ContactSearchActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.finish();
                }
                break;
            }
            case 2: {
                ContactSearchActivity activity = this.activity;
                androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelQuery = null;
                boolean activityJavaLangObjectNull = false;
                ContactSearchViewModel activityViewModel = null;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // The clear button goes through the activity's view model rather than
                    // this.viewModel and passes an empty string. A zero-length query hides the clear
                    // button and clears both result flags on the next pass.
                    activityViewModel = activity.getViewModel();

                    activityViewModelQuery = activityViewModel.query;

                    // postValue delivers the empty string on the main thread later, so the field
                    // and the visibility changes arrive in a later rebind rather than during this
                    // click.
                    activityViewModelQuery.postValue("");
                }
                break;
            }
        }
    }
}
