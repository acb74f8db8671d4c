/*
 * Binds a call-forwarding section of a settings tab to a Tab4ViewModel and a PritaRelFragment.
 * Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-registers the user and forwarding LiveData
 * in slots 0 and 1, writes the forwarding number and hides the container when forwarding is on.
 * The button's click goes through ClickListener to onClick, which logs an analytics event with the
 * user's carrier and opens a BottomPritaRelFragment on the page fragment.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.analytics.Analytics;
import app.model4.UserRaw;
import app.pritarel.PritaRelFragment;
import app.pritarel.BottomPritaRelFragment;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;
import callback.ClickListener;
import com.segment.analytics.Properties;

public class CallForwardingBinding extends Tab4FragmentBinding4 implements ClickListener.ClickHandler {

    /**
     * Bits: 1 user LiveData changed, 2 forwarding LiveData changed, 4 page fragment set, 8 view
     * model set, 16 full rebind; invalidateAll() in the constructor replaces the initial -1 with
     * 16 before any bind runs.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout forwardingLayout;

    public final TextView forwardingNumberText;

    public final TextView callForwardingButton;

    public final LinearLayout forwardingContainer;

    public final View.OnClickListener clickListener;

    public CallForwardingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five views of the layout into an array whose indices match the
        // casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CallForwardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        ((LinearLayout) bindings[0]).setTag(null);
        this.forwardingLayout = (LinearLayout) bindings[1];
        LinearLayout linearLayout = this.forwardingLayout;
        linearLayout.setTag(null);
        this.forwardingNumberText = (TextView) bindings[2];
        TextView textView = this.forwardingNumberText;
        textView.setTag(null);
        this.callForwardingButton = (TextView) bindings[3];
        TextView buttonView = this.callForwardingButton;
        buttonView.setTag(null);
        this.forwardingContainer = (LinearLayout) bindings[4];
        LinearLayout containerLayout = this.forwardingContainer;
        containerLayout.setTag(null);
        // Tagging the root with this object lets the binding be looked up again from its view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onClick, which does not branch on it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PritaRelFragment fragment = this.pageData;
        // Without a page fragment the click does nothing, not even the analytics event.
        if ((fragment != null ? 1 : 0) != 0) {
            Analytics tracker = Analytics.INSTANCE;
            Properties properties = new Properties();
            UserRaw userRaw = (UserRaw) ((Tab4ViewModel) fragment.viewModel.getValue()).userLiveData.getValue();
            // The carrier stays null when the user LiveData is empty or holds no user, and it is
            // sent that way.
            String carrier = null;
            if (userRaw != null) {
                UserRaw.User user = userRaw.getUser();
                if (user != null) {
                    carrier = user.getCarrier();
                }
            }
            properties.put("carrier", carrier);
            tracker.track("Tapped Call Forwarding", properties);
            // A new bottom fragment is created on every tap and shown through the page fragment's
            // child manager.
            BottomPritaRelFragment bottomPritaRelFragment = new BottomPritaRelFragment();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            bottomPritaRelFragment.show(childFragmentManager);
        }
    }

    @Override
    public void executeBindings() {
        String forwardingNumber;
        int containerVisibility;
        String number;
        long flags;
        // Copying and clearing the flags under the lock means bits set during this pass start
        // another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Tab4ViewModel viewModel = this.viewModel;
        boolean hidden = false;
        // 27 is 16|8|2|1: a full rebind, a new view model or either LiveData changing.
        if ((flags & 27) != 0) {
            // 25 is 16|8|1, so the number is read only when the user data or the view model may
            // have changed.
            if ((flags & 25) != 0) {
                LiveData userLiveData = null;
                if (viewModel != null) {
                    userLiveData = viewModel.userLiveData;
                }
                // Registering slot 0 on each pass moves the observer to the current view model's
                // LiveData, and a null LiveData drops the registration.
                this.updateLiveDataRegistration(0, userLiveData);
                UserRaw userRaw = null;
                if (userLiveData != null) {
                    userRaw = (UserRaw) userLiveData.getValue();
                }
                UserRaw.User user;
                if (userRaw == null) {
                    user = null;
                } else {
                    user = userRaw.getUser();
                }
                if (user == null) {
                    number = null;
                } else {
                    number = user.getForwardingNumber();
                }
            } else {
                number = null;
            }
            // 26 is 16|8|2, for the forwarding flag or the view model changing.
            if ((flags & 26) != 0) {
                LiveData forwardingLiveData = null;
                if (viewModel != null) {
                    forwardingLiveData = viewModel.forwardingLiveData;
                }
                this.updateLiveDataRegistration(1, forwardingLiveData);
                Boolean forwarding = null;
                if (forwardingLiveData != null) {
                    forwarding = (Boolean) forwardingLiveData.getValue();
                }
                // safeUnbox turns null into false, so an unset flag leaves the container shown:
                // true gives visibility 8 (GONE), and false or null gives 0 (VISIBLE).
                if (ViewDataBinding.safeUnbox(forwarding)) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
                if (ViewDataBinding.safeUnbox(forwarding)) {
                    hidden = true;
                }
                containerVisibility = hidden ? 8 : 0;
                forwardingNumber = number;
            } else {
                containerVisibility = 0;
                forwardingNumber = number;
            }
        } else {
            containerVisibility = 0;
            forwardingNumber = null;
        }
        // Bit 16 comes only from invalidateAll(), so the stroke colour and the button's click
        // listener are applied on a full rebind, not on every data change.
        if ((flags & 16) != 0) {
            LinearLayout layout = this.forwardingLayout;
            ViewExtensions.setStrokeColor(layout, ViewDataBinding.getColorFromResource(layout, R.color.grayscale_sg_1_400));
            ViewExtensions.setOnClickListenerWrapped(this.callForwardingButton, this.clickListener);
        }
        // How a null or blank number is shown is left to UiUtils.setTextIfNotBlank.
        if ((flags & 25) != 0) {
            UiUtils.setTextIfNotBlank(this.forwardingNumberText, forwardingNumber);
        }
        if ((flags & 26) != 0) {
            this.forwardingContainer.setVisibility(containerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData userLiveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
            return changed;
        } else if (localFieldId != 1) {
            return false;
        } else {
            androidx.lifecycle.MutableLiveData forwardingLiveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
                changed = true;
            }
            return changed;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public void setPageData(PritaRelFragment pritaRelFragment) {
        // Sets bit 4, which no block in executeBindings() tests; the click handler reads this field directly.
        this.pageData = pritaRelFragment;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public void setViewModel(Tab4ViewModel tab4ViewModel) {
        this.viewModel = tab4ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(20);
        this.requestRebind();
    }
}
