/*
 * Shows the unsubscribe confirmation screen. When bound, it shows a loading dialog unless one is
 * already showing and picks images by country. It then refreshes the user through AuthRepository,
 * and CallbackDispatcher uses the result to fill the bound LiveData texts and close the dialog. A
 * RESULT_OK reply to request code 104 is passed on to this activity's caller, and the activity
 * closes.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import app.rx.addTo
import ai.prirolix.switch_android.R
import android.app.Activity
import android.content.Intent
import android.text.Html
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import app.callbacks.CallbackDispatcher
import app.data.AuthRepository
import app.databinding.UnsubscribeConfirmBinding as ActivityUnsubscribeConfirmBinding
import ui.DialogHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.callactions.CallDetailConsumer as ShowDialogConsumer
import org.koin.android.ext.android.inject
import java.util.Locale

class UnsubscribeConfirmActivity : BaseDataBindingActivity<ActivityUnsubscribeConfirmBinding>(R.layout.activity_unsubscribe_confirm) {
    companion object {
        const val padding = 0
    }

    // ui
    @JvmField val errorText = MutableLiveData<String>()
    @JvmField val titleText = MutableLiveData<String>()
    @JvmField val subtitleText = MutableLiveData<String>()
    override fun onBind(binding: ActivityUnsubscribeConfirmBinding) {
        binding as ActivityUnsubscribeConfirmBinding
        binding.setActivity( this)

        // The test is != true, so a missing dialog also counts as not showing. A dialog that
        // exists but is hidden is dismissed before the new one is shown.
        if (DialogHolder.dialog?.isShowing != true) {
            // close the current dialog on the main thread before showing a new one
            DialogHolder.dialog?.let {
                Observable.just(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dialog -> dialog.dismiss() }, { })
            }
            // The emitted 1 only triggers ShowDialogConsumer, built with this activity and true.
            // observeOn runs it on the main thread.
            Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowDialogConsumer(this, true))
        }

        // Only country "KR" selects the _ko images. Every other country gets the _en images.
        with (Locale.getDefault().country) {
            if (this == "KR") {
                binding.iconView.setImageResource(R.drawable.img_unsubscribe_ko)
                binding.closeView.setImageResource(R.drawable.img_unsubscribe_ko2)
            } else {
                binding.iconView.setImageResource(R.drawable.img_unsubscribe_en)
                binding.closeView.setImageResource(R.drawable.img_unsubscribe_en2)
            }
        }

        // The refreshed user fills the texts and closes the loading dialog; the subscription is
        // disposed when this activity is destroyed.
        billingService.refreshToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this)).addTo(this)

        // The string is wrapped in underline tags, and Html.fromHtml turns it into styled text for
        // the title view.
        binding.titleView.text = Html.fromHtml(StringBuilder().append("<u>").append(getString(R.string.ProtectUnsubscribe_15)).append("<u/>").toString())
    }

    /**
     * Koin resolves this lazily on first access. The first access is in onBind, after the activity
     * exists.
     */
    private val billingService by inject<AuthRepository>()

    // lifecycle
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            104 -> {
                // Any other result for 104, and every other request code, leaves this activity
                // open.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
