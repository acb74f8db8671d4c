/*
 * Binds the keypad screen to two view models and a KeypadFragment. executeBindings reads
 * dialedNumber and contactName from MainViewModel, and recentNumber, showInboundBanner and
 * recentNumberVisible from Tab3ViewModel, then pushes text, visibility and banner choices into the
 * views. Each observed LiveData is registered under a local id 0–4. A change reaches
 * onFieldChange, sets its dirty bit and requests a rebind, and the setters do the same with bits
 * 0x20–0x80. Typed text flows back through inputCallback, and clicks go through ClickListener into
 * onClick, dispatched by id.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.ui.MainViewModel;
import ai.prirolix.switch_android.ui.home.tab3.Tab3ViewModel;
import app.analytics.Analytics;
import callback.ClickListener;
import app.model2.ExternalLink;
import app.model2.PromoBanner;
import app.model3.Contact;
import app.textutil.AppTextUtils;
import app.textutil.ViewExtensions;
import app.ui.KeypadFragment;
import app.ui.utils.UiUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.segment.analytics.Properties;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialFragmentBinding extends Tab3FragmentBinding implements ClickListener.ClickHandler {

    /**
     * Eleven slots, one per entry of the bindings array filled by mapBindings; the static block
     * places the included keypad layout in slot 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Inverse binding: pushes the typed number back into mainViewModel.dialedNumber
    public InverseBindingListener inputCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no main view model or no dialedNumber the edit is dropped. Setting the value
            // marks bit 0x2 through onFieldChange, and the rebind writes the same text back
            // through TextViewBindingAdapter.setText, which leaves unchanged text alone, so the
            // round trip stops there.
            String numberInputText = TextViewBindingAdapter.getTextString(DialFragmentBinding.this.numberInput);
            MainViewModel mainViewModel = DialFragmentBinding.this.mainViewModel;
            if (mainViewModel != null) {
                MutableLiveData<String> dialedNumber = mainViewModel.dialedNumber;
                if (dialedNumber != null) {
                    dialedNumber.setValue(numberInputText);
                }
            }
        }
    };
    // dirty flag bits: 0x1-0x10 observed live data, 0x20 fragment, 0x40 main view model,
    // 0x80 tab3 view model, 0x100 initial binding
    public long mDirtyFlags = -1L;
    /**
     * Views taken from the bindings array by index; mboundView10 is the binding of the included
     * keypad layout, not a plain view.
     */
    public final ConstraintLayout mboundView0;
    public final ToggleBinding mboundView10;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final ImageView mboundView6;
    public final LinearLayout mboundView7;
    public final TextView mboundView8;
    public final ImageView mboundView9;
    /**
     * Each ClickListener carries its id into onClick: 1 on mboundView2, 2 on bannerImage, 3 on
     * callButton, 4 click and 5 long click on mboundView6, 6 on mboundView7, 7 on mboundView9.
     * They are attached only in the initial binding pass.
     */
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    static {
        // The include sits inside layout 0, the root, and its binding is stored at index 10,
        // matching the ToggleBinding cast in the constructor.
        sIncludes.setIncludes(0, new String[]{"view_dial_keypad"}, new int[]{10},
                new int[]{ai.prirolix.switch_android.R.layout.view_dial_keypad});
    }

    public DialFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array, so every index cast in
        // the private constructor must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, null));
    }

    private DialFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local fields, one per LiveData id 0–4 handled in onFieldChange;
        // indices 5, 1 and 4 go to the superclass's view fields.
        super(bindingComponent, root, 5, (ImageView) bindings[5], (EditText) bindings[1], (ImageView) bindings[4]);
        // mapBindings finds views by their tags, so each captured view's tag is cleared once it is
        // held in a field.
        this.callButton.setTag(null);
        this.numberInput.setTag(null);
        this.bannerImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ToggleBinding) bindings[10];
        // Links the include to this binding as its container; lifecycle owner, invalidation,
        // pending checks and execution are still forwarded to it explicitly further down.
        setContainedBinding(this.mboundView10);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it from the
        // view.
        root.setTag(ai.prirolix.switch_android.R.id.dataBinding, this);
        // Each id selects a case in onClick, so ids must stay unique and in step with that
        // switch.
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Sets the initial-pass bit 0x100, so the first executeBindings computes every value and
        // wires the listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Setters and onFieldChange update mDirtyFlags under the same lock. Copying and clearing
        // it here means a change that lands mid-pass sets fresh bits and triggers another pass
        // rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewModel mainViewModel = this.mainViewModel;
        Tab3ViewModel tab3ViewModel = this.tab3ViewModel;
        String dialedNumberValue;
        int hasNumber;
        LiveData<String> contactName;
        String contactNameValue;
        int deleteVisibility;
        // 0x152 covers the initial pass, the main view model and its contactName and dialedNumber;
        // every main-view-model value is derived inside this block.
        if ((dirtyFlags & 0x152L) != 0L) {
            LiveData<String> dialedNumber;
            if (mainViewModel != null) {
                dialedNumber = mainViewModel.dialedNumber;
            } else {
                dialedNumber = null;
            }
            // Ties local id 1 to the current dialedNumber, so its later changes reach
            // onFieldChange case 1 and bit 0x2.
            updateLiveDataRegistration(1, dialedNumber);
            if (dialedNumber != null) {
                dialedNumberValue = dialedNumber.getValue();
            } else {
                dialedNumberValue = null;
            }
            int length;
            if (dialedNumberValue != null) {
                length = dialedNumberValue.length();
            } else {
                length = 0;
            }
            // 0x142 leaves out the contactName bit, since delete visibility depends only on the
            // number. An empty or null number gives length 0 and GONE (8); "12" gives VISIBLE (0).
            long numberFlags = dirtyFlags & 0x142L;
            if (numberFlags != 0L) {
                int isEmptyNumber;
                if (length == 0) {
                    isEmptyNumber = 1;
                } else {
                    isEmptyNumber = 0;
                }
                if (numberFlags != 0L) {
                    // Bits from 512 upward record which branch this pass took; of these, only
                    // 0x1000 is tested again, at the contact-name check below.
                    dirtyFlags |= isEmptyNumber != 0 ? 1024L : 512L;
                }
                if (isEmptyNumber != 0) {
                    deleteVisibility = 8;
                } else {
                    deleteVisibility = 0;
                }
            } else {
                deleteVisibility = 0;
            }
            if (length > 0) {
                hasNumber = 1;
            } else {
                hasNumber = 0;
            }
            if ((dirtyFlags & 0x152L) != 0L) {
                if (hasNumber != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // 0x150 leaves out dialedNumber, so a number-only change skips this read and leaves
            // contactNameValue null; the 0x1000 branch below reads it again when needed.
            if ((dirtyFlags & 0x150L) != 0L) {
                if (mainViewModel != null) {
                    contactName = mainViewModel.contactName;
                } else {
                    contactName = null;
                }
                updateLiveDataRegistration(4, contactName);
                if (contactName != null) {
                    contactNameValue = contactName.getValue();
                } else {
                    contactNameValue = null;
                }
            } else {
                contactName = null;
                contactNameValue = null;
            }
        } else {
            dialedNumberValue = null;
            hasNumber = 0;
            deleteVisibility = 0;
            contactName = null;
            contactNameValue = null;
        }
        String recentNumberValue;
        PromoBanner banner;
        int recentNumberVisibility;
        // 0x18d is the initial pass, the tab3 view model and its three LiveData values; each value
        // below has its own narrower mask.
        if ((dirtyFlags & 0x18dL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData<String> recentNumber;
                if (tab3ViewModel != null) {
                    recentNumber = tab3ViewModel.recentNumber;
                } else {
                    recentNumber = null;
                }
                updateLiveDataRegistration(0, recentNumber);
                if (recentNumber != null) {
                    recentNumberValue = recentNumber.getValue();
                } else {
                    recentNumberValue = null;
                }
            } else {
                recentNumberValue = null;
            }
            long bannerFlags = dirtyFlags & 0x184L;
            if (bannerFlags != 0L) {
                LiveData<Boolean> showInboundBanner;
                if (tab3ViewModel != null) {
                    showInboundBanner = tab3ViewModel.showInboundBanner;
                } else {
                    showInboundBanner = null;
                }
                updateLiveDataRegistration(2, showInboundBanner);
                // safeUnbox turns a null Boolean into false, so with no view model or no value yet
                // the zoom banner is chosen.
                boolean inbound = safeUnbox(showInboundBanner != null ? showInboundBanner.getValue() : null);
                if (bannerFlags != 0L) {
                    dirtyFlags |= inbound ? 262144L : 131072L;
                }
                banner = inbound ? PromoBanner.inbound : PromoBanner.zoom;
            } else {
                banner = null;
            }
            long recentFlags = dirtyFlags & 0x188L;
            if (recentFlags != 0L) {
                LiveData<Boolean> recentNumberVisible;
                if (tab3ViewModel != null) {
                    recentNumberVisible = tab3ViewModel.recentNumberVisible;
                } else {
                    recentNumberVisible = null;
                }
                updateLiveDataRegistration(3, recentNumberVisible);
                // A null value also counts as false here, hiding the recent-number row with GONE.
                boolean visible = safeUnbox(recentNumberVisible != null ? recentNumberVisible.getValue() : null);
                if (recentFlags != 0L) {
                    dirtyFlags |= visible ? 16384L : 8192L;
                }
                if (!visible) {
                    recentNumberVisibility = 8;
                } else {
                    recentNumberVisibility = 0;
                }
            } else {
                recentNumberVisibility = 0;
            }
        } else {
            banner = null;
            recentNumberValue = null;
            recentNumberVisibility = 0;
        }
        boolean contactNameEmpty;
        // 0x1000 is set above only when the number is non-empty and the main-view-model group is
        // dirty. contactName is re-read here because the earlier read is skipped when only
        // dialedNumber changed.
        if ((0x1000L & dirtyFlags) != 0L) {
            if (mainViewModel != null) {
                contactName = mainViewModel.contactName;
            }
            updateLiveDataRegistration(4, contactName);
            if (contactName != null) {
                contactNameValue = contactName.getValue();
            }
            if (contactNameValue != null) {
                contactNameEmpty = contactNameValue.isEmpty();
            } else {
                // A null name counts as not empty, so the add-contact view stays hidden.
                contactNameEmpty = false;
            }
        } else {
            contactNameEmpty = false;
        }
        long addContactFlags = dirtyFlags & 0x152L;
        int addContactVisibility;
        // The add-contact view, mboundView2, shows only when a number is typed and the contact
        // name is an empty string. Number "555" with name "" gives VISIBLE (0); an empty number, a
        // null name or any non-empty name gives GONE (8).
        if (addContactFlags != 0L) {
            if (hasNumber == 0) {
                contactNameEmpty = false;
            }
            if (addContactFlags != 0L) {
                dirtyFlags |= contactNameEmpty ? 65536L : 32768L;
            }
            addContactVisibility = contactNameEmpty ? 0 : 8;
        } else {
            addContactVisibility = 0;
        }
        // One-time wiring, done only on the pass after invalidateAll; later passes leave the
        // listeners and the text watcher as they are.
        if ((0x100L & dirtyFlags) != 0L) {
            ViewExtensions.setOnClickListenerWrapped(this.callButton, mCallback3);
            // Only the after-change hook is set, pointing at inputCallback, so each edit pushes
            // the text into dialedNumber.
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, inputCallback);
            this.bannerImage.setOnClickListener(mCallback2);
            ViewExtensions.applyStatusBarPadding(this.mboundView0);
            this.mboundView10.setEnabled(false);
            this.mboundView10.setVisible(true);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback4);
            ViewExtensions.setOnLongClickListenerWrapped(this.mboundView6, mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
        }
        // Each apply step uses the same mask as its computation, so a view is touched only when
        // one of its inputs changed.
        if ((dirtyFlags & 0x142L) != 0L) {
            TextViewBindingAdapter.setText(this.numberInput, dialedNumberValue);
            this.mboundView6.setVisibility(deleteVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            AppTextUtils.setBannerImage(this.bannerImage, banner);
        }
        if ((0x152L & dirtyFlags) != 0L) {
            this.mboundView2.setVisibility(addContactVisibility);
        }
        if ((0x150L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, contactNameValue);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            this.mboundView7.setVisibility(recentNumberVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            UiUtils.setFormattedText(this.mboundView8, recentNumberValue);
        }
        // The included keypad binding is executed after this layout's own views are updated.
        executeBindingsOn(mboundView10);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work includes the included binding, so this returns true while the keypad
            // still has dirty bits.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: the initial-pass bit already forces every computation,
            // so older bits add nothing.
            mDirtyFlags = 256L;
        }
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration; any other id returns false,
        // and no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeTab3ViewModelRecentNumber((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeMainViewModelDialedNumber((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeTab3ViewModelShowInboundBanner((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeTab3ViewModelRecentNumberVisible((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeMainViewModelContactName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 only refreshes the formatted recent number in mboundView8.
     */
    private boolean onChangeTab3ViewModelRecentNumber(MutableLiveData<String> recentNumber, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the bit; returning true makes the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds masks 0x142 and 0x152, updating the input text, the delete button and the
     * add-contact view.
     */
    private boolean onChangeMainViewModelDialedNumber(MutableLiveData<String> dialedNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 only changes the banner image.
     */
    private boolean onChangeTab3ViewModelShowInboundBanner(MutableLiveData<Boolean> showInboundBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 only toggles the recent-number row.
     */
    private boolean onChangeTab3ViewModelRecentNumberVisible(MutableLiveData<Boolean> recentNumberVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 feeds masks 0x150 and 0x152, updating the name text and the add-contact view.
     */
    private boolean onChangeMainViewModelContactName(MutableLiveData<String> contactName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included keypad binding observes with the same lifecycle owner.
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTab3ViewModel(Tab3ViewModel tab3ViewModel) {
        // Bit 0x80 reruns every Tab3ViewModel-derived value and re-registers ids 0, 2 and 3 to the
        // new model's LiveData; requestRebind schedules the pass.
        this.tab3ViewModel = tab3ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setFragment(KeypadFragment fragment) {
        // The fragment feeds no bound value; onClick reads this field when a click arrives, so a
        // new fragment takes effect on the next click.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        // Bit 0x40 reruns every MainViewModel-derived value and re-registers ids 1 and 4.
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        switch (id) {
            case 1: {
                // Add-contact click opens contact editing prefilled with the dialed number, which
                // may be null; nothing happens without both the fragment and the main view model.
                MainViewModel mainViewModel = this.mainViewModel;
                Fragment fragment = this.fragment;
                if (fragment != null && mainViewModel != null) {
                    LiveData<String> dialedNumber = mainViewModel.dialedNumber;
                    if (dialedNumber != null) {
                        String number = dialedNumber.getValue();
                        Context context = fragment.getContext();
                        // Falls back to the host activity when getContext returns null;
                        // requireActivity throws if the fragment has none.
                        Context navigatorContext = context == null ? fragment.requireActivity() : context;
                        Contact contact = new Contact();
                        contact.setPhoneNumber(number);
                        new ActivityNavigator(navigatorContext, null).openContactEdit(contact, false, false).start();
                    }
                }
                break;
            }
            case 2: {
                KeypadFragment fragment = this.fragment;
                if (fragment != null) {
                    // Only an explicit FALSE takes the zoom path, while TRUE or a null value lead
                    // to the inbound screen; both paths log the same event with a different
                    // bannerName.
                    if (Intrinsics.areEqual(fragment.getViewModel().showInboundBanner.getValue(), Boolean.FALSE)) {
                        Analytics analytics = Analytics.INSTANCE;
                        Properties properties = new Properties();
                        properties.put("bannerName", "zoom");
                        analytics.track("Keypad Tapped Banner", properties);
                        Context context = fragment.getContext();
                        Context navigatorContext = context == null ? fragment.requireActivity() : context;
                        new ActivityNavigator(navigatorContext, null).openLink(ExternalLink.zoom).start();
                        break;
                    }
                    Analytics analytics = Analytics.INSTANCE;
                    Properties properties = new Properties();
                    properties.put("bannerName", "inbound");
                    analytics.track("Keypad Tapped Banner", properties);
                    Context context = fragment.getContext();
                    Context navigatorContext = context == null ? fragment.requireActivity() : context;
                    new ActivityNavigator(navigatorContext, null).toInbound().start();
                }
                break;
            }
            case 3: {
                MainViewModel mainViewModel = this.mainViewModel;
                KeypadFragment fragment = this.fragment;
                if (fragment != null && mainViewModel != null) {
                    LiveData<String> dialedNumber = mainViewModel.dialedNumber;
                    if (dialedNumber != null) {
                        // The call button passes the current dialed number, possibly null, to the
                        // fragment.
                        fragment.dialNumber(dialedNumber.getValue());
                    }
                }
                break;
            }
            case 4: {
                KeypadFragment fragment = this.fragment;
                if (fragment != null) {
                    InputConnection inputConnection = fragment.getInputConnection();
                    // With no selection, one character before the cursor is deleted; with a
                    // selection, committing empty text replaces it. The input watcher is then
                    // notified.
                    if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                        fragment.getInputConnection().deleteSurroundingText(1, 0);
                    } else {
                        fragment.getInputConnection().commitText("", 1);
                    }
                    fragment.getInputWatcher().onInputChanged();
                }
                break;
            }
            case 5: {
                KeypadFragment fragment = this.fragment;
                if (fragment != null) {
                    ((Tab3FragmentBinding) fragment.getBinding()).numberInput.setText("");
                    fragment.getInputWatcher().onInputChanged();
                }
                break;
            }
            case 6: {
                Tab3ViewModel tab3ViewModel = this.tab3ViewModel;
                KeypadFragment fragment = this.fragment;
                if (fragment != null && tab3ViewModel != null) {
                    LiveData<String> recentNumber = tab3ViewModel.recentNumber;
                    if (recentNumber != null) {
                        // Dials the recent number shown in mboundView8.
                        fragment.dialNumber(recentNumber.getValue());
                    }
                }
                break;
            }
            case 7: {
                KeypadFragment fragment = this.fragment;
                if (fragment != null) {
                    // postValue hands the value to the main thread, so the row hides on a later
                    // rebind through bit 0x8 rather than at once.
                    fragment.getViewModel().recentNumberVisible.postValue(Boolean.FALSE);
                }
                break;
            }
            default:
                break;
        }
    }
}
