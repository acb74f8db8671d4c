/*
 * Binds the email input screen to its activity and JoinViewModel. The edit text stays in two-way
 * sync with viewModel.email, and viewModel.emailValid drives the next button's enabled state,
 * colors and background, plus a check or fail icon at the end of the field. Setters and LiveData
 * callbacks record changes in mDirtyFlags (0x1 emailValid, 0x2 email, 0x4 activity, 0x8 viewModel,
 * 0x10 full invalidation) and request a rebind. executeBindings takes those bits and recomputes
 * only the values whose masks they hit. Close finishes the activity; the done key and the next
 * button both call submitEmail.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.login.InputEmailActivity;
import ai.prirolix.switch_android.ui.login.JoinViewModel;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;
import app.textutil.AppTextUtils;
import app.textutil.EditTextActions;
import app.textutil.ViewExtensions;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InputEmailBindingImpl extends InputEmailBinding implements ClickListener.ClickHandler {

    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayout;
    public final CollapsingToolbarLayout toolbarLayout;
    public final EditText editText;
    public final Button nextButton;
    public final ImageView clearButton;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10.
     */
    public long mDirtyFlags = -1L;

    public InputEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Reserves two local field ids, 0 for emailValid and 1 for email, which executeBindings
        // uses to register the LiveData objects.
        super(bindingComponent, root, 2);
        // With no id map, mapBindings returns the six tagged views in slots 0 to 5, which are cast
        // in order below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null,
                null);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[1];
        coordinatorLayout.setTag(null);
        toolbarLayout = (CollapsingToolbarLayout) bindings[2];
        toolbarLayout.setTag(null);
        clearButton = (ImageView) bindings[3];
        clearButton.setTag(null);
        editText = (EditText) bindings[4];
        editText.setTag(null);
        nextButton = (Button) bindings[5];
        nextButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 2, 3 and 1 come back to onClick as sourceId. The listeners must exist before
        // invalidateAll, because the rebind it schedules attaches them.
        editTextListener = new ClickListener(this, 2);
        buttonListener = new ClickListener(this, 3);
        closeListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public final View.OnClickListener editTextListener;
    public final View.OnClickListener buttonListener;
    public final View.OnClickListener closeListener;

    @Override
    public final void onClick(int sourceId, View view) {
        // 1 is the clear button, 2 the done action on the edit text and 3 the next button,
        // matching the listeners attached under bit 0x10. Every case does nothing when no activity
        // is set.
        switch (sourceId) {
            case 1: {
                Activity activity1 = this.activity;
                boolean activityJavaLangObjectNull = (activity1) != (null);
                if (activityJavaLangObjectNull) {
                    activity1.finish();
                }
                break;
            }
            case 2: {
                InputEmailActivity activity2 = this.activity;
                boolean activityJavaLangObjectNull1 = (activity2) != (null);
                if (activityJavaLangObjectNull1) {
                    activity2.submitEmail();
                }
                break;
            }
            case 3: {
                InputEmailActivity activity3 = this.activity;
                boolean activityJavaLangObjectNull2 = (activity3) != (null);
                if (activityJavaLangObjectNull2) {
                    activity3.submitEmail();
                }
                break;
            }
        }
    }

    /**
     * Runs on each text change of editText and copies the text into viewModel.email, so the model
     * follows what the user types. It does nothing when the view model or its email LiveData is
     * null.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            String value = TextViewBindingAdapter.getTextString(editText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.email : null
            MutableLiveData<String> viewModelEmail = null;
            if (viewModelJavaLangObjectNull) {
                viewModelEmail = viewModel.email;
            }

            // viewModel.email != null
            boolean ViewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
            if (ViewModelEmailJavaLangObjectNull) {
                // setValue fires the email registration (local id 1), which sets 0x2 and rebinds.
                // TextViewBindingAdapter.setText then leaves the field alone because its content
                // already matches.
                viewModelEmail.setValue(value);
            }
        }
    };

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Activity activity = this.activity;
        JoinViewModel viewModel = this.viewModel;

        boolean viewModelEmailValueJavaLangObjectNull = false;

        Boolean viewModelEmailValidViewModelEmailValidGetValueJavaLangBooleanFalse = null;
        int jAVALANGBOOLEANViewModelEmailValidGetValueColorGrayscaleSg1100Color0f1f2f6 = 0;
        MutableLiveData<Boolean> viewModelEmailValid = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidGetValue = false;
        int viewModelEmailValueViewModelEmailValueLengthJavaLangStringLength0 = 0;
        MutableLiveData<String> viewModelEmail = null;
        android.graphics.drawable.Drawable jAVALANGBOOLEANViewModelEmailValidGetValueAppCompatResourcesGetDrawableNextButtonGetContextRectRadius8Gradient2398e34476ed = null;
        String viewModelEmailValue = null;

        android.graphics.drawable.Drawable lANGBOOLEANViewModelEmailValidGetValueAppCompatResourcesGetDrawableClearButtonGetContextIcoPwCheckCompleteIcoPwCheckFail = null;
        // activity != null
        boolean activityJavaLangObjectNull = (activity) != (null);
        // activity != null ? activity.getTitle() : null
        CharSequence activityTitle = null;
        // 0x14 means activity (0x4) or full invalidation (0x10); only these reread the toolbar
        // title.
        if ((dirtyFlags & 0x14L) != 0) {
            if (activityJavaLangObjectNull) {
                activityTitle = activity.getTitle();
            }
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0x1b is every bit except activity, since emailValid, email, viewModel or full
        // invalidation can each change the icon, the text or the button.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 leaves out the email bit, because the button styling depends only on
            // emailValid.
            if ((dirtyFlags & 0x19L) != 0) {

                // viewModel != null ? viewModel.emailValid : null
                if (viewModelJavaLangObjectNull) {
                    viewModelEmailValid = viewModel.emailValid;
                }
                // Registers emailValid under local id 0, so its later changes arrive in
                // onFieldChange. Passing null drops any earlier registration, for example after
                // the view model is replaced by null.
                updateLiveDataRegistration(0, viewModelEmailValid);

                if (viewModelEmailValid != null) {
                    // viewModel.emailValid.getValue()
                    viewModelEmailValidViewModelEmailValidGetValueJavaLangBooleanFalse = viewModelEmailValid.getValue();
                }
                // safeUnbox turns a null Boolean into false, so an unset emailValid disables the
                // button and picks the gray styles.
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidGetValue = ViewDataBinding.safeUnbox(viewModelEmailValidViewModelEmailValidGetValueJavaLangBooleanFalse);
                if ((dirtyFlags & 0x200L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidGetValue) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidGetValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // text color of the next button from viewModel.emailValid
                jAVALANGBOOLEANViewModelEmailValidGetValueColorGrayscaleSg1100Color0f1f2f6 = ViewDataBinding.getColorFromResource(nextButton, (!androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidGetValue) ? R.color.grayscale_sg_1_700 : R.color.grayscale_sg_1_100);
                // background of the next button from viewModel.emailValid
                jAVALANGBOOLEANViewModelEmailValidGetValueAppCompatResourcesGetDrawableNextButtonGetContextRectRadius8Gradient2398e34476ed = AppTextUtils.getDrawable(nextButton.getContext(), (androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidGetValue) ? R.drawable.rect_radius_8_gradient_2398e3_4476ed : R.drawable.rect_radius_8_f1f2f6);
            }

            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.email;
            }
            // Registers email under local id 1, so typing (through textWatcher) or model updates
            // set 0x2.
            updateLiveDataRegistration(1, viewModelEmail);

            if (viewModelEmail != null) {
                // read viewModel.email.getValue()
                viewModelEmailValue = viewModelEmail.getValue();
            }

            // viewModel.email.getValue().length()
            viewModelEmailValueViewModelEmailValueLengthJavaLangStringLength0 = (viewModelEmailValue != null) ? (viewModelEmailValue).length() : 0;

            // viewModel.email.getValue() is empty
            viewModelEmailValueJavaLangObjectNull = (viewModelEmailValueViewModelEmailValueLengthJavaLangStringLength0) == (0);
            // Example: an email of "a@b" has length 3, so 0x200 is set and the block below picks
            // the check icon from emailValid. A null or empty email gives length 0, sets 0x400 and
            // leaves the end icon null.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModelEmailValueJavaLangObjectNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // Runs only for a non-empty email. It reads emailValid again because the earlier read sits
        // inside the 0x19 branch, which an email-only change (0x2) does not enter.
        if ((dirtyFlags & 0x200L) != 0) {

            if (viewModelJavaLangObjectNull) {
                viewModelEmailValid = viewModel.emailValid;
            }
            updateLiveDataRegistration(0, viewModelEmailValid);

            // viewModel.emailValid.getValue()
            viewModelEmailValidViewModelEmailValidGetValueJavaLangBooleanFalse = (viewModelEmailValid != null ? viewModelEmailValid.getValue() : viewModelEmailValidViewModelEmailValidGetValueJavaLangBooleanFalse);
            androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidGetValue = ViewDataBinding.safeUnbox(viewModelEmailValidViewModelEmailValidGetValueJavaLangBooleanFalse);
            if ((dirtyFlags & 0x200L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidGetValue) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidGetValue) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
            }
            // check icon inside the email field
            lANGBOOLEANViewModelEmailValidGetValueAppCompatResourcesGetDrawableClearButtonGetContextIcoPwCheckCompleteIcoPwCheckFail = AppTextUtils.getDrawable(editText.getContext(), (androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidGetValue) ? R.drawable.ico_pw_check_complete : R.drawable.ico_pw_check_fail);
        }
        android.graphics.drawable.Drawable viewModelEmailValueJavaLangObjectNullLBindingAdaptersLambdaViewLAppCompatResourcesGetDrawableEditTextGetContextIcoPwEmailValidLBindingAdaptersLambdaViewLAppCompatResourcesGetDrawableNextButtoAndroidRDrawableNull6 = null;
        if ((dirtyFlags & 0x1bL) != 0) {

            if (!viewModelEmailValueJavaLangObjectNull) {
                // no icon while the email is empty
                viewModelEmailValueJavaLangObjectNullLBindingAdaptersLambdaViewLAppCompatResourcesGetDrawableEditTextGetContextIcoPwEmailValidLBindingAdaptersLambdaViewLAppCompatResourcesGetDrawableNextButtoAndroidRDrawableNull6 = lANGBOOLEANViewModelEmailValidGetValueAppCompatResourcesGetDrawableClearButtonGetContextIcoPwCheckCompleteIcoPwCheckFail;
            }
        }
        // (dirtyFlags & 0x10L) != 0
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on full invalidation. The padding, colors, listeners and text watcher set
            // here stay on the views, so they are not reapplied on every change.
            ViewExtensions.applyStatusBarPadding(this.frameLayout);

            ViewExtensions.setToolbarColor(this.coordinatorLayout, ViewDataBinding.getColorFromResource(coordinatorLayout, R.color.grayscale_sg_1_100));

            this.clearButton.setOnClickListener(closeListener);

            ViewExtensions.setStrokeColor(this.editText, ViewDataBinding.getColorFromResource(editText, R.color.grayscale_sg_1_500));
            EditTextActions.setDoneAction(this.editText, editTextListener);
            // The three null arguments leave the before, on and after text listeners unset; only
            // textWatcher is notified, which writes back into viewModel.email.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);

            ViewExtensions.setOnClickListenerWrapped(this.nextButton, buttonListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The title is null when no activity is set.
            this.toolbarLayout.setTitle(activityTitle);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            BindingAdapters.setDrawableEnd(this.editText, viewModelEmailValueJavaLangObjectNullLBindingAdaptersLambdaViewLAppCompatResourcesGetDrawableEditTextGetContextIcoPwEmailValidLBindingAdaptersLambdaViewLAppCompatResourcesGetDrawableNextButtoAndroidRDrawableNull6);
        }
        // 0x1a covers email, viewModel or full invalidation; a change to emailValid alone never
        // rewrites the text.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.nextButton.setBackground(jAVALANGBOOLEANViewModelEmailValidGetValueAppCompatResourcesGetDrawableNextButtonGetContextRectRadius8Gradient2398e34476ed);

            // Enabled follows the unboxed emailValid, so the button stays disabled while
            // emailValid is null or false.
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEmailValidGetValue);

            this.nextButton.setTextColor(jAVALANGBOOLEANViewModelEmailValidGetValueColorGrayscaleSg1100Color0f1f2f6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one a setter added after the last executeBindings,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them. 0x10 alone falls in every mask
            // executeBindings tests, so the next pass redoes all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateLiveDataRegistration: 0 is emailValid and 1
        // is email; any other id is ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEmailValid((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Returning true makes the base class schedule a rebind; other field ids are not tracked.
     */
    private boolean onChangeViewModelEmailValid(MutableLiveData<Boolean> viewModelEmailValid, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Same pattern as the emailValid handler, but it sets bit 0x2, which reaches the text, icon
     * and email read.
     */
    private boolean onChangeViewModelEmail(MutableLiveData<String> viewModelEmail, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void setActivity(InputEmailActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x4 reaches only the 0x14 title mask. The click handlers read this.activity at tap
            // time, so they use a new activity without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(JoinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 falls in the 0x1b, 0x19 and 0x1a masks, so a new view model rebinds the text,
            // icon and button and re-registers both LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

}
