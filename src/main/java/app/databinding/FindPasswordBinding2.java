/*
 * Concrete binding for a password-recovery screen that wires the input, toggle, buttons and guide
 * text to a FindPasswordActivity and keeps the screen in step with a JoinViewModel's email and
 * emailValid LiveData. Setters and LiveData callbacks only set bits in dirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the lock, reads the LiveData it
 * needs, and updates only the views whose inputs changed. Text typed into the input flows back
 * into viewModel.email through an inverse-binding listener, and clicks arrive through
 * ClickListener objects that call onClick with a numeric type.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.login.FindPasswordActivity;
import ai.prirolix.switch_android.ui.login.JoinViewModel;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import app.textutil.AppTextUtils;
import app.textutil.EditTextActions;
import app.textutil.ViewExtensions;

import io.intercom.android.sdk.Intercom;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FindPasswordBinding2 extends FindPasswordBinding implements ClickListener.ClickHandler {

    /**
     * Maps the vScroll id to slot 6 of the array built by mapBindings; the private constructor
     * casts that slot to the ScrollView it passes to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Called by the text watcher attached on a full rebind; it copies the input's current text
     * into viewModel.email, and does nothing if the view model or its email LiveData is null.
     */
    public InverseBindingListener passwordChangeCallback;
    // Dirty flag bits: 0x1 viewModel.emailValid, 0x2 viewModel.email, 0x4 activity, 0x8 viewModel,
    // 0x10 full rebind, 0x200 email is not empty, 0x400 email is empty
    public long dirtyFlags = -1L;
    public final FrameLayout root;
    public final ImageView toggleIcon;
    public final EditText passwordInput;
    public final Button confirmButton;
    public final Button nextButton;
    /**
     * Each listener carries the type number that onClick switches on: 1 toggle icon, 2 keyboard
     * done action, 3 guide text, 4 confirm button, 5 next button.
     */
    public final View.OnClickListener guideClickListener;
    public final View.OnClickListener toggleClickListener;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener inputListener;
    public final View.OnClickListener confirmClickListener;

    static {
        sViewsWithIds.put(R.id.vScroll, 6);
    }

    public FindPasswordBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 7-slot array, and the private constructor reads
        // slots 0 to 6 from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FindPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for emailValid and slot 1 for email,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (ScrollView) bindings[6]
            );
        this.passwordChangeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.email
                String userEmail = TextViewBindingAdapter.getTextString(FindPasswordBinding2.this.passwordInput);
                JoinViewModel viewModel = FindPasswordBinding2.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> viewModelEmail = viewModel.email;
                    if (viewModelEmail != null) {
                        viewModelEmail.setValue(userEmail);
                    }
                }
            }
        };
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.toggleIcon = (ImageView) bindings[1];
        this.toggleIcon.setTag(null);
        this.passwordInput = (EditText) bindings[2];
        this.passwordInput.setTag(null);
        this.confirmButton = (Button) bindings[4];
        this.confirmButton.setTag(null);
        this.nextButton = (Button) bindings[5];
        this.nextButton.setTag(null);
        this.guideText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil find the binding again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.guideClickListener = new ClickListener(this, 3);
        this.toggleClickListener = new ClickListener(this, 1);
        this.nextClickListener = new ClickListener(this, 5);
        this.inputListener = new ClickListener(this, 2);
        this.confirmClickListener = new ClickListener(this, 4);
        // Sets only the full-rebind bit, so the first executeBindings attaches every listener and
        // recomputes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment replaces any pending bits; 0x10 alone is enough because it is part of the
        // 0x1b, 0x19 and 0x1a masks that executeBindings tests.
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailValid((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailValid(androidx.lifecycle.MutableLiveData ViewModelEmailValid, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(FindPasswordActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setViewModel(JoinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        JoinViewModel viewModel = this.viewModel;
        LiveData viewModelEmailValid;
        Boolean viewModelEmailValidValue;
        int nextButtonTextColor;
        Drawable nextButtonBackground;
        boolean viewModelEmailEmpty;
        String viewModelEmailValue;
        boolean emailValid;

        // 0x1b covers emailValid, email, viewModel and full rebind; for example setViewModel's 0x8
        // gives 0x8 & 0x1b = 0x8, so this block runs.
        if ((dirtyFlags & 0x1bL) != 0L) {
            // 0x19 leaves out the email bit, so a text-only change skips re-reading emailValid and
            // restyling the next button.
            long emailValidFlags = dirtyFlags & 0x19L;
            if (emailValidFlags != 0L) {
                if (viewModel != null) {
                    viewModelEmailValid = viewModel.emailValid;
                } else {
                    viewModelEmailValid = null;
                }
                // Observes this LiveData in slot 0 so a later value change reaches
                // onChangeViewModelEmailValid.
                updateLiveDataRegistration(0, viewModelEmailValid);
                if (viewModelEmailValid != null) {
                    viewModelEmailValidValue = (Boolean) viewModelEmailValid.getValue();
                } else {
                    viewModelEmailValidValue = null;
                }
                // A null LiveData or a null value unboxes to false, which gives the disabled
                // styling.
                emailValid = ViewDataBinding.safeUnbox(viewModelEmailValidValue);
                if (emailValidFlags != 0L) {
                    if (emailValid) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x1000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x800L;
                    }
                }
                if ((dirtyFlags & 0x200L) != 0L) {
                    if (emailValid) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // These styles are applied together with setEnabled(emailValid) under the same
                // 0x19 check, so appearance and enabled state match whenever they are applied.
                nextButtonTextColor = ViewDataBinding.getColorFromResource(nextButton,
                        emailValid ? R.color.grayscale_sg_1_100 : R.color.grayscale_sg_1_700);
                nextButtonBackground = AppTextUtils.getDrawable(nextButton.getContext(),
                        emailValid ? R.drawable.rect_radius_8_gradient_2398e3_4476ed : R.drawable.rect_radius_8_f1f2f6);
            } else {
                // When only email changed these keep their defaults, and the later 0x19 check
                // keeps them from reaching the button.
                nextButtonTextColor = 0;
                emailValid = false;
                viewModelEmailValid = null;
                nextButtonBackground = null;
                viewModelEmailValidValue = null;
            }
            LiveData viewModelEmail;
            if (viewModel != null) {
                viewModelEmail = viewModel.email;
            } else {
                viewModelEmail = null;
            }
            // Starts as empty and flips only for a non-null value of non-zero length, so a null
            // LiveData, a null value or a zero-length string all count as empty.
            viewModelEmailEmpty = true;
            updateLiveDataRegistration(1, viewModelEmail);
            if (viewModelEmail != null) {
                viewModelEmailValue = (String) viewModelEmail.getValue();
            } else {
                viewModelEmailValue = null;
            }
            if ((viewModelEmailValue != null ? viewModelEmailValue.length() : 0) != 0) {
                viewModelEmailEmpty = false;
            }
            // 0x200 marks non-empty input and drives the check-icon computation below; 0x400 marks
            // empty input.
            if ((dirtyFlags & 0x1bL) != 0L) {
                if (viewModelEmailEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            nextButtonTextColor = 0;
            viewModelEmailEmpty = false;
            emailValid = false;
            viewModelEmailValid = null;
            viewModelEmailValue = null;
            nextButtonBackground = null;
            viewModelEmailValidValue = null;
        }

        Drawable passwordInputDrawable;
        // Runs only for non-empty input; emailValid is re-read here so the icon reflects the
        // current value even on a text-only change, where the first block skipped it.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                viewModelEmailValid = viewModel.emailValid;
            }
            updateLiveDataRegistration(0, viewModelEmailValid);
            emailValid = ViewDataBinding.safeUnbox(viewModelEmailValid != null
                    ? (Boolean) viewModelEmailValid.getValue() : viewModelEmailValidValue);
            if ((dirtyFlags & 0x19L) != 0L) {
                if (emailValid) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                dirtyFlags |= emailValid ? 0x100L : 0x80L;
            }
            passwordInputDrawable = AppTextUtils.getDrawable(passwordInput.getContext(),
                    emailValid ? R.drawable.ico_pw_check_complete : R.drawable.ico_pw_check_fail);
        } else {
            passwordInputDrawable = null;
        }
        long checkIconFlags = 0x1bL & dirtyFlags;
        // The check icon is only shown while the input is not empty
        if (checkIconFlags == 0L || viewModelEmailEmpty) {
            passwordInputDrawable = null;
        }

        // Only on a full rebind: attaches the click listeners, the done action, the stroke color
        // and the text watcher that feeds passwordChangeCallback.
        if ((0x10L & dirtyFlags) != 0L) {
                ViewExtensions.applyStatusBarPadding(this.root);
                this.toggleIcon.setOnClickListener(toggleClickListener);
                EditText text = this.passwordInput;
                ViewExtensions.setStrokeColor(text, ViewDataBinding.getColorFromResource(text, R.color.grayscale_sg_1_500));
                EditTextActions.setDoneAction(this.passwordInput, inputListener);
                TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordChangeCallback);
                this.confirmButton.setOnClickListener(confirmClickListener);
                ViewExtensions.setOnClickListenerWrapped(this.nextButton, nextClickListener);
                this.guideText.setOnClickListener(guideClickListener);
        }
        // Applied on every recompute pass, even with a null drawable, which is how the icon
        // disappears; for example text with emailValid true sets 0x200 and shows
        // ico_pw_check_complete, and clearing the text sets 0x400 and removes the icon.
        if (checkIconFlags != 0L) {
                BindingAdapters.setDrawableEnd(this.passwordInput, passwordInputDrawable);
        }
        // 0x1a leaves out emailValid, so a change in validity alone does not reset the input's
        // text.
        if ((0x1aL & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setText(this.passwordInput, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
                this.nextButton.setBackground(nextButtonBackground);
                this.nextButton.setEnabled(emailValid);
                this.nextButton.setTextColor(nextButtonTextColor);
        }
    }

    /**
     * type comes from the ClickListener that fired; each case checks the activity for null, so
     * clicks before setActivity do nothing.
     */
    @Override
    public final void onClick(int type, View view) {
        switch (type) {
            case 1: {
                Activity activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                FindPasswordActivity activity = this.activity;
                if (activity != null) {
                    activity.requestFindPassword();
                }
                break;
            }
            case 3: {
                FindPasswordActivity activity = this.activity;
                if (activity != null) {
                    // Opens the Intercom messenger as an unidentified user; the activity is
                    // checked for null but not otherwise used here.
                    Intercom intercom = Intercom.client();
                    intercom.registerUnidentifiedUser();
                    intercom.displayMessenger();
                }
                break;
            }
            case 4: {
                Activity activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 5: {
                FindPasswordActivity activity = this.activity;
                if (activity != null) {
                    activity.requestFindPassword();
                }
                break;
            }
        }
    }
}
