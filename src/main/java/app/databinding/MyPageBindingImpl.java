/*
 * Binds a layout with an HTML description and a request button that starts phone number
 * registration when tapped. The fragment stored as viewModel is read only at tap time. Two
 * analytics events are sent, then the user's country and the repository choose the next screen: an
 * area code picker for the US, the country selection screen, or the one opened by
 * toVerifyNumberJp. executeBindings only sets the description text and the button listener after
 * full invalidation.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.analytics.Analytics;
import callback.ClickListener;
import app.dialogs.RequestIdentityVerificationFragment;
import app.dialogs.SelectPhoneNumberAction;
import app.model2.CountryCode;
import app.model4.UserRaw;
import app.ui.number.AreaCodeFragment;
import app.ui.utils.UiUtils;

public class MyPageBindingImpl extends DialogBinding3 implements ClickListener.ClickHandler {

    public final TextView descriptionView;
    public final Button requestButton;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    public long mDirtyFlags = -1L;

    public MyPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: nothing observable is registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
                null);
        ((LinearLayout) bindings[0]).setTag(null);
        descriptionView = (TextView) bindings[1];
        descriptionView.setTag(null);
        requestButton = (Button) bindings[2];
        requestButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // There is only one clickable view, so onClick ignores its sourceId of 1.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public final View.OnClickListener clickListener;

    @Override
    public final void onClick(int sourceId, View view) {
        RequestIdentityVerificationFragment viewModel1 = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
        // Does nothing when no fragment has been set through setViewModel.
        if (viewModelJavaLangObjectNull) {
            // Analytics tracking
            Analytics analytics = Analytics.INSTANCE;
            analytics.track("My Page Auth Button", null);

            com.segment.analytics.Properties para1 = new com.segment.analytics.Properties();
            para1.putValue("location", "my_info");
            // The second event carries the property location=my_info; the first is sent with no
            // properties.
            analytics.track("Phone Number Registration Start", para1);

            // A null UserRaw or a null user leaves country null, which skips the US branch and
            // falls through to the server check.
            UserRaw u = viewModel1.viewModel.getValue().user.getValue();
            UserRaw.User user = (u == null ? null : u.getUser());
            CountryCode country = (user == null ? null : user.getCountry());
            if (country == CountryCode.US) {
                // show number select dialog
                AreaCodeFragment f = new AreaCodeFragment();
                // The picker receives "US" under the "data" key and reports the chosen number to a
                // SelectPhoneNumberAction built on this fragment.
                Bundle bundle = new Bundle();
                bundle.putString("data", "US");
                f.setArguments(bundle);
                f.setOnNumberSelected(new SelectPhoneNumberAction(viewModel1));
                f.show(viewModel1.getChildFragmentManager());
            }
            else if (!viewModel1.repository.getValue().isJapanServer()) {
                // show country select activity.
                FragmentActivity c = viewModel1.getActivity();
                // Reached when the country is not US and isJapanServer() is false; the navigator
                // starts from the fragment's host activity.
                new ActivityNavigator(c, null).toSelectCountry().start();
            }
            else {
                // verify number input screen.
                FragmentActivity c = viewModel1.getActivity();
                // Reached only when the country is not US and isJapanServer() is true.
                new ActivityNavigator(c, null).toVerifyNumberJp().start();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // In this class only invalidateAll sets 0x2, so the description and listener are applied
        // on full invalidation and not on setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {
            UiUtils.setHtmlText(this.descriptionView, descriptionView.getResources().getString(R.string.requestIdentifyVerificationContent));
            requestButton.setOnClickListener(clickListener);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean retVal = false;
        return retVal;
    }

    @Override
    public void setViewModel(RequestIdentityVerificationFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // executeBindings never tests 0x1, so setting the fragment changes no views; the new
            // value is read on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

}
