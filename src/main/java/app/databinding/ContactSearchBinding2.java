/*
 * Binds one contact row of a search layout. A Contact supplies the name, the language flag label
 * and a record flag that hides a marker view. A ContactSearchActivity is kept only for clicks: a
 * tap on the row opens the contact through ActivityNavigator, and a long press shows a
 * BottomContactCallFragment that carries the contact. Setters set dirty bits under the lock and
 * request a rebind. executeBindings snapshots and clears those bits, then updates the text views
 * only when the contact or the whole binding is dirty.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import app.model2.LocaleOption;
import app.model3.Contact;
import app.textutil.ViewExtensions;
import app.contacts.BottomContactCallFragment;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContactSearchBinding2 extends ContactSearchBinding implements ClickListener.ClickHandler {

    /**
     * Maps ids of views without binding expressions to array slots. The view with id line lands in
     * slot 5 and is passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
    }

    // bits of the bindings that still have to be applied
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    // listeners
    public final View.OnClickListener selectListener;
    public final View.OnClickListener contactListener;

    public ContactSearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ContactSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout; its tag is cleared, but no field keeps it. There are 0
        // observable local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (View) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        selectListener = new ClickListener(this, 2);
        // Id 1 (contactListener) is the tap path and id 2 (selectListener) is the long-press path
        // in onClick.
        contactListener = new ClickListener(this, 1);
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
    public void setViewModel(@Nullable Contact ViewModel) {
        // Bit 0x1 is part of the 0x5 mask, so a new contact refreshes the name, the label and the
        // record marker.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ContactSearchActivity Activity) {
        // Bit 0x2 is in no mask that executeBindings tests, so replacing the activity updates no
        // view. The new value is only used on the next click.
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            case 2: {
                // viewModel
                Contact viewModelJavaLangObjectNull = viewModel;

                boolean activityJavaLangObjectNull1 = false;
                // activity
                ContactSearchActivity activityJavaLangObjectNull = activity;




                // activity != null
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {
                    Objects.requireNonNull(activityJavaLangObjectNull);
                    Intrinsics.checkNotNullParameter(viewModelJavaLangObjectNull, "contact");
                    BottomContactCallFragment callFragment = new BottomContactCallFragment();
                    // The contact goes into the fragment arguments under the key data.
                    // putSerializable requires Contact to be Serializable for this to compile.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", viewModelJavaLangObjectNull);
                    callFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = activityJavaLangObjectNull.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    // The fragment is shown on the activity's support FragmentManager, after a
                    // Kotlin non-null check on that manager.
                    callFragment.show(supportFragmentManager);
                }
                break;
            }
            case 1: {
                // viewModel
                Contact viewModelJavaLangObjectNull = viewModel;

                boolean activityJavaLangObjectNull1 = false;
                // activity
                ContactSearchActivity activityJavaLangObjectNull = activity;




                // activity != null
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {
                    Objects.requireNonNull(activityJavaLangObjectNull);
                    Intrinsics.checkNotNullParameter(viewModelJavaLangObjectNull, "contact");
                    // ActivityNavigator builds an intent for this contact and starts it from the
                    // activity.
                    new ActivityNavigator(activityJavaLangObjectNull, null).contactIntent(viewModelJavaLangObjectNull).start();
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
        // viewModel
        Contact viewModel = this.viewModel;

        int viewModelRecordViewGONEViewVISIBLE = 0;
        LocaleOption viewModelLang = null;
        String viewModelLangFlagLabel = null;
        String viewModelName = null;
        boolean viewModelRecord = false;

        // 0x5 covers a new contact or a full invalidation. With a null contact, the name and label
        // stay null and record stays false.
        if ((dirtyFlags & 0x5L) != 0) {



            if (viewModel != null) {
                // read viewModel.lang
                viewModelLang = viewModel.getLang();
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.record
                viewModelRecord = viewModel.getRecord();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelRecord) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.lang.flagLabel
            viewModelLangFlagLabel = viewModelLang != null ? viewModelLang.flagLabel : null;
            // read viewModel.record ? View.GONE : View.VISIBLE
            viewModelRecordViewGONEViewVISIBLE = ((viewModelRecord) ? (View.GONE) : (View.VISIBLE));
        }
        // The tap listener and the wrapped long-press listener are attached to mboundView1 only,
        // once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(this.contactListener);
            ViewExtensions.setOnLongClickListenerWrapped(this.mboundView1, this.selectListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Name and flag label go through TextViewBindingAdapter and are null when no contact
            // or language is set.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelLangFlagLabel);
            // Example: record true hides mboundView4. Record false, or no contact at all, shows
            // it.
            this.mboundView4.setVisibility(viewModelRecordViewGONEViewVISIBLE);
        }
    }

}
