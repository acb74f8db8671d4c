/*
 * Sign-up step where the user enters an email, which is verified through the shared JoinViewModel.
 * submitEmail checks emailValid, clears any stale dialog, passes a value to CallDetailConsumer on
 * the main thread, then subscribes to requestPasswordReset so each response reaches
 * CallbackDispatcher. onBind sets the activity and view model on the layout binding, and
 * setupProperties logs an analytics event.
 */
package ai.prirolix.switch_android.ui.login

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.callactions.CallDetailConsumer
import app.callbacks.CallbackDispatcher
import app.databinding.InputEmailBinding
import app.events.AnalyticsTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.rx.addTo
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import ui.DialogHolder

class InputEmailActivity : BaseDataBindingActivity<ViewDataBinding>(R.layout.activity_input_email) {

    companion object {
        const val NO_RESULT = 0
    }

    val viewModel: JoinViewModel by viewModel()

    fun submitEmail() {
        // Requires exactly true, so a flag that is false or null shows the wrongEmail toast and
        // sends nothing.
        if (viewModel.emailValid.value == true) {
            if (DialogHolder.dialog?.isShowing != true) {
                // Drop a stale loading dialog before showing a new one
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    Observable.just(dialog)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ it.dismiss() }, ActionConsumer.defaultErrorConsumer)
                }
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CallDetailConsumer(this, true))
            }
            // requestPasswordReset already observes on the main thread and passes each response to
            // the view model's own CallbackDispatcher, so every response reaches both dispatchers,
            // the view model's first.
            viewModel.requestPasswordReset()
                    .subscribe(CallbackDispatcher(this))
                    .addTo(this)
        } else {
            AppTextUtils.showToast(getString(R.string.wrongEmail))
        }
    }

    override fun onBind(binding: ViewDataBinding) {
        // The base class is typed with ViewDataBinding, so this cast is needed to reach the
        // activity and viewModel variables; it throws if the layout's binding is any other class.
        val dataBinding = binding as InputEmailBinding
        dataBinding.activity = this
        dataBinding.viewModel = viewModel
        viewModel.bindLifecycle(this)
    }

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)
        AnalyticsTracker.trackEvent(MyApplication.instance, "[Sign Up] Enter Email")
    }
}
