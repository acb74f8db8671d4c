package ai.prirolix.switch_android.ui.number

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.base.BaseDataBindingActivity
import app.callactions.CallDetailConsumer
import app.callbacks.RxActionConsumer
import app.data.AuthRepository
import app.data.ChainHelper
import app.data.NumberActionFunction
import app.databinding.SelectCountryCompleteBinding
import app.list.ListBindingAdapter
import app.model3.LiveDataFactory
import app.textutil.ActionConsumer
import m7.m_2
import org.koin.android.ext.android.get
import ui.DialogHolder

/**
 * Starts a number action for the number passed in the "data" extra.
 */
class SelectCountryCompleteActivity : BaseDataBindingActivity(R.layout.activity_select_country_complete) {
    companion object {
        const val resultCode = 0
    }

    private val lazyService by lazy {
        get<AuthRepository>()
    }

    private val numberData = LiveDataFactory.create("")

    override fun onBind(binding: ViewDataBinding) {
        (binding as SelectCountryCompleteBinding).let {
            it.activity = this
        }
    }

    override fun setupProperties(intent: Bundle?) {
        super.setupProperties(intent)
        // A missing extra becomes an empty string, which is still sent to NumberActionFunction.
        val number = intent?.getString("data") ?: ""
        numberData.k(number)

        // Only when no dialog is currently showing
        if(true != DialogHolder.dialog?.isShowing) {
            DialogHolder.dialog?.let {
                m_2.m(it)
                        .o(n7.a_2.a())
                        .r(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, t7.a_2.c, t7.a_2.d_4)
            }

            m_2.m(1)
                    .o(n7.a_2.a())
                    .q(CallDetailConsumer(this, false))
        }

        lazyService.apply {
            // The action runs only after the token fetch emits, and its subscription is handed to
            // autoDispose with this activity.
            ListBindingAdapter.autoDispose(ChainHelper.mapItem(this, 0, repositoryToken.fetch()
                    .d(NumberActionFunction(this, number, 0)))
                .o(n7.a_2.a())
                .r(ActionConsumer.registrationConsumer, t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4), this@SelectCountryCompleteActivity)
        }
    }
}
