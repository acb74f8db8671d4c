/*
 * Takes a number passed under the "data" extra, publishes it for the layout and registers it
 * through AuthRepository. setupProperties first hands any existing DialogHolder dialog to the
 * dismiss handler and runs a CallDetailConsumer on the main thread. It then ensures an auth token
 * and flatMaps it into NumberActionFunction for this number. The result reaches
 * registrationConsumer on the main thread, and the subscription is disposed together with the
 * activity.
 */
package ai.prirolix.switch_android.ui.number

import app.rx.addTo
import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.callactions.CallDetailConsumer
import app.callbacks.RxActionConsumer
import app.data.AuthRepository
import app.data.ChainHelper
import app.data.NumberActionFunction
import app.databinding.SelectCountryCompleteBinding
import app.model3.LiveDataFactory
import app.model4.UserRaw
import app.textutil.ActionConsumer
import io.reactivex.Observable
import org.koin.android.ext.android.get
import ui.DialogHolder
import io.reactivex.android.schedulers.AndroidSchedulers

class SelectCountryCompleteActivity : BaseDataBindingActivity<ViewDataBinding>(R.layout.activity_select_country_complete) {
    companion object {
        const val resultCode = 0
    }

    /**
     * Resolved from Koin on first use inside setupProperties.
     */
    private val lazyService by lazy {
        get<AuthRepository>()
    }

    @JvmField
    val numberData = LiveDataFactory.create("")

    override fun onBind(binding: ViewDataBinding) {
        (binding as SelectCountryCompleteBinding).let {
            it.activity = this
        }
    }

    override fun setupProperties(intent: Bundle?) {
        super.setupProperties(intent)
        // A missing bundle or extra yields an empty string, which is still posted and sent to the
        // repository.
        val number = intent?.getString("data") ?: ""
        // postValue hands the value to the main thread, so bindings see it after this call returns
        // rather than immediately.
        numberData.postValue(number)

        // Only when no dialog is currently showing
        if(true != DialogHolder.dialog?.isShowing) {
            DialogHolder.dialog?.let {
                Observable.just(it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
            }

            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallDetailConsumer(this, false))
        }

        lazyService.apply {
            ChainHelper.mapItem<UserRaw>(this, 0, repositoryToken.ensureToken()
                    .flatMap(NumberActionFunction(this, number, 0)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer.registrationConsumer).addTo(this@SelectCountryCompleteActivity)
        }
    }
}
