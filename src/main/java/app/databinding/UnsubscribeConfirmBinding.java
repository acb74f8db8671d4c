/*
 * Abstract binding for the unsubscribe confirmation layout, with a title, an icon, a close icon
 * and a description. It also holds the UnsubscribeConfirmActivity as the bindable variable
 * activity. Subclasses implement setActivity, and getActivity returns the stored field.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeConfirmActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UnsubscribeConfirmBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected UnsubscribeConfirmActivity activity;

    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ImageView closeView;
    @NonNull
    public final android.widget.TextView descriptionView;

    public UnsubscribeConfirmBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                     android.widget.TextView TitleView, android.widget.ImageView IconView,
                                     android.widget.ImageView CloseView, android.widget.TextView DescriptionView) {
        // The four views are passed by the subclass in the order title, icon, close, description
        // and stored as final fields.
        super(bindingComponent, root, localFieldCount);
        this.titleView = TitleView;
        this.iconView = IconView;
        this.closeView = CloseView;
        this.descriptionView = DescriptionView;
    }

    public abstract void setActivity(@Nullable UnsubscribeConfirmActivity Activity);

    /**
     * Returns null before any value has been assigned.
     */
    public UnsubscribeConfirmActivity getActivity() {
        return activity;
    }

}
