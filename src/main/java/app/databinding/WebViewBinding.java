/*
 * Binds a web view screen to a WebViewActivity. The layout has a main LinearLayout, a coordinator
 * holding the included app bar, a close button, and the WebView passed to the base class. No
 * LiveData is observed, so only setActivity (bit 1) and invalidateAll (bit 2) mark work.
 * executeBindings styles the screen and wires the close button once per invalidation, passes the
 * activity to the app bar, and then runs the app bar's own bindings.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.common.WebViewActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickListener;
import app.textutil.ViewExtensions;

public class WebViewBinding extends WebViewActivityBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mainLayout;
    public final CoordinatorLayout toolbarContainer;
    public final ToolbarBinding appBar;
    public final Button closeButton;
    public final View.OnClickListener closeClickListener;
    public long dirtyFlags;

    static {
        // Five views: root 0, the coordinator at 1 (which includes view_appbar, whose binding is
        // index 3), the close button at 2, and the id-only WebView at 4.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"view_appbar"}, new int[]{3}, new int[]{R.layout.view_appbar});
        SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        views.put(R.id.webview, 4);
    }

    public WebViewBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent component, View root, Object[] views) {
        // Zero observer slots, since nothing here is LiveData; onFieldChange therefore always
        // returns false.
        super(component, root, 0, (WebView) views[4]);
        this.dirtyFlags = -1L;
        LinearLayout layout = (LinearLayout) views[0];
        this.mainLayout = layout;
        layout.setTag(null);
        CoordinatorLayout coordinator = (CoordinatorLayout) views[1];
        this.toolbarContainer = coordinator;
        coordinator.setTag(null);
        ToolbarBinding appBar = (ToolbarBinding) views[3];
        this.appBar = appBar;
        if (appBar != null) {
            setContainedBinding(appBar);
        }
        Button button = (Button) views[2];
        this.closeButton = button;
        button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.closeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int which, View view) {
        WebViewActivity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebViewActivity activity = this.activity;
        // Bits 1 and 2 together: either a new activity or a full invalidation passes the activity
        // to the app bar.
        long fieldMask = dirty & 3;
        // Bit 2 alone does the one-time padding, toolbar color, stroke color and listener wiring.
        if ((dirty & 2) != 0) {
            ViewExtensions.applyStatusBarPadding(this.mainLayout);
            CoordinatorLayout coordinator = this.toolbarContainer;
            int colorResId = ViewDataBinding.getColorFromResource(coordinator, R.color.grayscale_sg_1_300);
            ViewExtensions.setToolbarColor(coordinator, colorResId);
            this.closeButton.setOnClickListener(this.closeClickListener);
            Button button = this.closeButton;
            int colorResId2 = ViewDataBinding.getColorFromResource(button, R.color.primary_sb_500);
            ViewExtensions.setStrokeColor(button, colorResId2);
        }
        if (fieldMask != 0) {
            this.appBar.setActivity(activity);
        }
        executeBindingsOn(this.appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // An app bar with pending bindings also makes this binding report pending work.
        return this.appBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The app bar is invalidated along with this binding, so both refresh on the next pass.
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int flag) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The app bar gets the same owner, so its observers follow this screen's lifecycle.
        this.appBar.setLifecycleOwner(owner);
    }

    @Override
    public void setActivity(WebViewActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
