/*
 * Hosts the in-app purchase screen. It reads a "number" extra into the view model and builds a
 * Play Billing client whose purchase listener is a MultiCallback over the activity, the view model
 * and an InAppPurchaseResultHandler. It fills a recycler view with header, footer and product
 * rows. Each resume calls the view model's reEnterActivity. On the Japan server, when no adult
 * flag is stored, a consent dialog is shown first.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import ui.adapter.ProductAdapter
import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import app.billing.dialog.FinishActivityAction2
import app.billing.dialog.InAppBillingTabBinder
import app.billing.dialog.InAppPurchaseResultHandler
import app.billing.dialog.InAppTextStyler
import app.billing.dialog.PurchaseItemBinder
import app.billing.dialog.SpinnerSelectionMapper
import com.android.billingclient.api.BillingClient
import app.databinding.InAppBillingBinding2 as InAppBillingBinding
import app.events.ConfirmCancelDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.data.MultiCallback
import app.model3.CallbackDispatcher

class InAppBillingActivity :
    BaseDataBindingActivity<InAppBillingBinding>(R.layout.activity_in_app_billing) {
    val viewModel: InAppBillingViewModel by viewModel()
    val billingManager: UserPrefs by inject()
    var number = ""
    /**
     * Set once from isJapanServer when the activity is constructed; later changes to that
     * preference are not reflected here.
     */
    @JvmField val consentState = MutableLiveData<Boolean>().apply {
        setValue(billingManager.isJapanServer)
    }

    override fun onResume() {
        super.onResume()
        viewModel.reEnterActivity()
    }

    override fun setupProperties(extras: Bundle?) {
        super.setupProperties(extras)

        // A missing bundle or extra gives an empty string, and the same value is handed to the
        // view model.
        number = extras?.getString("number") ?: ""
        viewModel.number = number
    }

    override fun onBind(binding: InAppBillingBinding): Unit = with(binding) onBind@{
        this@InAppBillingActivity.viewModel.bindLifecycle(this@InAppBillingActivity)
        // These set the layout's activity and viewModel binding variables used by its expressions.
        activity = this@InAppBillingActivity
        viewModel = this@InAppBillingActivity.viewModel
        // The client is stored on the view model, so billing calls made there report purchases to
        // this combined listener.
        this@InAppBillingActivity.viewModel.billingClient = BillingClient.newBuilder(this@InAppBillingActivity)
            .setListener(
                MultiCallback(
                    this@InAppBillingActivity,
                    this@InAppBillingActivity.viewModel,
                    InAppPurchaseResultHandler(this@InAppBillingActivity)
                )
            )
            .enablePendingPurchases()
            .build()

        swipeRefresh.setOnRefreshListener(CallbackDispatcher(this@InAppBillingActivity, this))
        // Rows use three layouts, registered in order: header, footer, then product.
        recyclerView.adapter = ProductAdapter<Any>().apply {
            setMapper(SpinnerSelectionMapper)
            addItem(ProductAdapter.Item(R.layout.list_billing_product_header, InAppTextStyler(this@InAppBillingActivity)))
            addItem(ProductAdapter.Item(R.layout.list_billing_product_footer, InAppBillingTabBinder(this@InAppBillingActivity)))
            addItem(ProductAdapter.Item(R.layout.list_billing_product, PurchaseItemBinder(this@InAppBillingActivity)))
        }

        // Ask for minors' consent unless the user is already marked as an adult
        if (billingManager.isJapanServer && !billingManager.getTyped(PrefKey.IS_JP_ADULT, false)) {
            ConfirmCancelDialog().apply {
                // With cancelable off, back presses and outside taps can't dismiss the dialog, so
                // the user must pick a button, and cancel runs FinishActivityAction2.
                isCancelable = false

                setTitle(this@InAppBillingActivity.getString(R.string.minorsConsentTitle))
                setMessage(this@InAppBillingActivity.getString(R.string.minorsConsentSubTitle))
                setOnCancel(FinishActivityAction2(this@InAppBillingActivity))
            }.show(supportFragmentManager)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
