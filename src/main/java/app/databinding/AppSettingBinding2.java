/*
 * Binds the settings screen layout to an AppSettingActivity. The two switches mirror the
 * activity's switchNotificationLive and marketingLive LiveData in both directions, and six text
 * rows send their clicks through ClickListener ids 1 to 6 into onClick. Setters and LiveData
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later swaps the
 * flags for zero and updates just the views those bits cover. The included toolbar binding gets
 * the same activity and lifecycle owner, and it is invalidated and executed along with this one;
 * each click action and inverse listener reads the current activity field and does nothing while
 * it is null.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity;
import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity;
import ai.prirolix.switch_android.ui.home.tab4.setting.TrashActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;
import app.dialogs.BottomDeleteAccountDialog;
import app.dialogs.BottomLogoutDialog;
import app.dialogs.DeleteAccountOrContact;
import app.dialogs.RefreshCallStatus;
import app.textutil.ViewExtensions;
import app.model2.ExternalLink;
import app.prefs.PrefKey;

import java.util.Objects;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class AppSettingBinding2 extends AppSettingBinding implements ClickListener.ClickHandler {

    // views
    public final ToolbarBinding appBarBinding;
    public final CoordinatorLayout coordinatorLayout;
    public final SwitchCompat adAlarmSwitch;
    public final SwitchCompat alarmSwitch;
    public final TextView agreementText;
    public final TextView privacyText;
    public final TextView companyInfoText;
    public final TextView trashText;
    public final TextView logoutText;
    public final TextView deleteAccountText;

    // bindings
    public final View.OnClickListener agreementClickListener;
    public final View.OnClickListener logoutClickListener;
    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener companyInfoClickListener;
    public final View.OnClickListener trashClickListener;
    public final View.OnClickListener privacyClickListener;
    /**
     * Inverse binding for the marketing switch: after a user toggle, the new checked state is set
     * on the activity's marketingLive with setValue, which must run on the main thread. That write
     * comes back through onFieldChange slot 1 as bit 2, and the switch is rebound to the same
     * value. Nothing happens if the activity or its LiveData is null.
     */
    public InverseBindingListener adAlarmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = adAlarmSwitch.isChecked();

            AppSettingActivity activity = AppSettingBinding2.this.activity;

            if ( (activity != null) ? true : false ) {
                MutableLiveData<Boolean> alies = activity.marketingLive;
                if ( (alies == null) ? false : true ) {
                    alies.setValue(checked);
                }
            }
        }
    };
    /**
     * Same round trip as adAlarmListener, but for the notification switch, switchNotificationLive,
     * slot 0 and bit 1.
     */
    public InverseBindingListener alarmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = alarmSwitch.isChecked();
            AppSettingActivity activity = AppSettingBinding2.this.activity;
            if ( (activity != null) ? true : false ) {
                MutableLiveData<Boolean> alies = activity.switchNotificationLive;
                if ( (alies == null) ? false : true ) {
                    alies.setValue(checked);
                }
            }
        }
    };

    // statics
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // dirty flags
    public long dirtyFlags = -1;

    static {
        // Twelve binding slots. Slots 0 to 8 are tagged views, slot 9 is the view_appbar layout
        // included under root view 0, and slots 10 and 11 are the two setting labels found by id
        // and handed to the base class.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"view_appbar"}, new int[] {9}, new int[] {R.layout.view_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtAdAlarmSetting, 10);
        sViewsWithIds.put(R.id.txtAlarmSetting, 11);
    }

    /**
     * mapBindings walks the inflated tree once and fills the 12-slot array, which the private
     * constructor then casts into the fields.
     */
    public AppSettingBinding2(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AppSettingBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is switchNotificationLive and slot 1 is marketingLive,
        // matching the cases in onFieldChange().
        super(dataBindingComponent, root, 2, (TextView) bindings[10], (TextView) bindings[11]);

        // views
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Each view's layout tag, already used by mapBindings to place it, is cleared once the
        // view is captured.
        this.coordinatorLayout.setTag(null);
        this.appBarBinding = (ToolbarBinding) bindings[9];
        // Registers the included toolbar binding as a child of this binding.
        if (this.appBarBinding != null) {
            setContainedBinding(this.appBarBinding);
        }
        this.adAlarmSwitch = (SwitchCompat) bindings[1];
        this.adAlarmSwitch.setTag(null);
        this.alarmSwitch = (SwitchCompat) bindings[2];
        this.alarmSwitch.setTag(null);
        this.agreementText = (TextView) bindings[3];
        this.agreementText.setTag(null);
        this.privacyText = (TextView) bindings[4];
        this.privacyText.setTag(null);
        this.companyInfoText = (TextView) bindings[5];
        this.companyInfoText.setTag(null);
        this.trashText = (TextView) bindings[6];
        this.trashText.setTag(null);
        this.logoutText = (TextView) bindings[7];
        this.logoutText.setTag(null);
        this.deleteAccountText = (TextView) bindings[8];
        this.deleteAccountText.setTag(null);
        // Stores this binding on the root view so data binding lookups from the view, such as
        // DataBindingUtil.getBinding, find it.
        root.setTag(R.id.dataBinding, this);

        // bindings
        this.agreementClickListener = new ClickListener(this, 1);
        // Each listener carries the case id that onClick switches on: 1 agreement, 2 privacy, 3
        // company info, 4 trash, 5 logout and 6 delete account.
        this.logoutClickListener = new ClickListener(this, 5);
        this.deleteClickListener = new ClickListener(this, 6);
        this.companyInfoClickListener = new ClickListener(this, 3);
        this.trashClickListener = new ClickListener(this, 4);
        this.privacyClickListener = new ClickListener(this, 2);

        // invalidate the view
        invalidateAll();
    }

    /**
     * The action is picked by listener id, and the activity is read at click time. Cases 1 to 3
     * pick the link from the isJapan preference: for example, id 2 with isJapan true opens
     * ExternalLink.privacyJp, and with false opens ExternalLink.privacy.
     */
    @Override
    public final void onClick(int id, View view) {
        switch (id) {
            case 1:
                AppSettingActivity activity = this.activity;
                if ((activity != null) ? true : false) {
                    new ActivityNavigator(activity, null).openLink(activity.getPrefs().isJapan() ? ExternalLink.agreementJp : ExternalLink.agreement).start();
                    return;
                }
                return;
            case 2:
                AppSettingActivity activity2 = this.activity;
                if ((activity2 != null) ? true : false) {
                    new ActivityNavigator(activity2, null).openLink(activity2.getPrefs().isJapan() ? ExternalLink.privacyJp : ExternalLink.privacy).start();
                    return;
                }
                return;
            case 3:
                AppSettingActivity activity3 = this.activity;
                if ((activity3 != null) ? true : false) {
                    new ActivityNavigator(activity3, null).openLink(activity3.getPrefs().isJapan() ? ExternalLink.companyInfoJp : ExternalLink.companyInfo).start();
                    return;
                }
                return;
            case 4:
                AppSettingActivity activity4 = this.activity;
                if ((activity4 != null) ? true : false) {
                    // Opens TrashActivity through ActivityStarter, using the same arguments that
                    // case 6 uses for DeleteAccountActivity.
                    ActivityStarter.start(new ActivityNavigator(activity4, null), TrashActivity.class, false, false, 6);
                    return;
                }
                return;
            case 5:
                AppSettingActivity activity5 = this.activity;
                if ((activity5 != null) ? true : false) {
                    // The RefreshCallStatus result callback is attached before show, so it is
                    // already in place when the dialog reports back.
                    BottomLogoutDialog logoutDialog = new BottomLogoutDialog();
                    logoutDialog.onResult = new RefreshCallStatus(activity5);
                    FragmentManager supportFragmentManager = activity5.getSupportFragmentManager();
                    logoutDialog.show(supportFragmentManager);
                    return;
                }
                return;
            case 6:
                AppSettingActivity activity6 = this.activity;
                if ((activity6 != null) ? true : false) {
                    // accounts on the free plan go straight to deletion
                    if (Objects.equals(activity6.getPrefs().get(PrefKey.PLAN, ""), "free")) {
                        ActivityStarter.start(new ActivityNavigator(activity6, null), DeleteAccountActivity.class, false, false, 6);
                        return;
                    }
                    // Any other stored plan, or the empty default when no plan is stored, first
                    // shows a confirmation sheet whose confirm handler is DeleteAccountOrContact.
                    BottomDeleteAccountDialog deleteDialog = new BottomDeleteAccountDialog();
                    deleteDialog.onConfirm = new DeleteAccountOrContact(activity6);
                    FragmentManager supportFragmentManager = activity6.getSupportFragmentManager();
                    deleteDialog.show(supportFragmentManager);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * dirtyFlags is copied and zeroed under the lock. Bits set during this pass then queue another
     * pass instead of being lost, and the activity is read once into a local variable for the
     * whole pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppSettingActivity activity = this.activity;
        boolean marketingLive = false;
        boolean n = false;
        // Bit 1 is a notification change, 2 a marketing change, 4 a new activity and 8 the reset
        // from invalidateAll(). Mask 13 = 1|4|8 rebinds the notification switch and 14 = 2|4|8 the marketing
        // switch, so a change to one LiveData leaves the other switch alone.
        long txtAlarm = dirtyFlags & 15;
        boolean notificationLiveN = false;
        if (txtAlarm != 0) {
            if ((dirtyFlags & 13) != 0) {
                // Registering the current activity's LiveData in slot 0 moves observation away
                // from any earlier one, or drops it when the activity is null. safeUnbox turns a
                // null activity, LiveData or value into false, which leaves the switch unchecked.
                LiveData<Boolean> lies = activity != null ? activity.switchNotificationLive : null;
                updateLiveDataRegistration(0, lies);
                n = safeUnbox(lies != null ? (Boolean) lies.getValue() : null);
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<Boolean> lies = activity != null ? activity.marketingLive : null;
                updateLiveDataRegistration(1, lies);
                marketingLive = safeUnbox(lies != null ? (Boolean) lies.getValue() : null);
            }
            notificationLiveN = n;
        }

        // Bit 8 comes only from invalidateAll, so the toolbar colour, status bar padding and every
        // listener are installed once per full reset, not on each LiveData change.
        if ((8 & dirtyFlags) != 0) {
            ViewExtensions.setToolbarColor(this.coordinatorLayout, getColorFromResource(this.coordinatorLayout, R.color.grayscale_sg_1_300));
            ViewExtensions.applyStatusBarPadding(this.coordinatorLayout);
            // The null first argument means no extra checked-change callback is added; only the
            // inverse listener writes toggles back.
            CompoundButtonBindingAdapter.setListeners(this.adAlarmSwitch, null, this.adAlarmListener);
            CompoundButtonBindingAdapter.setListeners(this.alarmSwitch, null, this.alarmListener);
            this.agreementText.setOnClickListener(this.agreementClickListener);
            this.privacyText.setOnClickListener(this.privacyClickListener);
            this.companyInfoText.setOnClickListener(this.companyInfoClickListener);
            this.trashText.setOnClickListener(this.trashClickListener);
            this.logoutText.setOnClickListener(this.logoutClickListener);
            this.deleteAccountText.setOnClickListener(this.deleteClickListener);
        }

        // The toolbar gets the activity after a new activity (bit 4) or a reset (bit 8).
        if ((dirtyFlags & 12) != 0) {
            this.appBarBinding.setActivity(activity);
        }
        // setChecked skips the call when the switch already shows the value, so the echo of the
        // inverse listener's write does not loop.
        if ((dirtyFlags & 14) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.adAlarmSwitch, marketingLive);
        }
        if ((dirtyFlags & 13) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, notificationLiveN);
        }
        // Runs the toolbar's pending bindings in the same pass, so it already reflects the
        // setActivity call above.
        executeBindingsOn(this.appBarBinding);
    }

    /**
     * Reports pending work if either this binding or the included toolbar still has flags set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.appBarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The first call comes from the constructor and replaces the field's initial -1 with bit 8
     * alone. Bit 8 is inside every mask in executeBindings (15, 13, 14, 12), so everything is
     * rebound. The toolbar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8;
        }
        this.appBarBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Called when the LiveData observed in slot 0 or 1 changes. Only field id 0 marks the matching
     * bit and returns true, which asks for a rebind; any other slot or field id is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                MutableLiveData<?> notificationData = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData<?> marketingData = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * The owner is passed on to the toolbar as well. LiveData registered in executeBindings is
     * observed through this owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        this.appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 4 rebinds both switches, re-registering their LiveData from the new activity, and hands
     * the activity to the toolbar on the next pass.
     */
    @Override
    public void setActivity(AppSettingActivity image) {
        this.activity = image;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
}
