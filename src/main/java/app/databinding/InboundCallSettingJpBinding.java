/*
 * Binds a settings screen with five option rows, a title and an included app bar. Each row shows
 * an ExternalLink title and, when tapped, asks the activity to open that link in a web view. The
 * title shows the value of the activity's phoneNumber LiveData. Setters and LiveData changes set
 * bits in dirtyFlags and request a rebind, and executeBindings then updates only the views that
 * depend on those bits. The included ToolbarBinding is invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.inbound.InboundCallSettingJpActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;
import app.model2.ExternalLink;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InboundCallSettingJpBinding extends InboundCallSettingActivityBinding implements ClickListener.ClickHandler {
    /**
     * Slot table of 10 entries for mapBindings; the root at index 0 includes view_appbar, whose
     * binding is placed at index 8.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that have ids but no binding expressions; the scroll view lands at index 9 and is
     * passed to the parent constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView softbankOption;
    /**
     * Dirty bits: 1 means the phoneNumber LiveData changed, 2 means the activity was replaced and
     * 4 means a full rebind. The initial all-set value is replaced with 4 by the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1;
    public final ToolbarBinding appBar;
    public final LinearLayout optionsLayout;
    public final TextView titleText;
    public final TextView callForwardingOption;
    public final TextView docomoOption;
    public final TextView auOption;

    public final TextView rakutenOption;

    public final OnClickListener callForwardingClickListener;

    public final OnClickListener softbankClickListener;

    public final OnClickListener rakutenClickListener;

    public final OnClickListener docomoClickListener;

    public final OnClickListener auClickListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"view_appbar"}, new int[]{8}, new int[]{R.layout.view_appbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scroll, 9);
    }

    public InboundCallSettingJpBinding(DataBindingComponent component, View view) {
        // mapBindings walks the inflated tree once and fills a 10-slot array indexed as in
        // INCLUDES and VIEWS_WITH_IDS.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    // The views are mapped once and handed to the real constructor, so the included layout is bound only once.
    private InboundCallSettingJpBinding(DataBindingComponent component, View view, Object[] bindings) {
        // A field count of 1 reserves the single observer slot, 0, which holds the phoneNumber
        // LiveData.
        super(component, view, 1, (NestedScrollView) bindings[9]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding; each mapped view below
        // gets the same treatment.
        this.coordinatorLayout.setTag(null);
        this.appBar = (ToolbarBinding) bindings[8];
        ToolbarBinding appBarBinding = this.appBar;
        if (appBarBinding != null) {
            setContainedBinding(appBarBinding);
        }
        this.optionsLayout = (LinearLayout) bindings[1];
        this.optionsLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.callForwardingOption = (TextView) bindings[3];
        this.callForwardingOption.setTag(null);
        this.docomoOption = (TextView) bindings[4];
        this.docomoOption.setTag(null);
        this.auOption = (TextView) bindings[5];
        this.auOption.setTag(null);
        this.softbankOption = (TextView) bindings[6];
        this.softbankOption.setTag(null);
        this.rakutenOption = (TextView) bindings[7];
        this.rakutenOption.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        // Each listener carries an id, and onClick maps that id to the ExternalLink whose title
        // executeBindings puts on the same view.
        this.callForwardingClickListener = new ClickListener(this, 1);
        this.softbankClickListener = new ClickListener(this, 4);
        this.rakutenClickListener = new ClickListener(this, 5);
        this.docomoClickListener = new ClickListener(this, 2);
        this.auClickListener = new ClickListener(this, 3);
        // Sets bit 4 so that the first pass wires every listener and writes every text.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            InboundCallSettingJpActivity inboundCallSettingJpActivity = this.activity;
                            if (inboundCallSettingJpActivity != null) {
                                inboundCallSettingJpActivity.openWebView(ExternalLink.rakuten);
                            }
                        }
                    } else {
                        InboundCallSettingJpActivity inboundCallSettingJpActivity = this.activity;
                        if (inboundCallSettingJpActivity != null) {
                            inboundCallSettingJpActivity.openWebView(ExternalLink.softbank);
                        }
                    }
                } else {
                    InboundCallSettingJpActivity inboundCallSettingJpActivity = this.activity;
                    if (inboundCallSettingJpActivity != null) {
                        inboundCallSettingJpActivity.openWebView(ExternalLink.au);
                    }
                }
            } else {
                InboundCallSettingJpActivity inboundCallSettingJpActivity = this.activity;
                if (inboundCallSettingJpActivity != null) {
                    inboundCallSettingJpActivity.openWebView(ExternalLink.docomo);
                }
            }
        } else {
            InboundCallSettingJpActivity inboundCallSettingJpActivity = this.activity;
            if (inboundCallSettingJpActivity != null) {
                inboundCallSettingJpActivity.openWebView(ExternalLink.callForwardingJp);
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        LiveData<String> liveData;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // running sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InboundCallSettingJpActivity inboundCallSettingJpActivity = this.activity;
        // Any of the three bits forces the phone number to be read again. For example, a
        // phoneNumber update sets only bit 1, so 1 & 7 is nonzero and the title is refreshed,
        // while 1 & 4 is zero and the listeners and option texts are left alone.
        long phoneNumberFlags = flags & 7;
        String str6 = null;
        // Option titles come from constant ExternalLink fields, so they are read only on a full
        // rebind.
        if ((flags & 4) != 0) {
            str = ExternalLink.softbank.title;
            str2 = ExternalLink.callForwardingJp.title;
            str3 = ExternalLink.rakuten.title;
            str4 = ExternalLink.docomo.title;
            str5 = ExternalLink.au.title;
        } else {
            str2 = null;
            str5 = null;
            str4 = null;
            str3 = null;
            str = null;
        }
        if (phoneNumberFlags != 0) {
            // Registering slot 0 again moves the observer to the current activity's LiveData. With
            // no activity, the slot gets null and the title receives null.
            liveData = inboundCallSettingJpActivity != null ? inboundCallSettingJpActivity.phoneNumber : null;
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str6 = liveData.getValue();
            }
        }
        // One-time wiring on a full rebind: colors, status-bar padding, click listeners and option
        // titles.
        if ((flags & 4) != 0) {
            ViewExtensions.setToolbarColor(this.coordinatorLayout, ViewDataBinding.getColorFromResource(this.coordinatorLayout, R.color.grayscale_sg_1_300));
            ViewExtensions.applyStatusBarPadding(this.coordinatorLayout);
            ViewExtensions.setStrokeColor(this.optionsLayout, ViewDataBinding.getColorFromResource(this.optionsLayout, R.color.grayscale_sg_1_400));
            this.callForwardingOption.setOnClickListener(this.callForwardingClickListener);
            TextViewBindingAdapter.setText(this.callForwardingOption, str2);
            this.docomoOption.setOnClickListener(this.docomoClickListener);
            TextViewBindingAdapter.setText(this.docomoOption, str4);
            this.auOption.setOnClickListener(this.auClickListener);
            TextViewBindingAdapter.setText(this.auOption, str5);
            this.softbankOption.setOnClickListener(this.softbankClickListener);
            TextViewBindingAdapter.setText(this.softbankOption, str);
            this.rakutenOption.setOnClickListener(this.rakutenClickListener);
            TextViewBindingAdapter.setText(this.rakutenOption, str3);
        }
        // On bit 2 or bit 4, the current activity, possibly null, is handed to the app bar
        // binding.
        if ((flags & 6) != 0) {
            this.appBar.setActivity(inboundCallSettingJpActivity);
        }
        if (phoneNumberFlags != 0) {
            UiUtils.setTextIfNotBlank(this.titleText, str6);
        }
        // The included app bar runs its own pending bindings within this pass.
        executeBindingsOn(this.appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Work pending in the app bar also counts, so callers waiting for pending bindings cover
        // both layouts.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field is overwritten rather than combined, because bit 4 is in every mask that
            // bits 1 and 2 would trigger.
            this.dirtyFlags = 4;
        }
        // The app bar is invalidated as well, so a full rebind refreshes both layouts.
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only fieldId 0 on slot 0 marks bit 1. Every other combination returns false and
        // schedules nothing.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData phoneNumberData = (MutableLiveData) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The owner is passed on so the app bar's LiveData observers follow the same lifecycle as
        // this binding.
        this.appBar.setLifecycleOwner(owner);
    }

    @Override
    public void setActivity(InboundCallSettingJpActivity inboundCallSettingJpActivity) {
        // Bit 2 makes the next pass register phoneNumber against this activity and hand the
        // activity to the app bar.
        this.activity = inboundCallSettingJpActivity;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
