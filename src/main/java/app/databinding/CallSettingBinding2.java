/*
 * Binds the call settings screen to its activity's LiveData, with two switches and a text view
 * mirroring isCallEnabled, isVisible and statusText, and an included app bar binding receiving the
 * same activity. Observers registered in executeBindings report changes through onFieldChange,
 * which sets bits in mDirtyFlags. setActivity and invalidateAll set further bits, and each pass of
 * executeBindings takes and clears those bits and redraws only the views they cover. Switch
 * toggles flow back into the LiveData through the two inverse listeners. onClick, dispatched by
 * the ClickListener ids assigned in the constructor, pushes changed settings through the
 * activity's state relay, opens the language dialog and sends analytics events.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.setting.CallSettingActivity;
import app.analytics.Analytics;
import callback.ClickListener;
import app.data.CallRepository;
import app.data.LanguageRepository;
import app.dialogs.LanguageSelectionCallback;
import app.dialogs.RedecodingCountryDialog;
import app.model2.LocaleOption;
import app.model4.UserConfigs;
import app.prefs.PrefKey;
import app.prefs.UserPrefs;
import io.reactivex.subjects.Subject;
import app.textutil.ViewExtensions;
import com.segment.analytics.Properties;
import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

public class CallSettingBinding2 extends CallSettingBinding implements ClickListener.ClickHandler {

    /**
     * Layout index 0 contains one include, the view_appbar layout, whose binding lands at index 4
     * of the 8 mapped views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding expressions that still carry ids; their indices 5 to 7 are handed to
     * the superclass as its three TextViews.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0,
            new String[] { "view_appbar" },
            new int[] { 4 },
            new int[] { R.layout.view_appbar });

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtAlarmSetting, 5);
        sViewsWithIds.put(R.id.txtLang, 6);
        sViewsWithIds.put(R.id.txtSummary, 7);
    }

    public final CoordinatorLayout root;

    public final ToolbarBinding appBar;

    public final SwitchCompat recordingSwitch;

    public final TextView languageText;

    public final SwitchCompat summarySwitch;

    /**
     * Two-way path for the recording switch: on each checked change it copies the switch state
     * into activity.isCallEnabled, doing nothing when no activity or LiveData is set. Writing that
     * LiveData fires the observer on local field 0, which marks bit 0x1 for the next pass.
     */
    public InverseBindingListener recordingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean c = CallSettingBinding2.this.recordingSwitch.isChecked();
            CallSettingActivity activity = CallSettingBinding2.this.activity;
            if (activity != null) {
                MutableLiveData<Boolean> isCallEnabled = activity.isCallEnabled;
                if (isCallEnabled != null) {
                    isCallEnabled.setValue(c);
                }
            }
        }
    };

    /**
     * Same two-way path for the summary switch, writing into activity.isVisible, the LiveData
     * observed as local field 2.
     */
    public InverseBindingListener summaryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean c = CallSettingBinding2.this.summarySwitch.isChecked();
            CallSettingActivity activity = CallSettingBinding2.this.activity;
            if (activity != null) {
                MutableLiveData<Boolean> isVisible = activity.isVisible;
                if (isVisible != null) {
                    isVisible.setValue(c);
                }
            }
        }
    };

    /**
     * Bits: 0x1 isCallEnabled changed, 0x2 statusText changed, 0x4 isVisible changed, 0x8 activity
     * replaced, 0x10 full rebind. It starts as all ones and is reset to 0x10 by invalidateAll at
     * the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public CallSettingBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped, matching the indices used by sIncludes, sViewsWithIds and the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
            sIncludes,
            sViewsWithIds));
    }

    private CallSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, the LiveData slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3,
            (TextView) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[7]);

        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.appBar = (ToolbarBinding) bindings[4];
        // Links the included app bar binding to this one.
        setContainedBinding(this.appBar);
        this.recordingSwitch = (SwitchCompat) bindings[1];
        this.recordingSwitch.setTag(null);
        this.languageText = (TextView) bindings[2];
        this.languageText.setTag(null);
        this.summarySwitch = (SwitchCompat) bindings[3];
        this.summarySwitch.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The ids 1, 2 and 3 given here are the sourceId values onClick switches on; changing one
        // means changing its case there.
        this.languageClickListener = new ClickListener(this, 2);
        this.summaryClickListener = new ClickListener(this, 3);
        this.recordingClickListener = new ClickListener(this, 1);

        // Schedules the first full pass so listeners, colours and values are applied when the
        // binding runs.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included toolbar binding counts as pending for this screen too.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x10 alone is enough because every update mask
            // in executeBindings includes it.
            mDirtyFlags = 16L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override public boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isCallEnabled, 1
        // statusText, 2 isVisible. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeActivityIsCallEnabledGet((MutableLiveData<?>) object, fieldId);
            case 1:
                return onChangeActivityStatusTextGet((MutableLiveData<?>) object, fieldId);
            case 2:
                return onChangeActivityIsVisibleGet((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed value
    private boolean onChangeActivityIsCallEnabledGet(
        MutableLiveData<?> object, int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityStatusTextGet(
        MutableLiveData<?> object, int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityIsVisibleGet(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(CallSettingActivity activity) {
        // Bit 0x8 makes the next pass re-read and re-register all three LiveData fields and hand
        // the activity to the app bar. It does not reattach listeners, which only bit 0x10 does.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // binding id of the activity variable
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activityIsCallEnabledGet = false;
        boolean activityIsVisibleGet = false;
        String activityStatusTextGet = null;
        CallSettingActivity activity = this.activity;
        // 0x1f covers every bit, so the LiveData block is skipped only when no flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is isCallEnabled, activity or full rebind. Example: setActivity alone gives
            // 0x8, and 0x8 & 0x19 is nonzero, so the value is re-read from the new activity.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> isCallEnabled = null;
                if (activity != null) {
                    isCallEnabled = activity.isCallEnabled;
                }
                // Re-registering under slot 0 moves the observer to the current LiveData;
                // safeUnbox turns a null value into false, so the switch shows off.
                updateLiveDataRegistration(0, isCallEnabled);
                activityIsCallEnabledGet = safeUnbox(isCallEnabled != null ? isCallEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> statusText = null;
                if (activity != null) {
                    statusText = activity.statusText;
                }
                updateLiveDataRegistration(1, statusText);
                // With no activity or LiveData the label is given null.
                if (statusText != null) {
                    activityStatusTextGet = statusText.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> isVisible = null;
                if (activity != null) {
                    isVisible = activity.isVisible;
                }
                updateLiveDataRegistration(2, isVisible);
                activityIsVisibleGet = safeUnbox(isVisible != null ? isVisible.getValue() : null);
            }
        }
        // Done only on a full rebind. The toolbar colour, status bar padding and listeners do not
        // depend on the bound activity, since every handler reads this.activity when it fires.
        if ((0x10L & dirtyFlags) != 0) {
            CoordinatorLayout coordinatorLayout = this.root;
            ViewExtensions.setToolbarColor(coordinatorLayout, getColorFromResource(coordinatorLayout, R.color.grayscale_sg_1_300));
            ViewExtensions.applyStatusBarPadding(root);

            this.recordingSwitch.setOnClickListener(recordingClickListener);
            // Passing null as the plain listener installs only the inverse listener, so each
            // checked change goes through recordingListener.
            CompoundButtonBindingAdapter.setListeners(recordingSwitch, null, recordingListener);

            languageText.setOnClickListener(languageClickListener);

            summarySwitch.setOnClickListener(summaryClickListener);
            CompoundButtonBindingAdapter.setListeners(summarySwitch, null, summaryListener);
        }
        // 0x18: a new activity or a full rebind hands the activity to the toolbar binding.
        if ((0x18L & dirtyFlags) != 0) {
                this.appBar.setActivity(activity);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.recordingSwitch, activityIsCallEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.languageText, activityStatusTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.summarySwitch, activityIsVisibleGet);
        }
        // Runs the toolbar binding's own pending updates in the same pass, after it has received
        // the activity.
        executeBindingsOn(appBar);
    }
    // Listener Stub Implementations
    public final View.OnClickListener recordingClickListener;
    public final View.OnClickListener languageClickListener;
    public final View.OnClickListener summaryClickListener;
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                CallSettingActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    LiveData<Boolean> activityIsCallEnabledGet = activity.isCallEnabled;
                    if (activityIsCallEnabledGet != null) {
                        boolean activityIsCallEnabledGetValue = activityIsCallEnabledGet.getValue();

                        UserPrefs settingRepo = activity.getSettingRepository();
                        // The stored preference defaults to true when the key is absent.
                        Boolean defVal = settingRepo.get(PrefKey.CALL_RECORDING, Boolean.TRUE);

                        // Comparing a Boolean with a boolean unboxes it, so this is a value
                        // comparison. Example: stored true and switch now off gives true != false,
                        // so CALL_RECORDING becomes false and the config is pushed on stateRelay;
                        // a matching value sends nothing.
                        if ((
                                defVal
                        ) != (
                           activityIsCallEnabledGetValue
                        )) {
                            Subject<UserConfigs> mStateRelay = activity.stateRelay;
                            UserConfigs mcallState = activity.callState;
                            // The activity's callState object is changed in place and that same
                            // instance is emitted.
                            mcallState.setCALL_RECORDING(activityIsCallEnabledGetValue);
                            mStateRelay.onNext(mcallState);
                        }

                        Analytics tracker = Analytics.INSTANCE;

                        Properties properties = new Properties();
                        String value = "on";

                        // The analytics value is read again from the LiveData; anything other than
                        // TRUE, including null, is reported as off. The event is sent even when
                        // the setting did not change.
                        Boolean activityIsCallEnabledGetValue2 = activity.isCallEnabled.getValue();
                        if (!(Intrinsics.areEqual(activityIsCallEnabledGetValue2, Boolean.TRUE))) {
                            value = "off";
                        }
                        properties.putValue("value", value);

                        final String name = "Settings Set recording on/off";
                        tracker.track(name, properties);
                    }
                }
                break;
            }
            case 2: {
                final CallSettingActivity activity = this.activity;

                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    Objects.requireNonNull(activity);

                    // Opens the language dialog with a default language and a callback built on
                    // the activity, shown through its fragment manager.
                    RedecodingCountryDialog.Companion companion = RedecodingCountryDialog.Companion;

                    // The language returned by findLanguage(null) becomes the dialog's default.
                    LocaleOption defaultCountry = activity.getAppConfig().findLanguage(null);

                    // These Intrinsics calls throw if the default language, the callback or the
                    // fragment manager is null.
                    Intrinsics.checkNotNullParameter(defaultCountry, "defaultLanguage");
                    RedecodingCountryDialog dialog = new RedecodingCountryDialog();
                    Intrinsics.checkNotNullParameter(defaultCountry, "<set-?>");

                    // defaultCountry is assigned through the class, so it is shared by every
                    // RedecodingCountryDialog rather than held by this instance.
                    RedecodingCountryDialog.defaultCountry = defaultCountry;
                    LanguageSelectionCallback changeSelection = new LanguageSelectionCallback(activity);
                    Intrinsics.checkNotNullParameter(changeSelection, "response");
                    dialog.onSelect = changeSelection;

                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    dialog.show(supportFragmentManager);
                }
                break;
            }
            case 3: {
                final CallSettingActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    LiveData<Boolean> activityIsVisibleGet = activity.isVisible;
                    if (activityIsVisibleGet != null) {
                        boolean activityIsVisibleGetValue = activityIsVisibleGet.getValue();

                        UserPrefs settingRepo = activity.getSettingRepository();
                        // Same comparison as the recording case, on CALL_SUMMARY: only a value
                        // differing from the stored preference, which defaults to true, is pushed
                        // on stateRelay.
                        Boolean defVal = settingRepo.get(PrefKey.CALL_SUMMARY, Boolean.TRUE);
                        if ((
                                defVal
                        ) != (
                                activityIsVisibleGetValue
                        )) {

                            Subject<UserConfigs> mStateRelay = activity.stateRelay;
                            UserConfigs mcallState = activity.callState;
                            mcallState.setCALL_SUMMARY(activityIsVisibleGetValue);
                            mStateRelay.onNext(mcallState);
                        }
                        // Runs on every summary click, whether or not the setting changed, after
                        // any state update has been emitted.
                        CallRepository callRepository = (CallRepository) activity.userProfileLazy.getValue();
                        callRepository.markAllRecentUpdated();

                        Analytics tracker = Analytics.INSTANCE;
                        Properties properties = new Properties();
                        String value = "on";

                        // Reported as on only when isVisible holds TRUE.
                        Boolean activityIsVisibleGetValue2 = activity.isVisible.getValue();
                        if (!(Intrinsics.areEqual(activityIsVisibleGetValue2, Boolean.TRUE))) {
                            value = "off";
                        }
                        properties.putValue("value", value);

                        final String name = "Settings Set view transript call on/off";
                        tracker.track(name, properties);
                    }
                }
                break;
            }
        }
    }

}
