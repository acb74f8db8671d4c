/*
 * Binds a search screen, deriving what it shows from six LiveData values of RecentSearchViewModel.
 * A search field is two-way bound to searchKeyword, two RecyclerViews show the recentSearches and
 * contactResults lists, and the visibility of a clear button, a progress bar and two containers
 * follows the loading, focus, keyword, progress and result state. Each LiveData sits in an
 * observer slot from 0 to 5, and a change sets the matching dirty bit and schedules
 * executeBindings, which reads only what those bits touch. User input flows back through
 * searchTextWatcher, onFocusChanged and onClick into the view model or the activity.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity;
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchViewModel;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ClickListener;
import app.callback.FocusChangeListener;
import ui.adapter.ListBindingAdapter;
import app.textutil.EditTextActions;
import app.textutil.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecentSearchActivityBinding2 extends RecentSearchActivityBinding implements ClickListener.ClickHandler, FocusChangeListener.FocusHandler {

    /**
     * Dirty bits: 1 loading, 2 contactResults, 4 focusRequested, 8 recentSearches, 16
     * searchKeyword and 32 showProgress, matching observer slots 0 to 5, then 64 activity, 128
     * viewModel and 256 full rebind. The constructor's invalidateAll replaces the all-set start
     * value with 256.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public final ImageView clearButton;

    public final TextView cancelButton;

    public final LinearLayout historyContainer;

    public final ProgressBar loadingIndicator;

    public final LinearLayout emptyContainer;
    // Writes the edited search text back into the view model.
    public InverseBindingListener searchTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // If the view model or its searchKeyword is null, the edit is dropped. Otherwise the
            // stored text comes back into this binding as bit 16.
            String text = TextViewBindingAdapter.getTextString(RecentSearchActivityBinding2.this.searchEdit);
            RecentSearchViewModel recentSearchViewModel = RecentSearchActivityBinding2.this.viewModel;
            if (recentSearchViewModel != null) {
                MutableLiveData<String> keywordData = recentSearchViewModel.searchKeyword;
                if (keywordData != null) {
                    keywordData.setValue(text);
                }
            }
        }
    };

    public final OnClickListener clearClickListener;

    public final OnFocusChangeListener searchFocusListener;

    public final OnClickListener cancelClickListener;

    public final OnClickListener searchClickListener;



    public RecentSearchActivityBinding2(DataBindingComponent component, View view) {
        // The map holds nine views, with no included layouts and no id-only views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, null));
    }

    // The views are mapped once and handed to the real constructor.
    private RecentSearchActivityBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // A field count of 6 provides the six observer slots used by updateLiveDataRegistration
        // and onFieldChange.
        super(component, view, 6, (EditText) bindings[1], (RecyclerView) bindings[4], (RecyclerView) bindings[6]);
        this.searchEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton = (ImageView) bindings[2];
        this.clearButton.setTag(null);
        this.cancelButton = (TextView) bindings[3];
        this.cancelButton.setTag(null);
        this.historyContainer = (LinearLayout) bindings[5];
        this.historyContainer.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[7];
        this.loadingIndicator.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[8];
        this.emptyContainer.setTag(null);
        this.recentList.setTag(null);
        this.searchList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listener ids: 1 for focus, 2 for search, 3 for clear and 4 for cancel; onClick decodes 2
        // to 4.
        this.clearClickListener = new ClickListener(this, 3);
        this.searchFocusListener = new FocusChangeListener(this, 1);
        this.cancelClickListener = new ClickListener(this, 4);
        this.searchClickListener = new ClickListener(this, 2);
        // Sets bit 256 so the first pass wires the listeners and reads every LiveData.
        invalidateAll();
    }

    @Override
    public final void onFocusChanged(int sourceId, View view, boolean hasFocus) {
        // sourceId is not checked, so every focus change goes to focusRequested. postValue
        // delivers the value later on the main thread, and it comes back here as bit 4.
        RecentSearchActivity recentSearchActivity = this.activity;
        if (recentSearchActivity != null) {
            recentSearchActivity.getViewModel().focusRequested.postValue(hasFocus);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Id 2 runs the search, 3 clears the keyword and shows the keyboard on the search field,
        // and 4 finishes the activity. Each needs a non-null activity, and other ids are ignored.
        if (sourceId != 2) {
            if (sourceId != 3) {
                if (sourceId == 4) {
                    RecentSearchActivity recentSearchActivity = this.activity;
                    if (recentSearchActivity != null) {
                        recentSearchActivity.finish();
                    }
                }
            } else {
                RecentSearchActivity recentSearchActivity = this.activity;
                if (recentSearchActivity != null) {
                    // postValue is asynchronous, so the field empties only when the posted value
                    // arrives and flows back through bit 16.
                    recentSearchActivity.getViewModel().searchKeyword.postValue("");
                    EditText editText = ((RecentSearchActivityBinding) recentSearchActivity.getBinding()).searchEdit;
                    recentSearchActivity.showKeyboard(editText);
                }
            }
        } else {
            RecentSearchActivity recentSearchActivity = this.activity;
            if (recentSearchActivity != null) {
                recentSearchActivity.performSearch();
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copy and clear under the lock, so bits set while this pass runs trigger another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecentSearchViewModel recentSearchViewModel = this.viewModel;
        boolean notLoading;
        LiveData contactResultsData;
        LiveData focusData;
        Boolean focusValue;
        boolean notFocused;
        List recentSearches;
        String keyword;
        int clearVisibility;
        int progressVisibility;
        int recentListVisibility;
        List contactResults;
        // 447 covers every bit except 64. A new activity alone changes no view, because the
        // handlers read this.activity when they fire.
        if ((flags & 447) != 0) {
            // 391 combines 256, 128, 4, 2 and 1, which are all inputs of the empty-container logic
            // below. A missing loading value unboxes to false, so it counts as not loading.
            long loadingFlags = flags & 391;
            if (loadingFlags != 0) {
                LiveData loadingData;
                if (recentSearchViewModel != null) {
                    loadingData = recentSearchViewModel.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(0, loadingData);
                notLoading = !ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingFlags != 0) {
                    if (notLoading) {
                        // Bits above 256 live only in this local copy and are never written back
                        // to dirtyFlags. They record which side of a condition was taken, so later
                        // steps know whether dependent values must be read.
                        flags |= 4194304;
                    } else {
                        flags |= 2097152;
                    }
                }
            } else {
                notLoading = false;
            }
            // 386 is bits 256, 128 and 2: the contact list is read when it, the view model or
            // everything changes.
            if ((flags & 386) != 0) {
                if (recentSearchViewModel != null) {
                    contactResultsData = recentSearchViewModel.contactResults;
                } else {
                    contactResultsData = null;
                }
                updateLiveDataRegistration(1, contactResultsData);
                if (contactResultsData != null) {
                    contactResults = (List) contactResultsData.getValue();
                } else {
                    contactResults = null;
                }
            } else {
                contactResultsData = null;
                contactResults = null;
            }
            // 390 adds bit 4, because both containers below depend on focus as well as contacts.
            if ((flags & 390) != 0) {
                if (recentSearchViewModel != null) {
                    focusData = recentSearchViewModel.focusRequested;
                } else {
                    focusData = null;
                }
                updateLiveDataRegistration(2, focusData);
                if (focusData != null) {
                    focusValue = (Boolean) focusData.getValue();
                } else {
                    focusValue = null;
                }
                // safeUnbox turns null into false, so a missing focus value counts as unfocused.
                boolean focused = ViewDataBinding.safeUnbox(focusValue);
                if ((flags & 388) != 0) {
                    if (focused) {
                        flags |= 262144;
                    } else {
                        flags |= 131072;
                    }
                }
                notFocused = !focused;
                if ((flags & 390) != 0) {
                    if (notFocused) {
                        flags |= 1048576;
                    } else {
                        flags |= 524288;
                    }
                }
                // The recent list shows only while the field is focused. For example, focus true
                // gives 0 (visible) and focus false gives 8 (gone).
                if ((flags & 388) != 0 && !focused) {
                    recentListVisibility = 8;
                } else {
                    recentListVisibility = 0;
                }
            } else {
                focusData = null;
                focusValue = null;
                recentListVisibility = 0;
                notFocused = false;
            }
            // 392 is bits 256, 128 and 8, the inputs of the recent-searches list.
            if ((flags & 392) != 0) {
                LiveData recentSearchesData;
                if (recentSearchViewModel != null) {
                    recentSearchesData = recentSearchViewModel.recentSearches;
                } else {
                    recentSearchesData = null;
                }
                updateLiveDataRegistration(3, recentSearchesData);
                if (recentSearchesData != null) {
                    recentSearches = (List) recentSearchesData.getValue();
                } else {
                    recentSearches = null;
                }
            } else {
                recentSearches = null;
            }
            long keywordFlags = flags & 400;
            if (keywordFlags != 0) {
                LiveData keywordData;
                if (recentSearchViewModel != null) {
                    keywordData = recentSearchViewModel.searchKeyword;
                } else {
                    keywordData = null;
                }
                updateLiveDataRegistration(4, keywordData);
                if (keywordData != null) {
                    keyword = (String) keywordData.getValue();
                } else {
                    keyword = null;
                }
                boolean keywordEmpty;
                // A null keyword counts as non-empty, so the clear button stays visible. For
                // example, "" gives 8 and "abc" gives 0.
                if (keyword != null) {
                    keywordEmpty = keyword.isEmpty();
                } else {
                    keywordEmpty = false;
                }
                if (keywordFlags != 0) {
                    flags |= keywordEmpty ? 65536 : 32768;
                }
                if (keywordEmpty) {
                    clearVisibility = 8;
                } else {
                    clearVisibility = 0;
                }
            } else {
                keyword = null;
                clearVisibility = 0;
            }
            long progressFlags = flags & 416;
            if (progressFlags != 0) {
                LiveData progressData;
                if (recentSearchViewModel != null) {
                    progressData = recentSearchViewModel.showProgress;
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(5, progressData);
                // A null progress value unboxes to false, so the bar is gone unless showProgress
                // is true.
                boolean showProgress = ViewDataBinding.safeUnbox(progressData != null ? (Boolean) progressData.getValue() : null);
                if (progressFlags != 0) {
                    flags |= showProgress ? 1024 : 512;
                }
                progressVisibility = showProgress ? 0 : 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
            recentListVisibility = 0;
            contactResultsData = null;
            keyword = null;
            recentSearches = null;
            clearVisibility = 0;
            notLoading = false;
            focusData = null;
            contactResults = null;
            focusValue = null;
            notFocused = false;
        }
        // Runs when not loading. It reads focus again so the idle check below has a current value
        // even when only bit 1 triggered this pass, since 390 does not include bit 1.
        if ((flags & 4194304) != 0) {
            if (recentSearchViewModel != null) {
                focusData = recentSearchViewModel.focusRequested;
            }
            updateLiveDataRegistration(2, focusData);
            boolean focused = ViewDataBinding.safeUnbox(focusData != null ? (Boolean) focusData.getValue() : focusValue);
            if ((flags & 388) != 0) {
                flags |= focused ? 262144 : 131072;
            }
            notFocused = !focused;
            if ((flags & 390) != 0) {
                if (notFocused) {
                    flags |= 1048576;
                } else {
                    flags |= 524288;
                }
            }
        }
        long idleFlags = flags & 391;
        boolean idleUnfocused;
        if (idleFlags != 0) {
            // The idle and unfocused state needs both not loading and not focused.
            if (notLoading) {
                idleUnfocused = notFocused;
            } else {
                idleUnfocused = false;
            }
            if (idleFlags != 0) {
                flags |= idleUnfocused ? 16384 : 8192;
            }
        } else {
            idleUnfocused = false;
        }
        boolean contactsEmpty;
        boolean hasContacts;
        // 1064960 is 1048576 plus 16384, the not-focused and idle-unfocused branch bits, so the
        // contact list is read only when one of them was set. A null list counts as non-empty.
        if ((flags & 1064960) != 0) {
            if (recentSearchViewModel != null) {
                contactResultsData = recentSearchViewModel.contactResults;
            }
            updateLiveDataRegistration(1, contactResultsData);
            if (contactResultsData != null) {
                contactResults = (List) contactResultsData.getValue();
            }
            if (contactResults != null) {
                contactsEmpty = contactResults.isEmpty();
            } else {
                contactsEmpty = false;
            }
            if ((flags & 1048576) != 0) {
                hasContacts = !contactsEmpty;
            } else {
                hasContacts = false;
            }
        } else {
            contactsEmpty = false;
            hasContacts = false;
        }
        long emptyFlags = flags & 391;
        int emptyVisibility;
        if (emptyFlags != 0) {
            // The empty container shows only when idle, unfocused and contactResults is a non-null
            // empty list. For example, with loading false, focus false and an empty list it gets
            // 0, but with loading true it gets 8.
            if (!idleUnfocused) {
                contactsEmpty = false;
            }
            if (emptyFlags != 0) {
                flags |= contactsEmpty ? 4096 : 2048;
            }
            if (!contactsEmpty) {
                emptyVisibility = 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            emptyVisibility = 0;
        }
        long historyFlags = flags & 390;
        int historyVisibility;
        if (historyFlags != 0) {
            // historyContainer shows only when unfocused and contactResults is non-empty or null,
            // so focusing the field hides it.
            if (!notFocused) {
                hasContacts = false;
            }
            if (historyFlags != 0) {
                flags |= hasContacts ? 16777216 : 8388608;
            }
            historyVisibility = hasContacts ? 0 : 8;
        } else {
            historyVisibility = 0;
        }
        // One-time wiring on a full rebind. The text watcher makes the search field two-way by
        // sending edits to searchKeyword through searchTextWatcher, and the same search listener
        // is handed to EditTextActions.
        if ((flags & 256) != 0) {
            this.searchEdit.setOnFocusChangeListener(this.searchFocusListener);
            EditTextActions.setSearchAction(this.searchEdit, this.searchClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.searchTextWatcher);
            ViewExtensions.applyStatusBarPadding(this.rootLayout);
            this.clearButton.setOnClickListener(this.clearClickListener);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
        }
        if ((flags & 400) != 0) {
            // The keyword comes from searchKeyword, so text typed and written back by the watcher
            // returns here on the next bit 16 pass.
            TextViewBindingAdapter.setText(this.searchEdit, keyword);
            this.clearButton.setVisibility(clearVisibility);
        }
        if ((flags & 390) != 0) {
            this.historyContainer.setVisibility(historyVisibility);
        }
        if ((flags & 416) != 0) {
            this.loadingIndicator.setVisibility(progressVisibility);
        }
        if ((flags & 391) != 0) {
            this.emptyContainer.setVisibility(emptyVisibility);
        }
        if ((flags & 388) != 0) {
            this.recentList.setVisibility(recentListVisibility);
        }
        // Both lists are passed to ListBindingAdapter as read. They are null when the view model
        // or its LiveData is missing.
        if ((flags & 392) != 0) {
            ListBindingAdapter.setItems(this.recentList, recentSearches);
        }
        if ((flags & 386) != 0) {
            ListBindingAdapter.setItems(this.searchList, contactResults);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field is overwritten rather than combined, because 256 is in every mask that
            // executeBindings checks.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slots 0 to 5 map to bits 1, 2, 4, 8, 16 and 32. A fieldId other than 0, or an unknown
        // slot, returns false and schedules nothing.
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void setActivity(RecentSearchActivity recentSearchActivity) {
        this.activity = recentSearchActivity;
        synchronized (this) {
            // Bit 64 is in no mask used by executeBindings, so this rebind changes no view, and
            // the handlers pick up the new activity when they next run.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(RecentSearchViewModel recentSearchViewModel) {
        this.viewModel = recentSearchViewModel;
        synchronized (this) {
            // Bit 128 is in every data mask, so the next pass reads all six LiveData values from
            // the new view model and moves every observer registration to them.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
