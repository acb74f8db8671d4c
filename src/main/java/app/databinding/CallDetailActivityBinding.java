/*
 * Shows a title built from a LocaleOption's displayName and wires a back-button layout whose click
 * calls back into the bound activity. The setters for the handler and the activity store the
 * value, set a dirty bit and request a rebind. executeBindings rebuilds the title only when the
 * handler changed or everything is invalid. The click path reads the activity field at click time,
 * so the activity needs no binding step of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CallDetailActivityBinding extends CallDetailActivityBinding2 implements callback.ClickListener.ClickHandler {

    /**
     * Bits: 0x1 detailHandler, 0x2 activity, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout backButtonLayout;
    public final android.widget.TextView titleText;
    // variables
    public final android.view.View.OnClickListener backListener;

    public CallDetailActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, 1 the back-button layout and 2 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CallDetailActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.backButtonLayout = (android.widget.LinearLayout) bindings[1];
        this.backButtonLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.backListener = new callback.ClickListener(this, 1);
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
    public void setDetailHandler(app.model2.LocaleOption DetailHandler) {
        this.detailHandler = DetailHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setActivity(ai.prirolix.switch_android.ui.call.detail.CallDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so setting the activity alone changes no
            // view; it only affects later clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        app.model2.LocaleOption detailHandler = this.detailHandler;
        java.lang.String detailHandlerDisplayName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null handler the name stays null before the leading space is prepended.
                if (detailHandler != null) {
                    // read detailHandler.displayName
                    detailHandlerDisplayName = detailHandler.displayName;
                }


                // read (" ") + (detailHandler.displayName)
                detailHandlerDisplayName = StringConcat.concat(" ", detailHandlerDisplayName);
        }
        // The listener is final and is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButtonLayout.setOnClickListener(backListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // 0x5 means the handler changed or a full rebind is pending. Example: setDetailHandler
            // gives 0x1, so the title is rebuilt while the listener step (0x4) is skipped.
            TextViewBindingAdapter.setText(this.titleText, detailHandlerDisplayName);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        ai.prirolix.switch_android.ui.call.detail.CallDetailActivity activity = this.activity;
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);



            // activity != null
        if (activityJavaLangObjectNull) {

            // activity.onClickRedecoding(false)
            activity.onClickRedecoding(false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): detailHandler
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
