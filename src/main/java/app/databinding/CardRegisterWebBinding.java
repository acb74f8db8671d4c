/*
 * Abstract binding that holds the WebView of a card-registration screen and declares a setter for
 * its activity. There is no bindable field or getter, so subclasses decide what, if anything, the
 * setter keeps.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.common.IamPortCardRegisterActivity;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class CardRegisterWebBinding extends ViewDataBinding {

    public final WebView webView;

    public CardRegisterWebBinding(Object bindingComponent, View root, int localFieldCount,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setActivity(IamPortCardRegisterActivity activity);

}
