/*
 * Concrete binding for the first home tab. It wires seventeen views from the layout, routes five
 * click listeners through one onClick switch, and maps LiveData from the tab 1 and tab 4 view
 * models onto view visibility, text, a checkbox and a pager. Setters and LiveData callbacks only
 * set bits in dirtyFlags and request a rebind. executeBindings then takes and clears the flags,
 * reads only the values whose bits are set, re-registers each LiveData in its slot, and writes
 * only the affected views. Bit 0x200 from invalidateAll lies in every mask, so it forces every
 * group to run.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab1.CallListViewModel;
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment;
import ai.prirolix.switch_android.ui.home.tab1.Tab1ViewModel;
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity;
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.Analytics;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.model2.NoticeType;
import app.model4.Alarm;
import app.textutil.ViewExtensions;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class HomeTab1Binding extends HomeTabsBinding implements ClickListener.ClickHandler {
    /**
     * Gives the two views that have no binding expressions fixed slots, so mapBindings puts the
     * tab layout at 15 and the banner list at 16.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x200
     * before the first rebind.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.rvNewbiBanner, 16);
    }

    public HomeTab1Binding(DataBindingComponent component, View root) {
        // 17 sizes the bindings array for indexes 0 through 16, all of which the private
        // constructor reads.
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, sViewsWithIds));
    }

    private HomeTab1Binding(DataBindingComponent component, View root, Object[] bindings) {
        // Six local field slots match the LiveData registrations 0 to 5 in executeBindings and the
        // six cases of onFieldChange.
        super(
                component,
                root,
                6,
                (ImageView) bindings[12],
                (RecyclerView) bindings[16],
                (TabLayout) bindings[15],
                (ViewPager2) bindings[9]
        );
        // homeImage and viewPager are not assigned in this class, only untagged; the other views
        // are assigned and untagged below.
        homeImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        cardView.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        progressBar.setTag(null);
        this.callLayout = (LinearLayout) bindings[11];
        callLayout.setTag(null);
        this.searchIcon = (ImageView) bindings[13];
        searchIcon.setTag(null);
        this.callIcon = (ImageView) bindings[14];
        callIcon.setTag(null);
        this.navLayout = (LinearLayout) bindings[2];
        navLayout.setTag(null);
        this.typeLabel = (TextView) bindings[3];
        typeLabel.setTag(null);
        this.titleText = (TextView) bindings[4];
        titleText.setTag(null);
        this.selectedLayout = (LinearLayout) bindings[5];
        selectedLayout.setTag(null);
        this.selectAllCheckBox = (CheckBox) bindings[6];
        selectAllCheckBox.setTag(null);
        this.selectedCountText = (TextView) bindings[7];
        selectedCountText.setTag(null);
        this.statusText = (TextView) bindings[8];
        statusText.setTag(null);
        viewPager.setTag(null);
        // Tagging the root with R.id.dataBinding lets the library find this binding from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Each ClickListener carries the id that onClick switches on: 1 nav layout, 2 select-all
        // box, 3 home image, 4 search icon, 5 call icon.
        onPlanClick = new ClickListener(this, 3);
        onSearchClick = new ClickListener(this, 4);
        onNavClick = new ClickListener(this, 1);
        onCallClick = new ClickListener(this, 5);
        onCheckClick = new ClickListener(this, 2);
        // Runs last, so the first bind sees every field and listener already assigned.
        invalidateAll();
    }

    public final RelativeLayout rootLayout;
    public final CardView cardView;
    public final ProgressBar progressBar;
    public final LinearLayout callLayout;
    public final ImageView searchIcon;
    public final ImageView callIcon;
    public final LinearLayout navLayout;
    public final TextView typeLabel;
    public final TextView titleText;
    public final LinearLayout selectedLayout;
    public final CheckBox selectAllCheckBox;
    public final TextView selectedCountText;
    public final TextView statusText;
    public final View.OnClickListener onPlanClick;
    public final View.OnClickListener onSearchClick;
    public final View.OnClickListener onNavClick;
    public final View.OnClickListener onCallClick;
    public final View.OnClickListener onCheckClick;

    // sourceId is the id given to each ClickListener in the constructor
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            // Nav layout opens the notice list using the fragment's context, or its activity when
            // the context is null; requireActivity throws if the fragment has no activity. Without
            // a handler nothing happens.
            case 1: {
                Fragment fragment = this.tab1Handler;
                boolean handlerAvailable = fragment != null;
                if (handlerAvailable) {
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    Context context = fragment.getContext();
                    if (context == null) {
                        context = fragment.requireActivity();
                    }
                    new ActivityNavigator(context, null).toNoticeList().start();
                }
                break;
            }
            // Select-all box flips the selection in the bound list view model; nothing happens
            // without one.
            case 2: {
                CallListViewModel callListViewModel = this.tab1ViewModel;
                boolean viewModelAvailable = callListViewModel != null;
                if (viewModelAvailable) {
                    callListViewModel.toggleSelectAll();
                }
                break;
            }
            // If the tab 4 view model reports premium or subscribed as exactly true, logs the
            // payment start and opens in-app billing; otherwise, including when both values are
            // null, opens the plan promotion screen.
            case 3: {
                RecentFragment fragmentHandler = this.tab1Handler;
                boolean handlerAvailable = fragmentHandler != null;
                if (handlerAvailable) {
                    RecentFragment fragment = fragmentHandler;
                    boolean isPremium = Intrinsics.areEqual(fragment.getTab4ViewModel().isPremium.getValue(), true);
                    if (isPremium || Intrinsics.areEqual(fragment.getTab4ViewModel().isSubscribed.getValue(), true)) {
                        Analytics.logEvent("Payment IAP Start", null);
                        Intrinsics.checkNotNullParameter(fragment, "fragment");
                        Context context = fragment.getContext();
                        if (context == null) {
                            context = fragment.requireActivity();
                        }
                        new ActivityNavigator(context, null).toInAppBilling("").start();
                    } else {
                        Intrinsics.checkNotNullParameter(fragment, "fragment");
                        Context context2 = fragment.getContext();
                        if (context2 == null) {
                            context2 = fragment.requireActivity();
                        }
                        new ActivityNavigator(context2, null).toPlanPromotion().start();
                    }
                }
                break;
            }
            // Search icon opens RecentSearchActivity through ActivityLauncher with both boolean
            // arguments false.
            case 4: {
                RecentFragment fragmentHandler = this.tab1Handler;
                boolean handlerAvailable = fragmentHandler != null;
                if (handlerAvailable) {
                    Objects.requireNonNull(fragmentHandler);
                    RecentFragment fragment = fragmentHandler;
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    Context context3 = fragment.getContext();
                    if (context3 == null) {
                        context3 = fragment.requireActivity();
                    }
                    ActivityLauncher.launch(new ActivityNavigator(context3, null), RecentSearchActivity.class, false, false, 6);
                }
                break;
            }
            // Call icon puts the list view model into select mode, passing the clicked view.
            case 5: {
                CallListViewModel callListViewModel = this.tab1ViewModel;
                boolean viewModelAvailable = callListViewModel != null;
                if (viewModelAvailable) {
                    callListViewModel.changeSelectMode(view, true);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Bits 0x1 to 0x20 are LiveData slots 0 to 5, 0x40 the handler, 0x80 the tab 1 model,
        // 0x100 the tab 4 model, 0x200 a full invalidation; bits from 0x400 up are set only inside
        // this method to record which branch was taken.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Tab1ViewModel viewModel = this.tab1ViewModel;
        Tab4ViewModel tab4Model = this.tab4ViewModel;
        int selectedVisibility;
        int callListVisibility;
        List list;
        int loadingVisibility;
        String selectedCount;
        String selectAllText;
        boolean selectAllChecked;
        String status;
        // 0x2bb is the union of the tab 1 masks (slots 0, 1, 3, 4, 5 plus 0x80 and 0x200), so a
        // change to only the handler, tab 4 model or alarm skips this block.
        if ((0x2bbL & dirty) != 0L) {
            long emptyDirty = dirty & 0x281L;
            if (emptyDirty != 0L) {
                LiveData empty = viewModel != null ? viewModel.selectMode : null;
                // Slot 0 matches case 0 of onFieldChange, so a new selectMode value sets bit
                // 0x1.
                updateLiveDataRegistration(0, empty);
                // safeUnbox turns a null value into false, so without a view model or value select
                // mode counts as off.
                boolean isEmpty = ViewDataBinding.safeUnbox(empty != null ? (Boolean) empty.getValue() : null);
                if (emptyDirty != 0L) {
                    // Of these recorded bits, only 0x1000 and 0x2000 are read again later in this
                    // method.
                    if (isEmpty) {
                        dirty = dirty | 0x800L | 0x20000L;
                    } else {
                        dirty = dirty | 0x400L | 0x10000L;
                    }
                }
                // Select mode shows the selection bar and hides the call layout: true gives 0
                // (VISIBLE) and 8 (GONE), false gives 8 and 0.
                selectedVisibility = isEmpty ? 0 : 8;
                callListVisibility = isEmpty ? 8 : 0;
            } else {
                selectedVisibility = 0;
                callListVisibility = 0;
            }
            // The call list is read directly rather than observed, so it is re-read only when the
            // tab 1 model is set or everything is invalidated.
            list = (dirty & 0x280L) != 0L && viewModel != null ? viewModel.callList : null;
            long loadingDirty = dirty & 0x282L;
            if (loadingDirty != 0L) {
                LiveData loading = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(1, loading);
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                if (loadingDirty != 0L) {
                    dirty |= isLoading ? 0x8000L : 0x4000L;
                }
                // The progress bar is visible only while loading is exactly true; null or false
                // hides it.
                loadingVisibility = isLoading ? 0 : 8;
            } else {
                loadingVisibility = 0;
            }
            if ((dirty & 0x288L) != 0L) {
                LiveData selectedItems = viewModel != null ? viewModel.selectedItems : null;
                updateLiveDataRegistration(3, selectedItems);
                List selected = selectedItems != null ? (List) selectedItems.getValue() : null;
                // The count comes before the resource text, e.g. three selected items give "3"
                // followed by the selectedN string; a null list counts as 0.
                selectedCount = (selected != null ? selected.size() : 0)
                        + selectedCountText.getResources().getString(R.string.selectedN);
            } else {
                selectedCount = null;
            }
            if ((dirty & 0x290L) != 0L) {
                LiveData selectAll = viewModel != null ? viewModel.selectAllText : null;
                updateLiveDataRegistration(4, selectAll);
                selectAllText = selectAll != null ? (String) selectAll.getValue() : null;
                // The box is checked whenever its label differs from the selectTotal string,
                // including when the label is null.
                selectAllChecked = !TextUtils.equals(selectAllText, selectAllCheckBox.getResources().getString(R.string.selectTotal));
            } else {
                selectAllText = null;
                selectAllChecked = false;
            }
            if ((dirty & 0x2a0L) != 0L) {
                LiveData statusData = viewModel != null ? viewModel.statusText : null;
                updateLiveDataRegistration(5, statusData);
                status = statusData != null ? (String) statusData.getValue() : null;
            } else {
                status = null;
            }
        } else {
            // These defaults are never written, because every view write that uses them is guarded
            // by a mask inside 0x2bb.
            status = null;
            selectAllChecked = false;
            selectedVisibility = 0;
            selectedCount = null;
            selectAllText = null;
            callListVisibility = 0;
            list = null;
            loadingVisibility = 0;
        }
        // 0x304 is the alarm slot 0x4, the tab 4 model bit 0x100 and 0x200.
        long noticeDirty = dirty & 0x304L;
        NoticeType type;
        boolean typeMissing;
        int cardVisibility;
        String title;
        if (noticeDirty != 0L) {
            LiveData alarmData = tab4Model != null ? tab4Model.alarm : null;
            updateLiveDataRegistration(2, alarmData);
            Alarm alarm = alarmData != null ? (Alarm) alarmData.getValue() : null;
            if (alarm != null) {
                type = alarm.getType();
                title = alarm.getTitle();
            } else {
                type = null;
                title = null;
            }
            // The notice card is shown only when an alarm value exists.
            boolean hasAlarm = alarm != null;
            if (noticeDirty != 0L) {
                dirty |= hasAlarm ? 0x80000L : 0x40000L;
            }
            typeMissing = type == null;
            cardVisibility = hasAlarm ? 0 : 8;
            // Repeats the outer test, so exactly one of 0x1000 (type present) and 0x2000 (type
            // missing) is set whenever this block runs.
            if ((dirty & 0x304L) != 0L) {
                if (typeMissing) {
                    dirty |= 0x2000L;
                } else {
                    dirty |= 0x1000L;
                }
            }
        } else {
            typeMissing = false;
            cardVisibility = 0;
            type = null;
            title = null;
        }
        // Example: an alarm with a null type sets 0x2000, so the label falls back to
        // NoticeType.NOTICE.label; with a type, 0x1000 selects that type's label. No alarm also
        // counts as a missing type, but the card is then hidden.
        String typeText = (dirty & 0x1000L) != 0L && type != null ? type.label : null;
        String label = (dirty & 0x2000L) != 0L ? NoticeType.NOTICE.label : null;
        long noticeChanged = dirty & 0x304L;
        if (noticeChanged != 0L) {
            if (!typeMissing) {
                label = typeText;
            }
        } else {
            label = null;
        }
        // 0x200 comes only from invalidateAll, so listeners, status-bar padding and the marquee
        // setup run once per full invalidation, not on each data change.
        if ((dirty & 0x200L) != 0L) {
            this.homeImage.setOnClickListener(this.onPlanClick);
            ViewExtensions.applyStatusBarPadding(this.rootLayout);
            this.searchIcon.setOnClickListener(this.onSearchClick);
            this.callIcon.setOnClickListener(this.onCallClick);
            this.navLayout.setOnClickListener(this.onNavClick);
            // Scrolling marquee title
            TextView marqueeView = this.titleText;
            Intrinsics.checkNotNullParameter(marqueeView, "<this>");
            marqueeView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            marqueeView.setMarqueeRepeatLimit(-1);
            marqueeView.setSingleLine(true);
            // A marquee only scrolls while its TextView is selected, and a repeat limit of -1
            // repeats it forever.
            marqueeView.setSelected(true);
            this.selectAllCheckBox.setOnClickListener(this.onCheckClick);
        }
        if (noticeChanged != 0L) {
            this.cardView.setVisibility(cardVisibility);
            TextViewBindingAdapter.setText(this.typeLabel, label);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirty & 0x282L) != 0L) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirty & 0x281L) != 0L) {
            this.callLayout.setVisibility(callListVisibility);
            this.selectedLayout.setVisibility(selectedVisibility);
        }
        if ((dirty & 0x290L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, selectAllChecked);
            TextViewBindingAdapter.setText(this.selectAllCheckBox, selectAllText);
        }
        if ((dirty & 0x288L) != 0L) {
            TextViewBindingAdapter.setText(this.selectedCountText, selectedCount);
        }
        if ((dirty & 0x2a0L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        // Guarded by the same 0x280 mask that read the list, so the pager gets the list read in
        // this pass, which is null without a view model.
        if ((dirty & 0x280L) != 0L) {
            BindingAdapters.setItems(this.viewPager, list);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    // fieldId 0 means the whole observed value changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, matching the registrations in executeBindings: 0 selectMode, 1
        // loading, 2 alarm, 3 selectedItems, 4 selectAllText, 5 statusText. Only fieldId 0 marks a
        // bit and returns true; any other fieldId or slot returns false.
        boolean result = false;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData observed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        result = true;
                    }
                }
                return result;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData observed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        result = true;
                    }
                }
                return result;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData observed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        result = true;
                    }
                }
                return result;
            }
            case 3: {
                androidx.lifecycle.MutableLiveData observed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        result = true;
                    }
                }
                return result;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData observed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                        result = true;
                    }
                }
                return result;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData observed = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                        result = true;
                    }
                }
                return result;
            }
        }
        return false;
    }

    /**
     * 0x100 lies only in the notice mask 0x304, so a new tab 4 model refreshes only the alarm
     * card.
     */
    @Override
    public void setTab4ViewModel(Tab4ViewModel tab4ViewModel) {
        this.tab4ViewModel = tab4ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * 0x40 lies in no mask in executeBindings, so the handler is only read on clicks and the
     * rebind requested here writes no view.
     */
    @Override
    public void setTab1Handler(RecentFragment tab1Handler) {
        this.tab1Handler = tab1Handler;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /**
     * 0x80 lies in every tab 1 mask, so a new model re-reads and re-registers all five of its
     * LiveData and re-reads the call list.
     */
    @Override
    public void setTab1ViewModel(Tab1ViewModel tab1ViewModel) {
        this.tab1ViewModel = tab1ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
