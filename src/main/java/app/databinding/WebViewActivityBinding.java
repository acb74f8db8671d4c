/*
 * Abstract data-binding base that keeps the WebView handed in at construction and a bindable
 * WebViewActivity. The subclass implements setActivity, and getActivity returns the protected
 * field, which is null until it is assigned.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.common.WebViewActivity;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewActivityBinding extends ViewDataBinding {

    public final WebView webView;
    @Bindable
    protected WebViewActivity activity;

    public WebViewActivityBinding(Object component, View root, int localFieldCount, WebView webView){
        super(component, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setActivity(WebViewActivity activity);

    public WebViewActivity getActivity() {
        return activity;
    }

}
