/*
 * Binds an identity-verification screen. Three EditTexts stay in two-way sync with the activity's
 * LiveData fields, and the screen also has a submit button, a status text showing the timer, two
 * texts whose visibility follows resendEnabled, and an included app bar. LiveData changes reach
 * onFieldChange, which sets one bit per slot: 0x1 phoneInput, 0x2 timerText, 0x4 resendEnabled,
 * 0x8 authCode, 0x10 verifyEnabled, 0x20 birthInput, 0x40 buttonText and 0x80 authRequested. 0x100
 * marks a new activity and 0x200 a full refresh. executeBindings reads only the dirty LiveData,
 * writes the matching views and then runs the app bar's bindings. Edits flow back through three
 * InverseBindingListener fields.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.number.VerifyNumberJpActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;
import app.textutil.EditTextActions;
import app.textutil.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VerifyNumberJpBinding extends VerifyNumberActivityBinding implements ClickListener.ClickHandler {

    /**
     * Holds the include table: inside the root at index 0, the view_appbar layout is bound at
     * index 10 of a twelve-slot view array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{"view_appbar"},
                new int[]{10}, new int[]{R.layout.view_appbar});
        // The scroll view has an id but no expressions, so it is mapped to index 11.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scroll, 11);
    }

    // views
    public final CoordinatorLayout coordinatorLayout;
    /**
     * The included app bar's binding. It is linked as a child, so it is invalidated, checked for
     * pending work and executed together with this binding.
     */
    public final ToolbarBinding appBar;
    public final TextView errorText;
    public final TextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final TextView statusText;
    /**
     * -1 sets every bit until invalidateAll narrows it to 0x200.
     */
    public long mDirtyFlags = -1;
    // OnClickListeners
    public final View.OnClickListener yClickListener;
    /**
     * Callback ids: 3 (yClickListener, messageText tap) and 1 (aClickListener, secondInput done
     * action) both call requestAuthCode. 4 (zClickListener, submitButton tap) and 2
     * (aFocusListener, thirdInput done action) both call submit.
     */
    public final View.OnClickListener zClickListener;
    public final View.OnClickListener aClickListener;
    public final View.OnClickListener aFocusListener;

    public VerifyNumberJpBinding(DataBindingComponent bindingComponent, View root) {
        // The size 12 covers indices 0 to 11, including the include at 10 and the scroll view at
        // 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private VerifyNumberJpBinding(DataBindingComponent bindingComponent, View root, Object[] map) {
        // 8 is the number of LiveData slots. The parent keeps submitButton (9), firstInput (1),
        // secondInput (3), thirdInput (7), the scroll view (11) and messageText (8).
        super(bindingComponent, root, 8
                , (Button) map[9]
                , (EditText) map[1]
                , (EditText) map[3]
                , (EditText) map[7]
                , (NestedScrollView) map[11]
                , (TextView) map[8]
        );
        // These fields belong to the parent and are already assigned when super returns, so their
        // tags can be cleared here.
        submitButton.setTag(null);
        firstInput.setTag(null);
        secondInput.setTag(null);
        thirdInput.setTag(null);
        // Index 0 is the root CoordinatorLayout, which also receives the toolbar color and
        // status-bar padding.
        coordinatorLayout = (CoordinatorLayout) map[0];
        coordinatorLayout.setTag(null);
        appBar = (ToolbarBinding) map[10];
        if (appBar != null) {
            // links the included app bar back to this binding
            setContainedBinding(appBar);
        }
        errorText = (TextView) map[2];
        errorText.setTag(null);
        subtitleText = (TextView) map[4];
        subtitleText.setTag(null);
        contentLayout = (ConstraintLayout) map[5];
        contentLayout.setTag(null);
        statusText = (TextView) map[6];
        statusText.setTag(null);
        messageText.setTag(null);
        // Storing this binding on the root lets the library return it for this view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        yClickListener = new ClickListener(this, 3);
        zClickListener = new ClickListener(this, 4);
        aClickListener = new ClickListener(this, 1);
        aFocusListener = new ClickListener(this, 2);
        // invalidateAll also invalidates appBar, so it must run after appBar is assigned above.
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Each case reads the activity at call time and does nothing when none is set; the view
        // argument is not used.
        switch (callbackId) {
            case 1: {
                final VerifyNumberJpActivity activity = this.activity;
                if ((activity == null ? false : true)) {
                    activity.requestAuthCode();
                }
                break;
            }
            case 2: {
                final VerifyNumberJpActivity activity = this.activity;
                if ((activity == null ? false : true)) {
                    activity.submit();
                }
                break;
            }
            case 3: {
                final VerifyNumberJpActivity activity = this.activity;
                if ((activity == null ? false : true)) {
                    activity.requestAuthCode();
                }
                break;
            }
            case 4: {
                final VerifyNumberJpActivity activity = this.activity;
                if ((activity == null ? false : true)) {
                    activity.submit();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits set by LiveData callbacks or text
        // watchers during this pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyNumberJpActivity activity = this.activity;
        String phoneInputText;
        String timerText;
        int resendVisibility;
        String authCodeText;
        boolean verificationSent;
        boolean authRequested;
        int statusVisibility;
        boolean messageEnabled;
        boolean verifyEnabled;
        String birthInputText;
        String buttonText;

        // 0x3ff is all ten bits. If none is set, the else branch gives defaults that no view write
        // uses, because every write checks its own mask.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is a full refresh, a new activity or a phoneInput change.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<String> activityPhoneInput;
                if (activity != null) {
                    activityPhoneInput = activity.phoneInput;
                } else {
                    activityPhoneInput = null;
                }
                // Registering null when there is no activity drops the observer on the previous
                // activity's LiveData.
                updateLiveDataRegistration(0, activityPhoneInput);
                if (activityPhoneInput != null) {
                    phoneInputText = activityPhoneInput.getValue();
                } else {
                    phoneInputText = null;
                }
            } else {
                phoneInputText = null;
            }
            // 0x302 covers timerText, which the status text shows.
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<String> activityTimerText;
                if (activity != null) {
                    activityTimerText = activity.timerText;
                } else {
                    activityTimerText = null;
                }
                updateLiveDataRegistration(1, activityTimerText);
                if (activityTimerText != null) {
                    timerText = activityTimerText.getValue();
                } else {
                    timerText = null;
                }
            } else {
                timerText = null;
            }
            // The masked value is kept in a local because both the unbox step and the bit update
            // below test it.
            long resendDirty = dirtyFlags & 0x304L;
            if (resendDirty != 0) {
                LiveData<Boolean> activityResendEnabled;
                if (activity != null) {
                    activityResendEnabled = activity.resendEnabled;
                } else {
                    activityResendEnabled = null;
                }
                updateLiveDataRegistration(2, activityResendEnabled);
                // A missing LiveData, an unset value and false all give false.
                boolean resendEnabled = ViewDataBinding.safeUnbox(activityResendEnabled != null ? activityResendEnabled.getValue() : null);
                if (resendDirty != 0) {
                    dirtyFlags |= resendEnabled ? 0x8000L : 0x4000L;
                }
                // For example, resendEnabled true makes errorText and subtitleText VISIBLE; false
                // or unset makes both GONE.
                if (!resendEnabled) {
                    resendVisibility = View.GONE;
                } else {
                    resendVisibility = View.VISIBLE;
                }
            } else {
                resendVisibility = View.VISIBLE;
            }
            // 0x308 covers authCode, which fills thirdInput.
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> activityAuthCode;
                if (activity != null) {
                    activityAuthCode = activity.authCode;
                } else {
                    activityAuthCode = null;
                }
                updateLiveDataRegistration(3, activityAuthCode);
                if (activityAuthCode != null) {
                    authCodeText = activityAuthCode.getValue();
                } else {
                    authCodeText = null;
                }
            } else {
                authCodeText = null;
            }
            // 0x380 covers the authRequested LiveData, a new activity and a full refresh.
            // verificationSent is a plain field read here, so a change to it alone requests no
            // rebind and only shows on the next pass that carries one of these bits.
            long authRequestedDirty = dirtyFlags & 0x380L;
            if (authRequestedDirty != 0) {
                LiveData<Boolean> activityAuthRequested;
                if (activity != null) {
                    verificationSent = activity.verificationSent;
                    activityAuthRequested = activity.authRequested;
                } else {
                    activityAuthRequested = null;
                    verificationSent = false;
                }
                updateLiveDataRegistration(7, activityAuthRequested);
                if (authRequestedDirty != 0) {
                    dirtyFlags |= verificationSent ? 0x20000L : 0x10000L;
                }
                // An unset authRequested counts as false.
                authRequested = ViewDataBinding.safeUnbox(activityAuthRequested != null ? activityAuthRequested.getValue() : null);
                if ((dirtyFlags & 0x380L) != 0) {
                    dirtyFlags |= authRequested ? 0x800L : 0x400L;
                }
                // The status text shows only while authRequested is true, and messageText is
                // enabled only while it is false, so tapping it to request a code works only
                // before a request.
                statusVisibility = authRequested ? View.VISIBLE : View.GONE;
                messageEnabled = ViewDataBinding.safeUnbox(!authRequested);
            } else {
                // These defaults are never written, because the views that use them are updated
                // only under the same 0x380 mask.
                authRequested = false;
                statusVisibility = View.VISIBLE;
                messageEnabled = false;
                verificationSent = false;
            }
            // 0x310 covers verifyEnabled, which enables the submit button.
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Boolean> activityVerifyEnabled;
                if (activity != null) {
                    activityVerifyEnabled = activity.verifyEnabled;
                } else {
                    activityVerifyEnabled = null;
                }
                updateLiveDataRegistration(4, activityVerifyEnabled);
                // An unset value disables the submit button.
                verifyEnabled = ViewDataBinding.safeUnbox(activityVerifyEnabled != null ? activityVerifyEnabled.getValue() : null);
            } else {
                verifyEnabled = false;
            }
            // 0x320 covers birthInput, which fills firstInput.
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> activityBirthInput;
                if (activity != null) {
                    activityBirthInput = activity.birthInput;
                } else {
                    activityBirthInput = null;
                }
                updateLiveDataRegistration(5, activityBirthInput);
                if (activityBirthInput != null) {
                    birthInputText = activityBirthInput.getValue();
                } else {
                    birthInputText = null;
                }
            } else {
                birthInputText = null;
            }
            // 0x340 covers buttonText, which becomes the submit button's label.
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<String> activityButtonText;
                if (activity != null) {
                    activityButtonText = activity.buttonText;
                } else {
                    activityButtonText = null;
                }
                updateLiveDataRegistration(6, activityButtonText);
                if (activityButtonText != null) {
                    buttonText = activityButtonText.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
        } else {
            // Reached only when no bit is set. Each view write below is gated on a mask that is
            // then zero, so these values are never applied.
            birthInputText = null;
            buttonText = null;
            phoneInputText = null;
            authRequested = false;
            statusVisibility = View.VISIBLE;
            resendVisibility = View.VISIBLE;
            authCodeText = null;
            messageEnabled = false;
            verifyEnabled = false;
            timerText = null;
            verificationSent = false;
        }
        // Content visibility comes from authRequested or verificationSent. It is computed after
        // statusVisibility and messageEnabled, so the override reaches only contentLayout.
        long contentDirty = dirtyFlags & 0x380L;
        int contentVisibility;
        if (contentDirty != 0) {
            // the content stays visible once a verification was sent
            if (verificationSent) {
                // For example, verificationSent true with authRequested false shows contentLayout
                // but keeps statusText GONE and messageText enabled.
                authRequested = true;
            }
            if (contentDirty != 0) {
                dirtyFlags |= authRequested ? 0x2000L : 0x1000L;
            }
            contentVisibility = authRequested ? View.VISIBLE : View.GONE;
        } else {
            contentVisibility = View.VISIBLE;
        }

        // The submit button is enabled only when verifyEnabled is true.
        if ((dirtyFlags & 0x310L) != 0) {
            this.submitButton.setEnabled(verifyEnabled);
        }
        // one-time setup when all bindings were invalidated
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners, done actions, watchers, colors, padding and the title never change, so
            // they are applied on the full-refresh bit alone, which the first pass carries.
            this.submitButton.setOnClickListener(zClickListener);
            ViewExtensions.setStrokeColor(this.firstInput, ViewDataBinding.getColorFromResource(this.firstInput, R.color.grayscale_sg_1_500));
            // Only the last argument is given, so every text change calls yTextWatcher, which
            // copies firstInput's text into birthInput.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, yTextWatcher);
            ViewExtensions.setStrokeColor(this.secondInput, ViewDataBinding.getColorFromResource(this.secondInput, R.color.grayscale_sg_1_500));
            // The keyboard done action on secondInput fires callback 1, which requests an auth
            // code.
            EditTextActions.setDoneAction(this.secondInput, aClickListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, zTextWatcher);
            ViewExtensions.setStrokeColor(this.thirdInput, ViewDataBinding.getColorFromResource(this.thirdInput, R.color.grayscale_sg_1_500));
            // The keyboard done action on thirdInput fires callback 2, which submits.
            EditTextActions.setDoneAction(this.thirdInput, aFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, aTextWatcher);
            ViewExtensions.setToolbarColor(this.coordinatorLayout, ViewDataBinding.getColorFromResource(this.coordinatorLayout, R.color.grayscale_sg_1_100));
            ViewExtensions.applyStatusBarPadding(this.coordinatorLayout);
            // The app bar title comes from a string resource and is set only on a full refresh.
            this.appBar.setTitle(getRoot().getResources().getString(R.string.identityVerification));
            // A tap on messageText fires callback 3, which requests an auth code.
            this.messageText.setOnClickListener(yClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // TextViewBindingAdapter.setText skips text that already matches. So when the
            // watcher's own write to birthInput comes back here, the EditText is not reset.
            TextViewBindingAdapter.setText(this.firstInput, birthInputText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, phoneInputText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, authCodeText);
        }
        // 0x300 is a new activity or a full refresh; the app bar receives the same activity.
        if ((dirtyFlags & 0x300L) != 0) {
            this.appBar.setActivity(activity);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.errorText.setVisibility(resendVisibility);
            this.subtitleText.setVisibility(resendVisibility);
        }
        // All three views depend on authRequested, and contentLayout also depends on
        // verificationSent.
        if ((dirtyFlags & 0x380L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            this.statusText.setVisibility(statusVisibility);
            this.messageText.setEnabled(messageEnabled);
        }
        // The status text displays timerText, while its visibility follows authRequested above.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, timerText);
        }
        // Runs the included bindings after this binding has passed the activity to the app bar, so
        // the app bar binds with it in the same pass.
        executeBindingsOn(appBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated too, so its first pass also runs.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the app bar counts as pending for this binding as well.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls above; each case casts the
        // registered object back to its LiveData type. Unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangeActivityPhoneInput((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeActivityTimerText((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeActivityResendEnabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeActivityAuthCode((MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeActivityVerifyEnabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeActivityBirthInput((MutableLiveData<String>) object, fieldId);
            }
            case 6: {
                return onChangeActivityButtonText((MutableLiveData<String>) object, fieldId);
            }
            case 7: {
                return onChangeActivityAuthRequested((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeActivityPhoneInput(MutableLiveData<String> activityPhoneInput, int fieldId) {
        // Slot 0, phoneInput, sets 0x1, which matches mask 0x301 and refreshes secondInput.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeActivityTimerText(MutableLiveData<String> activityTimerText, int fieldId) {
        // Slot 1, timerText, sets 0x2, which matches mask 0x302 and refreshes the status text.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeActivityResendEnabled(MutableLiveData<Boolean> activityResendEnabled, int fieldId) {
        // Slot 2, resendEnabled, sets 0x4, which matches mask 0x304 and toggles errorText and
        // subtitleText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeActivityAuthCode(MutableLiveData<String> activityAuthCode, int fieldId) {
        // Slot 3, authCode, sets 0x8, which matches mask 0x308 and refreshes thirdInput.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeActivityVerifyEnabled(MutableLiveData<Boolean> activityVerifyEnabled, int fieldId) {
        // Slot 4, verifyEnabled, sets 0x10, which matches mask 0x310 and enables or disables
        // submit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeActivityBirthInput(MutableLiveData<String> activityBirthInput, int fieldId) {
        // Slot 5, birthInput, sets 0x20, which matches mask 0x320 and refreshes firstInput.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeActivityButtonText(MutableLiveData<String> activityButtonText, int fieldId) {
        // Slot 6, buttonText, sets 0x40, which matches mask 0x340 and relabels submit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    private boolean onChangeActivityAuthRequested(MutableLiveData<Boolean> activityAuthRequested, int fieldId) {
        // Slot 7, authRequested, sets 0x80, which matches mask 0x380 and recomputes content
        // visibility, status visibility and messageText's enabled state.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Carries firstInput edits into birthInput. The write fires slot 5, whose rebind sets the same
     * text back, and setText skips that text. With no activity or no LiveData, the edit is not
     * stored.
     */
    public InverseBindingListener yTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstInputText = TextViewBindingAdapter.getTextString(firstInput);
            VerifyNumberJpActivity activity = VerifyNumberJpBinding.this.activity;
            if (activity != null) {
                MutableLiveData<String> activityBirthInput = activity.birthInput;
                if (activityBirthInput != null) {
                    activityBirthInput.setValue(firstInputText);
                }
            }
        }
    };
    /**
     * Carries secondInput edits into phoneInput, which slot 0 observes.
     */
    public InverseBindingListener zTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondInputText = TextViewBindingAdapter.getTextString(secondInput);
            VerifyNumberJpActivity activity = VerifyNumberJpBinding.this.activity;
            if (activity != null) {
                MutableLiveData<String> activityPhoneInput = activity.phoneInput;
                if (activityPhoneInput != null) {
                    activityPhoneInput.setValue(secondInputText);
                }
            }
        }
    };
    /**
     * Carries thirdInput edits into authCode, which slot 3 observes.
     */
    public InverseBindingListener aTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String thirdInputText = TextViewBindingAdapter.getTextString(thirdInput);
            VerifyNumberJpActivity activity = VerifyNumberJpBinding.this.activity;
            if (activity != null) {
                MutableLiveData<String> activityAuthCode = activity.authCode;
                if (activityAuthCode != null) {
                    activityAuthCode.setValue(thirdInputText);
                }
            }
        }
    };

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included app bar gets the same lifecycle owner, so its LiveData observation follows
        // the same lifecycle as this binding's.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setActivity(VerifyNumberJpActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x100 is in every field mask, so a new activity re-reads and re-registers all eight
            // LiveData fields and passes the activity to the app bar.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
