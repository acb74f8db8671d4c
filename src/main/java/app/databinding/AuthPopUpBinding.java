/*
 * Binds a confirmation pop-up layout to an IdentityVerificationFragment. It fills the title from
 * an HTML string resource and sends the confirm button's clicks back to the fragment. The setter
 * and invalidateAll set bits in dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and does only the work they
 * call for. The button listener reads the fragment field at click time, so a fragment set after
 * binding is still the one that handles the click.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import app.analytics.Analytics;
import callback.ClickListener;
import kotlin.Unit;
import app.login.listeners.IdentityVerificationFragment;
import app.ui.utils.UiUtils;
import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AuthPopUpBinding extends DetailFragmentBinding implements ClickListener.ClickHandler {

    // dirty flags: 0x1 detailFragment, 0x2 invalidate all
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final View.OnClickListener mCallback1;

    public AuthPopUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's three tagged views into an array indexed by binding slot: 0 is the
        // root LinearLayout, 1 the title and 2 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AuthPopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the only click id created, and onClick handles every id the same way.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, @NonNull View view) {
        @Nullable
        final IdentityVerificationFragment detailFragment = this.detailFragment;
        final boolean detailFragmentJavaLangObjectNull = (detailFragment) != null;

        if (detailFragmentJavaLangObjectNull) {
            IdentityVerificationFragment fragment = detailFragment;
            fragment.confirmed = true;
            Analytics.INSTANCE.logEvent("Auth Pop Up Button", null);
            Function0<Unit> function0 = fragment.onCancel;
            if (function0 != null) {
                function0.invoke();
            }
            fragment.dismiss();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the invalidate-all bit triggers this work. Neither the title nor the listener
        // depends on the fragment, so setting the fragment alone (0x1) changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            UiUtils.setHtmlText(this.titleText, this.titleText.getResources().getString(R.string.requestIdentifyVerificationContent));
            this.confirmButton.setOnClickListener(this.mCallback1);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setDetailFragment(@Nullable IdentityVerificationFragment DetailFragment) {
        this.detailFragment = DetailFragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
