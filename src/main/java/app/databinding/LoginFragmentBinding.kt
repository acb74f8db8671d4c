/*
 * Binds the email-login layout to a LoginViewModel and an EmailLoginFragment handler. Setters and
 * LiveData change callbacks OR bits into mDirtyFlags and request a rebind; executeBindings() takes
 * and clears the flags under the lock, then re-reads only the view-model fields whose bits are set
 * and pushes their values into the views. Two inverse listeners copy typed email and password text
 * back into the view model, and one onClick routes every ClickListener by its source id to the
 * fragment or LoginActivity.
 */
package app.databinding

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.login.FindPasswordActivity
import ai.prirolix.switch_android.ui.login.LoginActivity
import ai.prirolix.switch_android.ui.login.LoginViewModel
import app.analytics.Analytics as EventLogger
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.MutableLiveData
import app.login.listeners.EmailLoginFragment
import app.textutil.AppTextUtils
import app.textutil.EditTextActions
import app.textutil.setStrokeColor as applyColor
import callback.ClickListener
import ui.AnalyticsScreen
import androidx.databinding.adapters.TextViewBindingAdapter

// bindings holds the views mapped from the layout, indexed as in the layout
class LoginFragmentBinding private constructor(f: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    LoginBinding2(f, view, 5), ClickListener.ClickHandler {

    /**
     * The 9 passed to mapBindings is the view count; the init block reads indexes 0 through 8,
     * index 0 being the root LinearLayout.
     */
    constructor(f: DataBindingComponent?, view: View) : this(f, view, ViewDataBinding.mapBindings(f, view, 9, null, null))

    /**
     * Inverse binding for the email field: each text change copies the field's current text into
     * viewModel.emailText, and does nothing while the view model or that LiveData is null. Because
     * executeBindings() registers that LiveData under index 4, setting it marks 0x10 through
     * onFieldChange.
     */
    var mStringEmailInputanonymousClas: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(emailInput)
            val viewModel = this@LoginFragmentBinding.viewModel
            if (viewModel != null) {
                val emailText = viewModel.emailText
                if (emailText != null) {
                    emailText.setValue(text)
                }
            }
        }
    }

    /**
     * Same copy for the password field into viewModel.password, which is registered under index 2
     * and so marks 0x4.
     */
    var mStringPasswordInputanonymousClas: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(passwordInput)
            val viewModel = this@LoginFragmentBinding.viewModel
            if (viewModel != null) {
                val password = viewModel.password
                if (password != null) {
                    password.setValue(text)
                }
            }
        }
    }

    /**
     * Bits: 0x1 isCall, 0x2 mIsBtnLogin, 0x4 password, 0x8 isCallLogo, 0x10 emailText, 0x20
     * fragment, 0x40 view model, 0x80 full rebind. Starting at -1 sets every bit, so the first executeBindings()
     * runs every branch.
     */
    var mDirtyFlags: Long = -1L

    val closeButton: ImageView
    val logoImage: ImageView
    val emailInput: EditText
    val passwordInput: EditText
    val findPasswordText: TextView
    val loginButton: Button
    val otherLoginButton: Button
    val signUpButton: Button
    /**
     * Each ClickListener carries this binding and a source id; a click calls back into onClick
     * with that id, so the ids given in init and the branches of onClick must stay paired.
     */
    val findPasswordListener: View.OnClickListener
    val closeListener: View.OnClickListener
    val signUpListener: View.OnClickListener
    val loginClick: View.OnClickListener
    val passwordEditorActionListener: View.OnClickListener
    val otherLoginListener: View.OnClickListener

    /**
     * Takes each mapped view by its layout index and clears its tag, then tags the root with this
     * binding under R.id.dataBinding.
     */
    init {
        (bindings[0] as LinearLayout).tag = null
        closeButton = bindings[1] as ImageView
        closeButton.tag = null
        logoImage = bindings[2] as ImageView
        logoImage.tag = null
        emailInput = bindings[3] as EditText
        emailInput.tag = null
        passwordInput = bindings[4] as EditText
        passwordInput.tag = null
        findPasswordText = bindings[5] as TextView
        findPasswordText.tag = null
        loginButton = bindings[6] as Button
        loginButton.tag = null
        otherLoginButton = bindings[7] as Button
        otherLoginButton.tag = null
        signUpButton = bindings[8] as Button
        signUpButton.tag = null
        view.setTag(R.id.dataBinding, this)
        // These ids are the sourceId values handled in onClick.
        findPasswordListener = ClickListener(this, 3)
        closeListener = ClickListener(this, 1)
        signUpListener = ClickListener(this, 6)
        loginClick = ClickListener(this, 4)
        passwordEditorActionListener = ClickListener(this, 2)
        otherLoginListener = ClickListener(this, 5)
        // Runs before any view model or handler is set, so the first pass reads null view-model
        // fields and attaches the listeners.
        invalidateAll()
    }

    /**
     * Dispatches by the source id given in init: 1 dismisses, 2 (password done action) and 4
     * (login button) both call login(), 3 opens password recovery, 5 and 6 open other login and
     * sign-up on LoginActivity with screen TYPE22. A null handler makes every click a no-op.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View) {
        val screen = AnalyticsScreen.TYPE22
        when (sourceId) {
            1 -> {
                val fragment = handler
                if (fragment != null) {
                    fragment.dismiss()
                }
            }

            2 -> {
                val fragment = handler
                if (fragment != null) {
                    fragment.login()
                }
            }

            3 -> {
                val fragment = handler
                if (fragment != null) {
                    EventLogger.track("Find Password Button", null)
                    // Falls back to requireActivity() when the fragment has no context, which
                    // throws if it is not attached to an activity either.
                    val context = fragment.context ?: fragment.requireActivity()
                    ActivityLauncher.launch(
                        ActivityNavigator(context, null),
                        FindPasswordActivity::class.java,
                        false,
                        false,
                        6
                    )
                }
            }

            4 -> {
                val fragment = handler
                if (fragment != null) {
                    fragment.login()
                }
            }

            // The cast requires the fragment's activity to be a LoginActivity; any other or
            // missing activity makes it throw.
            5 -> {
                val fragment = handler
                if (fragment != null) {
                    (fragment.activity as LoginActivity).showOtherLogin(screen)
                }
            }

            6 -> {
                val fragment = handler
                if (fragment != null) {
                    (fragment.activity as LoginActivity).showSignUp(screen)
                }
            }
        }
    }

    override fun executeBindings() {
        // Reads and zeroes the flags in one locked step, so a change arriving while views are
        // being updated sets new bits for the next pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var viewModelIsCallInt = 0
        var loginButtonTextColor = 0
        var loginButtonBackground: Drawable? = null
        var viewModelPassword: String? = null
        var emailText: String? = null
        // 0xdf is every input bit except 0x20, so a handler change alone skips all view-model
        // reads.
        if (dirtyFlags and 0xdfL != 0L) {
            // 0xc9 covers full rebind, view model, isCallLogo and isCall: the logo depends on both
            // booleans, so a change to either re-reads isCall here.
            if (dirtyFlags and 0xc9L != 0L) {
                val viewModelIsCall = viewModel?.isCall
                // Index 0 is the localFieldId that onFieldChange() maps to onChangeViewModelIsCall; indexes
                // passed here must keep matching onFieldChange().
                updateLiveDataRegistration(0, viewModelIsCall)
                viewModelIsCallInt = if (ViewDataBinding.safeUnbox(viewModelIsCall?.value as Boolean?)) 1 else 0
                // Records the branch for later steps: 0x200 when isCall is true, 0x100 when false
                // or null. These bits lie above 0xff, outside any bit a setter or callback sets,
                // so they only come from this check.
                dirtyFlags = if (viewModelIsCallInt != 0) {
                    dirtyFlags or 0x200L
                } else {
                    dirtyFlags or 0x100L
                }
            }
            // 0xc2 is full rebind, view model or mIsBtnLogin; text color and background are both
            // chosen from this one boolean and applied together near the end.
            if (dirtyFlags and 0xc2L != 0L) {
                val viewModelMIsBtnLogin = viewModel?.mIsBtnLogin
                updateLiveDataRegistration(1, viewModelMIsBtnLogin)
                val isBtnLogin = ViewDataBinding.safeUnbox(viewModelMIsBtnLogin?.value as Boolean?)
                dirtyFlags = if (isBtnLogin) {
                    dirtyFlags or 0x800L or 0x2000L
                } else {
                    dirtyFlags or 0x400L or 0x1000L
                }
                // For example mIsBtnLogin true gives grayscale_sg_1_100 text on the gradient
                // drawable, while false or null gives grayscale_sg_1_700 on the flat drawable.
                loginButtonTextColor = ViewDataBinding.getColorFromResource(
                    loginButton,
                    if (isBtnLogin) R.color.grayscale_sg_1_100 else R.color.grayscale_sg_1_700
                )
                loginButtonBackground = AppTextUtils.getDrawable(
                    loginButton.context,
                    if (isBtnLogin) R.drawable.rect_radius_8_gradient_2398e3_4476ed else R.drawable.rect_radius_8_f1f2f6
                )
            }
            // 0xc4 is full rebind, view model or password; index 2 must match case 2 of
            // onFieldChange.
            if (dirtyFlags and 0xc4L != 0L) {
                val viewModelPasswordData = viewModel?.password
                updateLiveDataRegistration(2, viewModelPasswordData)
                viewModelPassword = viewModelPasswordData?.value
            }
            // 0xd0 is full rebind, view model or emailText; registered under index 4, which
            // onFieldChange maps to 0x10.
            if (dirtyFlags and 0xd0L != 0L) {
                val viewModelEmailText = viewModel?.emailText
                updateLiveDataRegistration(4, viewModelEmailText)
                emailText = viewModelEmailText?.value
            }
        }
        var logoImageDrawable: Drawable? = null
        // 0x100 is set only by the isCall branch above when isCall is false, so isCallLogo is
        // registered and read only then. With isCall false, isCallLogo true picks
        // img_logo_switch_call_color and false or null picks img_logo_switch_color.
        if (dirtyFlags and 0x100L != 0L) {
            val viewModelIsCallLogo = viewModel?.isCallLogo
            updateLiveDataRegistration(3, viewModelIsCallLogo)
            val isCallLogo = ViewDataBinding.safeUnbox(viewModelIsCallLogo?.value as Boolean?)
            dirtyFlags = dirtyFlags or if (isCallLogo) 0x8000L else 0x4000L
            logoImageDrawable = AppTextUtils.getDrawable(
                logoImage.context,
                if (isCallLogo) R.drawable.img_logo_switch_call_color else R.drawable.img_logo_switch_color
            )
        }
        // With isCall true the call logo replaces any earlier choice; outside the 0xc9 mask the
        // drawable is cleared, but it is then not applied either, since setImageDrawable uses the
        // same mask.
        if (dirtyFlags and 0xc9L != 0L) {
            if (viewModelIsCallInt != 0) {
                logoImageDrawable = AppTextUtils.getDrawable(
                    logoImage.context,
                    R.drawable.image_logo_primary_fit_call_jp
                )
            }
        } else {
            logoImageDrawable = null
        }

        // Listeners, colors, watchers and the editor action are attached only on a full rebind,
        // from invalidateAll() or the first pass.
        if (dirtyFlags and 0x80L != 0L) {
            closeButton.setOnClickListener(closeListener)
            emailInput.applyColor(ViewDataBinding.getColorFromResource(emailInput, R.color.grayscale_sg_1_500))
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, mStringEmailInputanonymousClas)
            passwordInput.applyColor(ViewDataBinding.getColorFromResource(passwordInput, R.color.grayscale_sg_1_500))
            // The password keyboard's done action uses source id 2, so pressing done calls login()
            // just as the login button does.
            with(EditTextActions) { passwordInput.setDoneAction(passwordEditorActionListener) }
            TextViewBindingAdapter.setTextWatcher(
                passwordInput,
                null,
                null,
                null,
                mStringPasswordInputanonymousClas
            )
            findPasswordText.setOnClickListener(findPasswordListener)
            loginButton.setOnClickListener(loginClick)
            otherLoginButton.setOnClickListener(otherLoginListener)
            otherLoginButton.applyColor(ViewDataBinding.getColorFromResource(otherLoginButton, R.color.grayscale_sg_1_300))
            signUpButton.setOnClickListener(signUpListener)
            signUpButton.applyColor(ViewDataBinding.getColorFromResource(signUpButton, R.color.grayscale_sg_1_300))
        }
        if (dirtyFlags and 0xc9L != 0L) {
            logoImage.setImageDrawable(logoImageDrawable)
        }
        if (dirtyFlags and 0xd0L != 0L) {
            TextViewBindingAdapter.setText(emailInput, emailText)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            TextViewBindingAdapter.setText(passwordInput, viewModelPassword)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            loginButton.setBackground(loginButtonBackground)
            loginButton.setTextColor(loginButtonTextColor)
        }
    }

    /**
     * True while any change is waiting for executeBindings().
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x80 alone is enough to refresh every view, since every mask in executeBindings() includes it.
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    override fun setViewModel(viewModel: LoginViewModel?) {
        // 0x40 is in every view-model mask, so a new or null view model re-reads and re-registers
        // its LiveData on the next pass; property id 20 is the same one
        // RecentSearchItemBinding.setViewModel reports.
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
        notifyPropertyChanged(20)
        requestRebind()
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration in executeBindings(): 0
     * isCall, 1 mIsBtnLogin, 2 password, 3 isCallLogo, 4 emailText. A new emailText value, for
     * example, sets 0x10, and the next pass runs only the 0xd0 branches. Unknown ids return false
     * and change nothing.
     */
    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsCall(o as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelMIsBtnLogin(o as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelPassword(o as MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelIsCallLogo(o as MutableLiveData<*>?, fieldId)
            4 -> return onChangeViewModelEmailText(o as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 counts as a change; any other id returns false and leaves the flags as they
     * are. The other four handlers follow the same rule.
     */
    private fun onChangeViewModelIsCall(o: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        return true
    }

    private fun onChangeViewModelMIsBtnLogin(o: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        return true
    }

    private fun onChangeViewModelPassword(o: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        return true
    }

    private fun onChangeViewModelIsCallLogo(o: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        return true
    }

    private fun onChangeViewModelEmailText(o: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
        return true
    }

    override fun setHandler(fragment: EmailLoginFragment?) {
        this.handler = fragment
        // 0x20 is in no mask in executeBindings(), so this schedules no view update; handler is read at click
        // time.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
        notifyPropertyChanged(18)
        requestRebind()
    }
}
