/*
 * Concrete data binding for a contacts screen: it maps the inflated views, routes eight click
 * targets into one callback switch, and pushes six LiveData values from a Tab2ViewModel into view
 * visibility, text, the banner image and two lists. Setters and LiveData change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits in
 * one locked step and updates just the views whose masks match. Clicks read the current handler
 * fragment and view model at click time. The constructor ends with invalidateAll so the first pass
 * sees the full-rebind bit, the only bit that attaches the click listeners.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity;
import ai.prirolix.switch_android.ui.home.tab2.Tab2ViewModel;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.Analytics;
import callback.ClickListener;
import app.contacts.BottomContactSettingFragment;
import app.contacts.ContactsFragment;
import app.contacts.DeleteContactAction;
import app.contacts.OpenGroupManageAction;
import app.contacts.OpenSearchAction;
import app.contacts.RecordOffAction;
import app.contacts.SyncContactsAction;
import data.IntegrationType;
import app.model2.PromoBanner;
import app.events.TwoButtonDialog;
import app.model3.ContactGroup;
import ui.adapter.ListBindingAdapter;
import app.textutil.AppTextUtils;
import ui.GroupActionsKt;

import java.util.List;
import java.util.Objects;
import com.segment.analytics.Properties;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class Tab2Binding extends Tab2FragmentBinding implements ClickListener.ClickHandler {

    /**
     * Extra view-id-to-slot entries for mapBindings, filled once by the static block below before
     * any constructor runs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bitmask of pending work, with bit meanings listed at the end of the class. It starts at -1,
     * but the constructor's invalidateAll overwrites it with 0x100. Every read and write in this
     * class happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView contentScroll;
    /**
     * Click listeners built once in the constructor; each carries the callbackId that onClick
     * switches on, and they are attached to views only when a full rebind runs.
     */
    @Nullable
    public final View.OnClickListener bannerImageClick;
    @Nullable
    public final View.OnClickListener searchButtonClick;
    @Nullable
    public final View.OnClickListener groupNameTextClick;
    @Nullable
    public final View.OnClickListener addContactButtonClick;
    @Nullable
    public final View.OnClickListener emptySearchTextClick;
    @Nullable
    public final View.OnClickListener syncButtonClick;
    @Nullable
    public final View.OnClickListener actionTextClick;
    @Nullable
    public final View.OnClickListener moreButtonClick;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final TextView emptySearchText;
    @NonNull
    public final NestedScrollView defaultScroll;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView addContactButton;
    @NonNull
    public final ImageView syncButton;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final TextView groupNameText;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // The view with id fragmentQuickIndicator lands in slot 14 of the mapped array, which the
        // private constructor hands to the superclass as a FrameLayout.
        sViewsWithIds.put(R.id.fragmentQuickIndicator, 14);
    }

    public Tab2Binding(@NonNull DataBindingComponent bindingComponent,
                       @NonNull View root) {
        // mapBindings fills a 15-slot array, indexes 0 to 14, from the root's view tree plus
        // sViewsWithIds. The private constructor then casts each slot to a fixed view type, so a
        // layout that puts a different view at a slot fails with ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private Tab2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, ids 0 to 5, matching the ids passed to
        // updateLiveDataRegistration and the cases in onFieldChange. Slots 14, 9, 5 and 8 go to
        // the superclass constructor.
        super(bindingComponent, root, 6
                , (FrameLayout) bindings[14]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[8]
        );
        // Each mapped view's tag is cleared right after its reference is stored; the three views
        // held by the superclass are cleared the same way below.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchButton = (ImageView) bindings[1];
        this.searchButton.setTag(null);
        this.contentScroll = (NestedScrollView) bindings[10];
        this.contentScroll.setTag(null);
        this.emptySearchText = (TextView) bindings[11];
        this.emptySearchText.setTag(null);
        this.defaultScroll = (NestedScrollView) bindings[12];
        this.defaultScroll.setTag(null);
        this.actionText = (TextView) bindings[13];
        this.actionText.setTag(null);
        this.addContactButton = (ImageView) bindings[2];
        this.addContactButton.setTag(null);
        this.syncButton = (ImageView) bindings[3];
        this.syncButton.setTag(null);
        this.moreButton = (ImageView) bindings[4];
        this.moreButton.setTag(null);
        this.bannerImage = (ImageView) bindings[6];
        this.bannerImage.setTag(null);
        this.groupNameText = (TextView) bindings[7];
        this.groupNameText.setTag(null);
        this.tabList.setTag(null);
        this.historyList.setTag(null);
        this.refreshLayout.setTag(null);
        // Tags the root with this binding under R.id.dataBinding, the key the data binding library
        // reads to find a view's binding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.bannerImageClick = new ClickListener(this, 5);
        this.searchButtonClick = new ClickListener(this, 1);
        this.groupNameTextClick = new ClickListener(this, 6);
        this.addContactButtonClick = new ClickListener(this, 2);
        this.emptySearchTextClick = new ClickListener(this, 7);
        this.syncButtonClick = new ClickListener(this, 3);
        this.actionTextClick = new ClickListener(this, 8);
        this.moreButtonClick = new ClickListener(this, 4);
        // Sets only the full-rebind bit and schedules the first executeBindings, which then reads
        // every LiveData and attaches the listeners.
        invalidateAll();
    }

    /**
     * Dispatches a click by callbackId. Each case reads this.handler, and cases 6 and 7 also read
     * this.viewModel, at click time, doing nothing while these are null; an unknown id is ignored.
     */
    @Override
    public final void onClick(int callbackId, @Nullable View callbackArg_0) {
        switch (callbackId) {
            case 5: {
                final ContactsFragment handler = this.handler;
                if (handler != null) {
                    // Objects.equals against FALSE means only an explicit false opens the zoom
                    // integration; true and a null value both fall through to the inbound path
                    // below. Each path logs the same analytics event with a different bannerName
                    // before navigating.
                    if (Objects.equals(handler.getViewModel().isInboundBanner.getValue(), Boolean.FALSE)) {
                        Analytics analytics = Analytics.INSTANCE;
                        Properties properties = new Properties();
                        properties.put("bannerName", "zoom");
                        analytics.track("Keypad Tapped Banner", properties);
                        Context context = handler.getContext();
                        // getContext returns null once the fragment is detached; requireActivity
                        // then supplies the context, but it throws IllegalStateException if there
                        // is no activity either.
                        Context navigatorContext = context == null ? handler.requireActivity() : context;
                        new ActivityNavigator(navigatorContext, null).integration(IntegrationType.zoom).start();
                        // This break skips the inbound path; without it both navigations would run
                        // for a single tap.
                        break;
                    }
                    Analytics analytics = Analytics.INSTANCE;
                    Properties properties = new Properties();
                    properties.put("bannerName", "inbound");
                    analytics.track("Keypad Tapped Banner", properties);
                    Context context = handler.getContext();
                    Context navigatorContext = context == null ? handler.requireActivity() : context;
                    new ActivityNavigator(navigatorContext, null).inbound().start();
                }
                break;
            }
            case 3: {
                final ContactsFragment handler = this.handler;
                if (handler != null) {
                    // Sync asks for confirmation first: the SyncContactsAction, wrapped in
                    // ConfirmThenNotify, is handed to the dialog as its confirm callback. Showing
                    // the dialog on the child fragment manager ties it to this fragment.
                    TwoButtonDialog dialog = new TwoButtonDialog();
                    String title = handler.getString(R.string.Contacts28);
                    dialog.setTitle(title);
                    String message = handler.getString(R.string.Contacts29);
                    dialog.setMessage(message);
                    dialog.setOnConfirm(new app.contacts.ConfirmThenNotify(new SyncContactsAction(handler)));
                    FragmentManager childFragmentManager = handler.getChildFragmentManager();
                    dialog.show(childFragmentManager);
                }
                break;
            }
            case 7: {
                // Opens the view model's current group. The LiveData value is cast and passed as
                // is, so an unset group reaches openGroup as null; this case also needs a non-null
                // viewModel.
                final Tab2ViewModel viewModel = this.viewModel;
                final ContactsFragment handler = this.handler;
                if (handler != null && viewModel != null) {
                    final LiveData viewModelGroup = viewModel.group;
                    if (viewModelGroup != null) {
                        handler.openGroup((ContactGroup) viewModelGroup.getValue());
                    }
                }
                break;
            }
            case 1: {
                final ContactsFragment handler = this.handler;
                if (handler != null) {
                    Context context = handler.getContext();
                    Context navigatorContext = context == null ? handler.requireActivity() : context;
                    // Opens ContactSearchActivity through a navigator built on the fragment's
                    // context, with the same context fallback as the banner case.
                    NavigatorExtensions.startActivity(new ActivityNavigator(navigatorContext, null), ContactSearchActivity.class, false, false, 6);
                }
                break;
            }
            case 6: {
                // Tapping the group name opens the same group as the empty-search text in case 7.
                final Tab2ViewModel viewModel = this.viewModel;
                final ContactsFragment handler = this.handler;
                if (handler != null && viewModel != null) {
                    final LiveData viewModelGroup = viewModel.group;
                    if (viewModelGroup != null) {
                        handler.openGroup((ContactGroup) viewModelGroup.getValue());
                    }
                }
                break;
            }
            case 4: {
                final ContactsFragment handler = this.handler;
                if (handler != null) {
                    // Builds a fresh bottom sheet on each tap and assigns four actions, each
                    // wrapping the handler fragment, before showing it on the child fragment
                    // manager.
                    BottomContactSettingFragment sheet = new BottomContactSettingFragment();
                    sheet.onFourthAction = new DeleteContactAction(handler);
                    sheet.onSecondAction = new OpenGroupManageAction(handler);
                    sheet.onFirstAction = new OpenSearchAction(handler);
                    sheet.onThirdAction = new RecordOffAction(handler);
                    FragmentManager childFragmentManager = handler.getChildFragmentManager();
                    sheet.show(childFragmentManager);
                }
                break;
            }
            case 2: {
                final ContactsFragment handler = this.handler;
                if (handler != null) {
                    Context context = handler.getContext();
                    Context navigatorContext = context == null ? handler.requireActivity() : context;
                    ActivityNavigator.openContactEdit(new ActivityNavigator(navigatorContext, null), null, false, false, 7).start();
                }
                break;
            }
            case 8: {
                final ContactsFragment handler = this.handler;
                if (handler != null) {
                    // The action text defers entirely to the fragment's onActionClick.
                    handler.onActionClick();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Snapshots mDirtyFlags and zeroes it under the lock, so a change arriving mid-pass sets bits
     * for the next pass instead of being lost. The bits above 0x100 that this method ORs into its
     * local copy only steer later branches in the same pass; they never reach mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Tab2ViewModel viewModel = this.viewModel;
        int groupNameVisibility = 0;
        LiveData viewModelSearchResults;
        PromoBanner promoBanner;
        boolean showBanner;
        int bannerVisibility;
        List historyItems;
        String groupName;
        boolean isSearching;
        int defaultScrollVisibility;
        List searchResults;
        // 0x1bf covers the six LiveData bits, the viewModel bit and the full-rebind bit. When none
        // of them is set, every local falls back to its default in the else branch.
        if ((0x1bfL & dirtyFlags) != 0L) {
            // Each block reads one LiveData only when its own bit, the viewModel bit or the
            // full-rebind bit is set; 0x181 is the mask for searchResults.
            // updateLiveDataRegistration points local field 0's observer at the current LiveData,
            // or drops it when that is null, so a replaced view model is observed from then on.
            if ((dirtyFlags & 0x181L) != 0L) {
                if (viewModel != null) {
                    viewModelSearchResults = viewModel.searchResults;
                } else {
                    viewModelSearchResults = null;
                }
                updateLiveDataRegistration(0, viewModelSearchResults);
                if (viewModelSearchResults != null) {
                    searchResults = (List) viewModelSearchResults.getValue();
                } else {
                    searchResults = null;
                }
            } else {
                viewModelSearchResults = null;
                searchResults = null;
            }
            long inboundFlags = dirtyFlags & 0x182L;
            if (inboundFlags != 0L) {
                LiveData viewModelIsInboundBanner;
                if (viewModel != null) {
                    viewModelIsInboundBanner = viewModel.isInboundBanner;
                } else {
                    viewModelIsInboundBanner = null;
                }
                updateLiveDataRegistration(1, viewModelIsInboundBanner);
                // safeUnbox turns a missing or null value into false, so an unset isInboundBanner
                // shows the zoom banner.
                boolean isInboundBanner = safeUnbox(viewModelIsInboundBanner != null ? (Boolean) viewModelIsInboundBanner.getValue() : null);
                if (inboundFlags != 0L) {
                    dirtyFlags |= isInboundBanner ? 4096L : 2048L;
                }
                promoBanner = isInboundBanner ? PromoBanner.inbound : PromoBanner.zoom;
            } else {
                promoBanner = null;
            }
            long showBannerFlags = dirtyFlags & 0x185L;
            if (showBannerFlags != 0L) {
                LiveData viewModelShowBanner;
                if (viewModel != null) {
                    viewModelShowBanner = viewModel.showBanner;
                } else {
                    viewModelShowBanner = null;
                }
                updateLiveDataRegistration(2, viewModelShowBanner);
                showBanner = safeUnbox(viewModelShowBanner != null ? (Boolean) viewModelShowBanner.getValue() : null);
                if (showBannerFlags != 0L) {
                    // The false branch sets 0x2000, which later lets the search-results block run
                    // while the banner is hidden. An empty list can then hide the group name even
                    // when no search is active.
                    dirtyFlags |= showBanner ? 16384L : 8192L;
                }
                if ((dirtyFlags & 0x184L) != 0L) {
                    dirtyFlags |= showBanner ? 67108864L : 33554432L;
                }
                // GONE (8) when the banner is off, otherwise VISIBLE (0). The 0x184 test keeps a
                // pass triggered only by searchResults from computing it, and in that pass the
                // banner view is not updated.
                bannerVisibility = (dirtyFlags & 0x184L) != 0L && !showBanner ? 8 : 0;
            } else {
                showBanner = false;
                bannerVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData viewModelHistoryItems;
                if (viewModel != null) {
                    viewModelHistoryItems = viewModel.historyItems;
                } else {
                    viewModelHistoryItems = null;
                }
                // Local field 3 observes historyItems, whose list goes only to historyList.
                updateLiveDataRegistration(3, viewModelHistoryItems);
                if (viewModelHistoryItems != null) {
                    historyItems = (List) viewModelHistoryItems.getValue();
                } else {
                    historyItems = null;
                }
            } else {
                historyItems = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData viewModelGroupName;
                if (viewModel != null) {
                    viewModelGroupName = viewModel.groupName;
                } else {
                    viewModelGroupName = null;
                }
                updateLiveDataRegistration(4, viewModelGroupName);
                if (viewModelGroupName != null) {
                    groupName = (String) viewModelGroupName.getValue();
                } else {
                    groupName = null;
                }
            } else {
                groupName = null;
            }
            long searchingFlags = dirtyFlags & 0x1a1L;
            if (searchingFlags != 0L) {
                LiveData viewModelIsSearching;
                if (viewModel != null) {
                    viewModelIsSearching = viewModel.isSearching;
                } else {
                    viewModelIsSearching = null;
                }
                updateLiveDataRegistration(5, viewModelIsSearching);
                isSearching = safeUnbox(viewModelIsSearching != null ? (Boolean) viewModelIsSearching.getValue() : null);
                if (searchingFlags != 0L) {
                    if (isSearching) {
                        // While searching, 0x400 and 0x40000 are set, so the results block below
                        // computes both the empty flag and the present flag from the list size.
                        dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0L) {
                    dirtyFlags |= isSearching ? 1048576L : 524288L;
                }
                // The default scroll is GONE while searching and VISIBLE otherwise.
                defaultScrollVisibility = (dirtyFlags & 0x1a0L) != 0L && isSearching ? 8 : 0;
            } else {
                defaultScrollVisibility = 0;
                isSearching = false;
            }
        } else {
            // No relevant bit was dirty. The defaults exist only so every variable is assigned;
            // the view updates below are skipped by their own masks.
            showBanner = false;
            bannerVisibility = 0;
            defaultScrollVisibility = 0;
            isSearching = false;
            viewModelSearchResults = null;
            historyItems = null;
            groupName = null;
            promoBanner = null;
            searchResults = null;
        }
        boolean searchResultsPresent;
        boolean searchResultsEmpty;
        // 0x42400 means either searching (0x400, 0x40000) or banner hidden (0x2000). searchResults
        // is fetched again here because the first block left it null unless 0x181 was dirty; a
        // null list counts as size 0.
        if ((dirtyFlags & 0x42400L) != 0L) {
            if (viewModel != null) {
                viewModelSearchResults = viewModel.searchResults;
            }
            updateLiveDataRegistration(0, viewModelSearchResults);
            if (viewModelSearchResults != null) {
                searchResults = (List) viewModelSearchResults.getValue();
            }
            int size;
            if (searchResults != null) {
                size = searchResults.size();
            } else {
                size = 0;
            }
            // Example: searching with an empty list gives size 0 and bit 0x400, so
            // searchResultsEmpty is true. searchResultsPresent needs bit 0x40000, which only the
            // searching branch sets, and a size above 0.
            searchResultsEmpty = (dirtyFlags & 0x2400L) != 0L && size == 0;
            searchResultsPresent = (dirtyFlags & 0x40000L) != 0L && size > 0;
        } else {
            searchResultsEmpty = false;
            searchResultsPresent = false;
        }
        long searchingFlags = dirtyFlags & 0x1a1L;
        int contentScrollVisibility;
        int refreshLayoutVisibility;
        if (searchingFlags != 0L) {
            // Worked cases: searching with 0 results shows contentScroll and hides refreshLayout;
            // searching with 3 results does the reverse; not searching hides both, since
            // searchResultsPresent is forced false.
            boolean showEmptySearch = isSearching && searchResultsEmpty;
            if (!isSearching) {
                searchResultsPresent = false;
            }
            if (searchingFlags != 0L) {
                dirtyFlags |= showEmptySearch ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x1a1L) != 0L) {
                dirtyFlags |= searchResultsPresent ? 4194304L : 2097152L;
            }
            contentScrollVisibility = showEmptySearch ? 0 : 8;
            refreshLayoutVisibility = searchResultsPresent ? 0 : 8;
        } else {
            contentScrollVisibility = 0;
            refreshLayoutVisibility = 0;
        }
        // Example: with the banner off, no search active and a null list, bit 0x2000 gives size 0,
        // so the group name is GONE; turning the banner on hides it whatever the list holds.
        long showBannerFlags = dirtyFlags & 0x185L;
        if (showBannerFlags != 0L) {
            // the group name is hidden while the banner shows or there are no results
            boolean hideGroupName = searchResultsEmpty;
            if (showBanner) {
                hideGroupName = true;
            }
            if (showBannerFlags != 0L) {
                dirtyFlags |= hideGroupName ? 65536L : 32768L;
            }
            if (hideGroupName) {
                groupNameVisibility = 8;
            }
        }
        // Only the full-rebind bit runs this one-time setup. The padding call on the root and the
        // click listeners are applied after invalidateAll, not on each data change.
        if ((dirtyFlags & 0x100L) != 0L) {
            GroupActionsKt.twentySystemPaddingTop(rootLayout);
            searchButton.setOnClickListener(searchButtonClick);
            emptySearchText.setOnClickListener(emptySearchTextClick);
            actionText.setOnClickListener(actionTextClick);
            addContactButton.setOnClickListener(addContactButtonClick);
            syncButton.setOnClickListener(syncButtonClick);
            moreButton.setOnClickListener(moreButtonClick);
            bannerImage.setOnClickListener(bannerImageClick);
            groupNameText.setOnClickListener(groupNameTextClick);
        }
        // Each view update checks the same mask that computed its value, so a pass never writes a
        // default left by a block it skipped.
        if ((dirtyFlags & 0x1a1L) != 0L) {
            contentScroll.setVisibility(contentScrollVisibility);
            refreshLayout.setVisibility(refreshLayoutVisibility);
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            defaultScroll.setVisibility(defaultScrollVisibility);
        }
        if ((0x184L & dirtyFlags) != 0L) {
            bannerImage.setVisibility(bannerVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            AppTextUtils.setBannerImage(bannerImage, promoBanner);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(groupNameText, groupName);
        }
        if ((0x185L & dirtyFlags) != 0L) {
            groupNameText.setVisibility(groupNameVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // tabList shows the search results and historyList the history items, each receiving
            // the current LiveData value even when it is null.
            ListBindingAdapter.setItems(tabList, searchResults);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            ListBindingAdapter.setItems(historyList, historyItems);
        }
    }

    /**
     * Returns true while any bit is pending, the handler bit 0x40 included, even though a
     * handler-only pass updates no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x100 rather than ORing it in. That bit is in every value mask, so
     * the next pass re-reads all LiveData and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Routes a change from observed local fields 0 to 5 to the method that sets its bit, 0x1 to
     * 0x20. Returning true lets the base class schedule a rebind, and an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchResults((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsInboundBanner((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelShowBanner((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelHistoryItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelGroupName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelIsSearching((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-object change a LiveData observer reports, marks the bit; other
     * ids return false. Bit 0x1 is in 0x181, 0x185 and 0x1a1, so the tab list, the group name
     * visibility and the scroll visibilities all follow the list.
     */
    private boolean onChangeViewModelSearchResults(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 only reaches the 0x182 mask, which covers the banner image choice.
     */
    private boolean onChangeViewModelIsInboundBanner(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is in 0x184 and 0x185, so a change updates both the banner's visibility and the
     * group name's.
     */
    private boolean onChangeViewModelShowBanner(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHistoryItems(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGroupName(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 feeds the 0x1a1 and 0x1a0 masks, so a change re-evaluates the contentScroll,
     * refreshLayout and defaultScroll visibilities.
     */
    private boolean onChangeViewModelIsSearching(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable ContactsFragment Handler) {
        // Handler bit 0x40 is in no view mask. Clicks read this.handler directly, so no view is
        // refreshed for it.
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged informs this binding's own property observers, and requestRebind
        // still schedules a pass even though no view changes for the handler.
        notifyPropertyChanged(18);
        requestRebind();
    }

    /**
     * Bit 0x80 sits in every value mask, so a new view model makes the next pass re-read and
     * re-register all six LiveData. With null, each registration is dropped and every value falls
     * back to null or false.
     */
    @Override
    public void setViewModel(@Nullable Tab2ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    /* dirty flags
        0x1L: viewModel.searchResults
        0x2L: viewModel.isInboundBanner
        0x4L: viewModel.showBanner
        0x8L: viewModel.historyItems
        0x10L: viewModel.groupName
        0x20L: viewModel.isSearching
        0x40L: handler
        0x80L: viewModel
        0x100L: full rebind
        higher bits: branches of the computed expressions
    */
}
