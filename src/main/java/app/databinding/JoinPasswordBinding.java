/*
 * Keeps the two password fields of the join screen in two-way sync with LiveData on a
 * JoinViewModel, and derives the end icons and the submit button's look from that state. Text
 * typed into either EditText is written back through the two InverseBindingListener fields into
 * password or passwordConfirm. Each LiveData change then returns through onFieldChange() as a bit
 * in mDirtyFlags plus a requested rebind. executeBindings() takes those bits, rereads only the
 * affected LiveData, re-registers their observers under ids 0 to 3 and writes the views. The
 * keyboard done action on the confirm field and the submit button both call the activity's
 * submitPassword().
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.login.InputPasswordActivity;
import ai.prirolix.switch_android.ui.login.JoinViewModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import callback.ClickListener;
import app.textutil.AppTextUtils;
import app.textutil.EditTextActions;
import app.textutil.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the password and confirm fields of the join screen to JoinViewModel, and enables the
 * submit button only for a valid, matching password. Bits of mDirtyFlags follow the mapping at the
 * end of the file. Bits from 0x80 up exist only in the local copy inside executeBindings().
 */
public class JoinPasswordBinding extends InputPasswordBinding implements ClickListener.ClickHandler {

    // Inverse Binding Event Handlers
    public InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        // Runs on each text change in the password EditText, once the initial pass has attached it
        // through setTextWatcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // The view model is read at change time; text typed before setViewModel() is not
            // written anywhere.
            JoinViewModel viewModel = JoinPasswordBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> viewModelPassword = viewModel.password;
                boolean viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // The observer registered under id 0 then reports the change and sets bit 0x1,
                    // and the next pass writes the same text back to the field under mask 0x61.
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for the confirm field, through passwordConfirm, registration id 2 and bit
     * 0x4.
     */
    public InverseBindingListener confirmTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordConfirm.value
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            JoinViewModel viewModel = JoinPasswordBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> viewModelPasswordConfirm = viewModel.passwordConfirm;
                boolean viewModelPasswordConfirmJavaLangObjectNull = (viewModelPasswordConfirm) != (null);
                if (viewModelPasswordConfirmJavaLangObjectNull) {
                    viewModelPasswordConfirm.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() narrows it to the
     * initial-binding bit alone.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final CoordinatorLayout mboundView1;
    public final CollapsingToolbarLayout mboundView2;
    public final EditText mboundView3;
    public final EditText mboundView4;
    public final Button mboundView5;
    /**
     * mCallback11 carries source id 2 and goes to the submit button; mCallback10 carries id 1 and
     * goes to the confirm field's done action.
     */
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback10;

    public JoinPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root frame, the coordinator, the collapsing toolbar, the two EditTexts and
        // the button; none are mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private JoinPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the four registration ids, 0 through 3, that executeBindings() passes to
        // updateLiveDataRegistration and that onFieldChange switches on.
        super(bindingComponent, root, 4);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CollapsingToolbarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback11 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 1);
        // Comes after every view field is assigned, because it sets the initial-binding bit that
        // makes executeBindings() touch each view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the initial-binding bit, which every view write in executeBindings()
            // includes in its mask.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registration slots in executeBindings(): 0 password, 1 passwordMatch, 2
        // passwordConfirm, 3 passwordValid. Each handler sets the matching low bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelPasswordMatch((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelPasswordConfirm((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelPasswordValid((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData ViewModelPassword, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the bit; other ids return false and request no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPasswordMatch(androidx.lifecycle.MutableLiveData ViewModelPasswordMatch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPasswordConfirm(androidx.lifecycle.MutableLiveData ViewModelPasswordConfirm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPasswordValid(androidx.lifecycle.MutableLiveData ViewModelPasswordValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock keeps bits set by a concurrent change for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InputPasswordActivity activity = this.activity;
        JoinViewModel viewModel = this.viewModel;
        // activity.getTitle()
        CharSequence activityTitle = (dirtyFlags & 0x50L) != 0L && activity != null ? activity.getTitle() : null;
        String viewModelPasswordValue;
        boolean viewModelPasswordValueLengthEquals0;
        String viewModelPasswordConfirmValue;
        boolean viewModelPasswordConfirmValueLengthEquals0;
        LiveData viewModelPasswordValid;
        Boolean viewModelPasswordValidValue;
        boolean viewModelPasswordValidValueBoolean;
        // 0x6f is every bit except activity, so setActivity() on its own skips all LiveData reads.
        if ((dirtyFlags & 0x6fL) != 0L) {
            // 0x69 is password (0x1), passwordValid (0x8), viewModel (0x20) and initial (0x40).
            // passwordValid is included because the password icon depends on validity.
            long passwordDirty = dirtyFlags & 0x69L;
            if (passwordDirty != 0L) {
                // read viewModel.password
                LiveData viewModelPassword;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                } else {
                    viewModelPassword = null;
                }
                updateLiveDataRegistration(0, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordValue = (String) viewModelPassword.getValue();
                } else {
                    viewModelPasswordValue = null;
                }
                // A null value counts as empty, with length 0.
                viewModelPasswordValueLengthEquals0 = (viewModelPasswordValue != null ? viewModelPasswordValue.length() : 0) == 0;
                if (passwordDirty != 0L) {
                    if (viewModelPasswordValueLengthEquals0) {
                        // 0x1000 marks an empty password and 0x800 a non-empty one; only 0x800 is
                        // tested later, to decide whether the password icon is computed. For
                        // example, with "" the flags gain 0x1000 and the password icon stays null.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                viewModelPasswordValueLengthEquals0 = false;
                viewModelPasswordValue = null;
            }
            // 0x66 is passwordConfirm (0x4), passwordMatch (0x2), viewModel and initial.
            // passwordMatch is included because the confirm icon shows whether the entries match.
            long confirmDirty = dirtyFlags & 0x66L;
            if (confirmDirty != 0L) {
                // read viewModel.passwordConfirm
                LiveData viewModelPasswordConfirm;
                if (viewModel != null) {
                    viewModelPasswordConfirm = viewModel.passwordConfirm;
                } else {
                    viewModelPasswordConfirm = null;
                }
                updateLiveDataRegistration(2, viewModelPasswordConfirm);
                if (viewModelPasswordConfirm != null) {
                    viewModelPasswordConfirmValue = (String) viewModelPasswordConfirm.getValue();
                } else {
                    viewModelPasswordConfirmValue = null;
                }
                viewModelPasswordConfirmValueLengthEquals0 = (viewModelPasswordConfirmValue != null ? viewModelPasswordConfirmValue.length() : 0) == 0;
                if (confirmDirty != 0L) {
                    if (viewModelPasswordConfirmValueLengthEquals0) {
                        // 0x100 marks an empty confirm field and 0x80 a non-empty one; 0x80 later
                        // gates the passwordMatch read that picks the confirm icon.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                viewModelPasswordConfirmValue = null;
                viewModelPasswordConfirmValueLengthEquals0 = false;
            }
            // 0x6a is passwordValid (0x8), passwordMatch (0x2), viewModel and initial: the inputs
            // of the submit button, which is rewritten under the same mask.
            long validDirty = dirtyFlags & 0x6aL;
            if (validDirty != 0L) {
                // read viewModel.passwordValid
                if (viewModel != null) {
                    viewModelPasswordValid = viewModel.passwordValid;
                } else {
                    viewModelPasswordValid = null;
                }
                updateLiveDataRegistration(3, viewModelPasswordValid);
                if (viewModelPasswordValid != null) {
                    viewModelPasswordValidValue = (Boolean) viewModelPasswordValid.getValue();
                } else {
                    viewModelPasswordValidValue = null;
                }
                // safeUnbox turns a null Boolean into false, so an unset passwordValid counts as
                // invalid.
                viewModelPasswordValidValueBoolean = ViewDataBinding.safeUnbox(viewModelPasswordValidValue);
                if (validDirty != 0L) {
                    if (viewModelPasswordValidValueBoolean) {
                        // 0x400 marks a valid password and 0x200 an invalid one; 0x400 later
                        // triggers the passwordMatch read for the button.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x800L) != 0L) {
                    if (viewModelPasswordValidValueBoolean) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                viewModelPasswordValid = null;
                viewModelPasswordValidValue = null;
                viewModelPasswordValidValueBoolean = false;
            }
        } else {
            viewModelPasswordConfirmValue = null;
            viewModelPasswordConfirmValueLengthEquals0 = false;
            viewModelPasswordValue = null;
            viewModelPasswordValueLengthEquals0 = false;
            viewModelPasswordValid = null;
            viewModelPasswordValidValue = null;
            viewModelPasswordValidValueBoolean = false;
        }
        // Nonzero only when the confirm group was dirty and the confirm text is non-empty, that
        // is, bit 0x80 from above.
        long matchDirty = dirtyFlags & 0x80L;
        LiveData viewModelPasswordMatch;
        Boolean viewModelPasswordMatchValue;
        Drawable confirmEndDrawable;
        boolean viewModelPasswordMatchBoolean;
        if (matchDirty != 0L) {
            // read viewModel.passwordMatch
            if (viewModel != null) {
                viewModelPasswordMatch = viewModel.passwordMatch;
            } else {
                viewModelPasswordMatch = null;
            }
            updateLiveDataRegistration(1, viewModelPasswordMatch);
            if (viewModelPasswordMatch != null) {
                viewModelPasswordMatchValue = (Boolean) viewModelPasswordMatch.getValue();
            } else {
                viewModelPasswordMatchValue = null;
            }
            viewModelPasswordMatchBoolean = ViewDataBinding.safeUnbox(viewModelPasswordMatchValue);
            if (matchDirty != 0L) {
                if (viewModelPasswordMatchBoolean) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            Context context = mboundView4.getContext();
            // A true passwordMatch gives the complete icon; false or null gives the fail icon.
            confirmEndDrawable = viewModelPasswordMatchBoolean
                    ? AppTextUtils.getDrawable(context, R.drawable.ico_pw_check_complete)
                    : AppTextUtils.getDrawable(context, R.drawable.ico_pw_check_fail);
        } else {
            viewModelPasswordMatch = null;
            confirmEndDrawable = null;
            viewModelPasswordMatchValue = null;
            viewModelPasswordMatchBoolean = false;
        }
        Drawable passwordEndDrawable;
        // 0x800 means the password group was dirty and the password is non-empty. passwordValid is
        // read again here because when only the password changed (flags 0x1), 0x1 & 0x6a is zero
        // and the block above left it null; without this, the password icon would show the fail
        // state for every password.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModel != null) {
                viewModelPasswordValid = viewModel.passwordValid;
            }
            // Re-registering slot 3 keeps the observer on the current view model's passwordValid.
            updateLiveDataRegistration(3, viewModelPasswordValid);
            viewModelPasswordValidValueBoolean = ViewDataBinding.safeUnbox(
                    viewModelPasswordValid != null ? (Boolean) viewModelPasswordValid.getValue() : viewModelPasswordValidValue);
            // When only the password changed, 0x6a is clear, so 0x400 and 0x200 stay unset and the
            // button is not rewritten.
            if ((dirtyFlags & 0x6aL) != 0L) {
                if (viewModelPasswordValidValueBoolean) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                dirtyFlags |= viewModelPasswordValidValueBoolean ? 0x100000L : 0x80000L;
            }
            // For example, a non-empty password with passwordValid false gets the fail icon, and
            // one with passwordValid true gets the complete icon.
            passwordEndDrawable = viewModelPasswordValidValueBoolean
                    ? AppTextUtils.getDrawable(mboundView3.getContext(), R.drawable.ico_pw_check_complete)
                    : AppTextUtils.getDrawable(mboundView3.getContext(), R.drawable.ico_pw_check_fail);
        } else {
            passwordEndDrawable = null;
        }
        // no check icon while the field is empty
        if ((dirtyFlags & 0x66L) == 0L || viewModelPasswordConfirmValueLengthEquals0) {
            confirmEndDrawable = null;
        }
        if ((dirtyFlags & 0x69L) == 0L || viewModelPasswordValueLengthEquals0) {
            passwordEndDrawable = null;
        }
        // With a valid password (0x400), passwordMatch is read even when the confirm field is
        // empty and the read above was skipped, because the button state needs it. Example: valid
        // password and empty confirm leave 0x80 unset, so the match value comes only from here.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                viewModelPasswordMatch = viewModel.passwordMatch;
            }
            updateLiveDataRegistration(1, viewModelPasswordMatch);
            viewModelPasswordMatchBoolean = ViewDataBinding.safeUnbox(
                    viewModelPasswordMatch != null ? (Boolean) viewModelPasswordMatch.getValue() : viewModelPasswordMatchValue);
            if ((dirtyFlags & 0x80L) != 0L) {
                if (viewModelPasswordMatchBoolean) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        long buttonDirty = dirtyFlags & 0x6aL;
        Drawable buttonBackground;
        int buttonTextColor;
        if (buttonDirty != 0L) {
            // the button is enabled only when the password is valid and both entries match
            if (!viewModelPasswordValidValueBoolean) {
                viewModelPasswordMatchBoolean = false;
            }
            if (buttonDirty != 0L) {
                if (viewModelPasswordMatchBoolean) {
                    dirtyFlags |= 0x4000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x20000L;
                }
            }
            // Example: valid true and match true give the enabled look, with grayscale_sg_1_100
            // text and rect_radius_8_gradient_2398e3_4476ed. Valid false forces match to false,
            // giving grayscale_sg_1_700 text and rect_radius_8_f1f2f6.
            buttonTextColor = viewModelPasswordMatchBoolean
                    ? getColorFromResource(mboundView5, R.color.grayscale_sg_1_100)
                    : getColorFromResource(mboundView5, R.color.grayscale_sg_1_700);
            buttonBackground = AppTextUtils.getDrawable(mboundView5.getContext(),
                    viewModelPasswordMatchBoolean ? R.drawable.rect_radius_8_gradient_2398e3_4476ed : R.drawable.rect_radius_8_f1f2f6);
        } else {
            // These defaults are never applied, because the button is written only under the same
            // 0x6a mask.
            viewModelPasswordMatchBoolean = false;
            buttonTextColor = 0;
            buttonBackground = null;
        }
        // One-time setup on the initial pass: status-bar padding, toolbar and stroke colours, text
        // watchers and click wiring. Later passes only update text, icons and the button.
        if ((dirtyFlags & 0x40L) != 0L) {
            ViewExtensions.applyStatusBarPadding(this.mboundView0);
            ViewExtensions.setToolbarColor(this.mboundView1, getColorFromResource(this.mboundView1, R.color.grayscale_sg_1_100));
            ViewExtensions.setStrokeColor(this.mboundView3, getColorFromResource(this.mboundView3, R.color.grayscale_sg_1_500));
            // The three nulls leave the before, on and after callbacks unset, so only the inverse
            // listener hears about changes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, passwordTextWatcher);
            ViewExtensions.setStrokeColor(this.mboundView4, getColorFromResource(this.mboundView4, R.color.grayscale_sg_1_500));
            // The done action here (source id 1) and the button click below (id 2) both end in
            // submitPassword() through onClick().
            EditTextActions.setDoneAction(this.mboundView4, mCallback10);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, confirmTextWatcher);
            ViewExtensions.setOnClickListenerWrapped(this.mboundView5, mCallback11);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            this.mboundView2.setTitle(activityTitle);
        }
        if ((dirtyFlags & 0x69L) != 0L) {
            BindingAdapters.setDrawableEnd(this.mboundView3, passwordEndDrawable);
        }
        // 0x61 leaves out passwordValid (0x8): a validity change redraws the icon under 0x69 but
        // does not rewrite the password text.
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x66L) != 0L) {
            BindingAdapters.setDrawableEnd(this.mboundView4, confirmEndDrawable);
        }
        // Likewise, 0x64 leaves out passwordMatch, so a match change only redraws the confirm
        // icon.
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPasswordConfirmValue);
        }
        if ((dirtyFlags & 0x6aL) != 0L) {
            this.mboundView5.setBackground(buttonBackground);
            // The enabled state is the combined valid-and-match value computed above.
            this.mboundView5.setEnabled(viewModelPasswordMatchBoolean);
            this.mboundView5.setTextColor(buttonTextColor);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Both source ids act the same way, whether the done action (id 1) or the button (id
            // 2) fired; before setActivity() a tap does nothing.
            case 2: {
                InputPasswordActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitPassword();
                }
                break;
            }
            case 1: {
                InputPasswordActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitPassword();
                }
                break;
            }
        }
    }

    @Override
    public void setActivity(InputPasswordActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x10 falls only in the 0x50 title mask, so a new activity just updates the toolbar
            // title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(JoinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every LiveData mask, so a new view model rereads all four values, moves
            // all four registrations and redraws every dependent view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.passwordMatch
        flag 2 (0x4L): viewModel.passwordConfirm
        flag 3 (0x8L): viewModel.passwordValid
        flag 4 (0x10L): activity
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding
    flag mapping end*/
}
