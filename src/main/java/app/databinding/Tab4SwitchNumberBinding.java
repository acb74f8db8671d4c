/*
 * Shows the user's switch number from the view model's userData LiveData in a text view, and
 * copies that number to the clipboard when the text is tapped. The bits are 0x1 for a userData
 * change, 0x2 for a new viewModel, 0x4 for a new fragment and 0x8 for a full refresh. Only 0x1,
 * 0x2 and 0x8 (mask 11) affect the shown text. The click handler reads the fragment and its own
 * view model when the tap happens.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;
import callback.ClickListener;
import app.model4.UserRaw;
import app.textutil.AppTextUtils;
import app.ui.utils.UiUtils;
import home.fragments.TwilioFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class Tab4SwitchNumberBinding extends Tab4Binding3 implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView numberText;

    // Listener Stub Proxies
    @NonNull
    public final View.OnClickListener copyClickListener;

    public Tab4SwitchNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the local field count: the single userData LiveData slot.
        super(bindingComponent, root, 1);

        // Index 0 is the root LinearLayout and 1 is numberText.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);

        ((LinearLayout) bindings[0]).setTag(null);
        numberText = (TextView) bindings[1];
        numberText.setTag(null);

        // Storing this binding on the root lets the library return it for this view later.
        root.setTag(R.id.dataBinding, this);

        // Listeners
        copyClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // fragment
        TwilioFragment model = this.fragment;
        // model != null
        boolean modelJavaLangObjectNull = model != null;
        // A tap with no fragment set is ignored. Otherwise the current userData comes from the
        // fragment's own getViewModel, not from this binding's viewModel field.
        if (modelJavaLangObjectNull) {

            // model.viewModel.userData.value
            UserRaw userData = model.getViewModel().userData.getValue();

            // A null userData value, a null user or a null number ends the click without copying.
            if (userData != null) {
                // model.viewModel.userData.value.user
                UserRaw.User user = userData.getUser();
                if (user != null) {

                    // model.viewModel.userData.value.user.switchNumber
                    String switchNumber = user.getSwitchNumber();


                    if (switchNumber != null) {

                        // Copies the raw number, not the formatted text the view shows, together
                        // with a string read from the fragment's resources.
                        AppTextUtils.copyToClipboard(switchNumber, model.getString(R.string.copyToClipboard));
                    }

                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized (this) {
            // Copy out current dirty flags and then reset to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Compute local variables based on dirty flags.
        // viewModel
        Tab4ViewModel viewModel = this.viewModel;
        // viewModel.userData
        LiveData<UserRaw> viewModelUserData = null;
        // viewModel.userData.value
        UserRaw viewModelUserDataValue = null;
        // viewModel.userData.value.user
        UserRaw.User viewModelUserDataValueUser = null;
        // viewModel.userData.value.user.switchNumber
        String switchNumber = null;

        // 11 is 0x8|0x2|0x1: a full refresh, a new view model or a userData change.
        if ((dirtyFlags & 11) != 0) {

            if (viewModel != null) {

                // viewModelUserData = viewModel.userData
                viewModelUserData = viewModel.userData;
            }
            // Registering null when there is no view model drops the observer on any earlier
            // userData.
            updateLiveDataRegistration(0, viewModelUserData);


            if (viewModelUserData != null) {
                // viewModelUserDataValue = viewModel.userData.value
                viewModelUserDataValue = viewModelUserData.getValue();
            }

            // Each step of the chain stops at the first null and leaves switchNumber null. That
            // null still reaches setFormattedText below.
            if (viewModelUserDataValue != null) {
                // viewModelUserDataValueUser = viewModel.userData.value.user
                viewModelUserDataValueUser = viewModelUserDataValue.getUser();
            }

            if (viewModelUserDataValueUser != null) {
                // switchNumber = viewModel.userData.value.user.switchNumber
                switchNumber = viewModelUserDataValueUser.getSwitchNumber();
            }
        }

        // The listener never changes, so it is attached only on the full-refresh bit.
        if ((dirtyFlags & 8) != 0) {
            // numberText.setOnClickListener
            this.numberText.setOnClickListener(this.copyClickListener);
        }

        // The number goes through UiUtils.setFormattedText rather than plain setText.
        if ((dirtyFlags & 11) != 0) {
            // setFormattedText(view, text)
            UiUtils.setFormattedText(numberText, switchNumber);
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
            // 8 is part of mask 11, so the first pass both attaches the listener and loads the
            // number.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the userData registration; other slots return false.
                return onChangeViewModelUserData(object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUserData(Object viewModelObj, int fieldId) {
        // Only field id 0, a LiveData value change, sets 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable TwilioFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // 0x4 is in no mask in executeBindings, so a new fragment changes no view; the click
            // reads the fragment directly.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable Tab4ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is in mask 11, so a new view model re-registers slot 0 and refreshes the number.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

}
