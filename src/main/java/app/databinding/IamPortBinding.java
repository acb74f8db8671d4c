/*
 * Abstract binding for a layout holding one WebView, kept in webView; subclasses supply
 * setActivity to receive an IamPortActivity.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.common.IamPortActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IamPortBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.webkit.WebView webView;

    public IamPortBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                          android.webkit.WebView WebView) {
        super(bindingComponent, root, localFieldCount);
        // The field is final, so the WebView cannot be replaced after construction.
        this.webView = WebView;
    }

    public abstract void setActivity(@Nullable IamPortActivity Activity);

}
