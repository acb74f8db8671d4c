/*
 * Binds one contact row in a list owned by a ContactsFragment, showing the contact's name, the
 * flag label of its LocaleOption and a record indicator. The setters OR in dirty bits (0x1
 * contact, 0x2 fragment), and invalidateAll sets the full-refresh bit 0x4. executeBindings writes
 * the texts under mask 0x5 and attaches the listeners under 0x4. No view depends on the fragment,
 * so it is read only when a click arrives. A tap on the row container logs an analytics event and
 * opens the contact detail screen, and a long press shows a BottomContactCallFragment for the
 * contact.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;


import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.contacts.BottomContactCallFragment;
import app.contacts.ContactsFragment;
import app.model2.LocaleOption;
import app.model3.Contact;
import app.textutil.ViewExtensions;

import com.segment.analytics.Properties;

import callback.ClickListener;

import app.analytics.Analytics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContactDetailBinding extends ContactBinding implements ClickListener.ClickHandler {

    /**
     * Lists views that have an id but no binding expression. The line view is placed at
     * bindings[5] and handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
    }

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView langView;
    @NonNull
    public final TextView recordView;
    // variables
    public long mDirtyFlags = -1L;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback1;

    public ContactDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views: indexes 0 to 4 from layout tags and 5 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ContactDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.langView = (TextView) bindings[3];
        this.langView.setTag(null);
        this.recordView = (TextView) bindings[4];
        this.recordView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mCallback2 carries id 2 (long press, call sheet) and mCallback1 carries id 1 (tap,
        // detail screen).
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                Contact viewModel = this.viewModel;
                // activity
                Fragment activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The contact is stored as a Serializable under the "data" key, and the sheet
                    // is shown on the fragment's child FragmentManager.
                    BottomContactCallFragment callFragment = new BottomContactCallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", viewModel);
                    callFragment.setArguments(bundle);
                    FragmentManager childFragmentManager = activity.getChildFragmentManager();
                    callFragment.show(childFragmentManager);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                Contact viewModel = this.viewModel;
                // activity
                Fragment activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The event "Viewed Contact Detail" carries the contact's phone number as
                    // contactNumber before navigation starts.
                    Analytics analytics = Analytics.INSTANCE;
                    Properties properties = new Properties();
                    String phoneNumber = viewModel.getPhoneNumber();
                    properties.put("contactNumber", phoneNumber);
                    analytics.track("Viewed Contact Detail", properties);
                    Context context = activity.getContext();
                    // The fragment's own context is used when present; requireActivity() is the
                    // fallback when getContext() returns null.
                    Context navigatorContext = context == null ? activity.requireActivity() : context;
                    new ActivityNavigator(navigatorContext, null).contactDetail(viewModel).start();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModelLang
        LocaleOption viewModelLang = null;
        // field viewModelLang.flagLabel
        String viewModelLangFlagLabel = null;
        // field viewModelRecord
        boolean viewModelRecord = false;
        // field viewModelName
        String viewModelName = null;
        // visibility of the record view
        int viewModelRecordVisibility = 0;
        // field viewModel
        Contact viewModel = this.viewModel;

        // Mask 0x5 means the contact changed or a full refresh is due; a fragment change alone
        // (0x2) passes through without touching any view.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read field viewModel.lang
                viewModelLang = viewModel.getLang();
                // read field viewModel.name
                viewModelName = viewModel.getName();
                // read field viewModel.record
                viewModelRecord = viewModel.getRecord();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelRecord) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // A null LocaleOption leaves the flag label null.
            if (viewModelLang != null) {
                // read field viewModel.lang.flagLabel
                viewModelLangFlagLabel = viewModelLang.flagLabel;
            }
            // Example: record true gives View.GONE, while record false or a null contact keeps the
            // initial 0, which is View.VISIBLE.
            if (viewModelRecord) {
                viewModelRecordVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback1);
            // The long-press path goes through ViewExtensions.setOnLongClickListenerWrapped, which
            // receives the id-2 callback.
            ViewExtensions.setOnLongClickListenerWrapped(this.container, mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
            TextViewBindingAdapter.setText(this.langView, viewModelLangFlagLabel);
            this.recordView.setVisibility(viewModelRecordVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies both masks used in executeBindings, so assigning it covers every
            // view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable Contact ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable ContactsFragment Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this result is false in every case.
        return false;
    }
}
