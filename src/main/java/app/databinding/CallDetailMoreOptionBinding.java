/*
 * Drives a four-item options menu for a call detail fragment. Each item's click calls one fragment
 * method, and the selected state of two items follows the fragment's liveIsAudioUrl LiveData.
 * setFragment sets bit 0x2, and a LiveData change arrives through onFieldChange as bit 0x1.
 * executeBindings then re-reads the LiveData, re-registers it for the current instance and updates
 * the two dependent items. Listeners and the fixed selected state of the other two items are set
 * only on a full rebind (0x4).
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

public class CallDetailMoreOptionBinding extends CallDetailMoreOptionBinding2 implements callback.ClickListener.ClickHandler {

    /**
     * Bits, guarded by this: 0x1 liveIsAudioUrl value, 0x2 fragment, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView aiRecognizeItem;
    public final android.widget.TextView changeLanguageItem;
    public final android.widget.TextView errorReportItem;
    public final android.widget.TextView timelineItem;
    // variables
    public final android.view.View.OnClickListener aiRecognizeListener;
    public final android.view.View.OnClickListener changeLanguageListener;
    public final android.view.View.OnClickListener errorReportListener;
    public final android.view.View.OnClickListener timelineListener;

    public CallDetailMoreOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root LinearLayout, then the four TextView items in the order cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private CallDetailMoreOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the liveIsAudioUrl LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.aiRecognizeItem = (android.widget.TextView) bindings[1];
        this.aiRecognizeItem.setTag(null);
        this.changeLanguageItem = (android.widget.TextView) bindings[2];
        this.changeLanguageItem.setTag(null);
        this.errorReportItem = (android.widget.TextView) bindings[3];
        this.errorReportItem.setTag(null);
        this.timelineItem = (android.widget.TextView) bindings[4];
        this.timelineItem.setTag(null);
        setRootTag(root);
        // listeners
        this.aiRecognizeListener = new callback.ClickListener(this, 3);
        this.changeLanguageListener = new callback.ClickListener(this, 4);
        this.errorReportListener = new callback.ClickListener(this, 1);
        this.timelineListener = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(ai.prirolix.switch_android.ui.call.detail.CallDetailMoreOptionFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot is declined.
                return onChangeFragmentLiveIsAudioUrl((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentLiveIsAudioUrl(androidx.lifecycle.MutableLiveData FragmentLiveIsAudioUrl, int fieldId) {
        // Field id 0 is a whole-value change of the LiveData. It sets 0x1 and returns true so a
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanLiveIsAudioUrlGetValue = false;
        LiveData<java.lang.Boolean> liveIsAudioUrl = null;
        java.lang.Boolean liveIsAudioUrlGetValue = null;
        ai.prirolix.switch_android.ui.call.detail.CallDetailMoreOptionFragment fragment = this.fragment;

        // 0x7 covers all three bits, so the LiveData is re-read whenever the fragment, its value
        // or everything changed.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (fragment != null) {
                        // read fragment.liveIsAudioUrl
                        liveIsAudioUrl = fragment.getLiveIsAudioUrl();
                    }
                    // Called even when the fragment or its LiveData is null, so slot 0 always
                    // tracks the current instance.
                    updateLiveDataRegistration(0, liveIsAudioUrl);


                    if (liveIsAudioUrl != null) {
                        // read fragment.liveIsAudioUrl.getValue()
                        liveIsAudioUrlGetValue = liveIsAudioUrl.getValue();
                    }

                    // safeUnbox turns a null value into false, so with no fragment or no value
                    // both dependent items show unselected.
                    booleanLiveIsAudioUrlGetValue = androidx.databinding.ViewDataBinding.safeUnbox(liveIsAudioUrlGetValue);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Following the ids, aiRecognizeItem ends in onClickAIRecongize, changeLanguageItem in
            // onClickChangeLanguage, errorReportItem in onClickErrorReporting and timelineItem in
            // onClickTimeline.
            app.textutil.ViewExtensions.setOnClickListenerWrapped(this.aiRecognizeItem, errorReportListener);
            app.textutil.ViewExtensions.setOnClickListenerWrapped(this.changeLanguageItem, timelineListener);
            app.textutil.ViewExtensions.setOnClickListenerWrapped(this.errorReportItem, changeLanguageListener);
            // errorReportItem and timelineItem are always selected; only the other two items
            // depend on the LiveData.
            app.textutil.ViewExtensions.setSelectedState(this.errorReportItem, true);
            app.textutil.ViewExtensions.setOnClickListenerWrapped(this.timelineItem, aiRecognizeListener);
            app.textutil.ViewExtensions.setSelectedState(this.timelineItem, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the LiveData posts true, so onFieldChange sets 0x1. Since 0x1 & 0x7 is
            // nonzero, both items become selected, while the 0x4 block is skipped.
            app.textutil.ViewExtensions.setSelectedState(this.aiRecognizeItem, booleanLiveIsAudioUrlGetValue);
            app.textutil.ViewExtensions.setSelectedState(this.changeLanguageItem, booleanLiveIsAudioUrlGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        ai.prirolix.switch_android.ui.call.detail.CallDetailMoreOptionFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);



        // Each branch checks the fragment captured at click time; with no fragment bound, a click
        // does nothing.
        if (sourceId == 3) {
            if (fragmentJavaLangObjectNull) {
                // fragment
                fragment.onClickTimeline();
            }
        }
        else if (sourceId == 4) {
            if (fragmentJavaLangObjectNull) {
                // fragment
                fragment.onClickErrorReporting();
            }
        }
        else if (sourceId == 1) {
            if (fragmentJavaLangObjectNull) {
                // fragment
                fragment.onClickAIRecongize();
            }
        }
        else if (sourceId == 2) {
            if (fragmentJavaLangObjectNull) {
                // fragment
                fragment.onClickChangeLanguage();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment.liveIsAudioUrl
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
