package com.rentatro.njezpass.presentation.modules.account

import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.widget.TextView
import com.rentatro.ezpassnj.R
import unnamed.AppConfig
import unnamed.CsBaseActivity
import unnamed.StringResources
import unnamed.ApiConstants
import unnamed.PaypalPresenter
import unnamed.PaypalClient
import unnamed.PaypalRequest
import unnamed.PaypalPendingResult
import unnamed.IndexedCallback
import unnamed.EventMetadata
import unnamed.AnalyticsEventTask
import unnamed.PaypalCheckoutTask
import unnamed.ConfigurationTask

/**
 * Starts a PayPal single payment from the "paypalClientToken" and "paypalAmount" extras. Back is
 * blocked while this screen is open.
 */
class PaypalLaunchActivity : CsBaseActivity() {

    var paypalPresenter: PaypalPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_paypal_lauch
    }

    override fun initViews() {
        val token = intent?.getStringExtra("paypalClientToken").orEmpty()
        val amount = intent?.getStringExtra("paypalAmount").orEmpty()
        val dataCollector =
            PaypalClient(this@PaypalLaunchActivity, ApiConstants.paypalAuthorization)
        val paypalPresenterObj = PaypalPresenter(this@PaypalLaunchActivity, dataCollector)
        paypalPresenter = paypalPresenterObj
        paypalPresenterObj.host = this@PaypalLaunchActivity
        // Deliver a result that is still pending from an earlier launch
        val pendingResult = paypalPresenterObj.pendingResult as PaypalPendingResult?
        if (pendingResult != null) {
            paypalPresenterObj.deliverPendingResult(pendingResult)
        }

        // Checkout starts only when both the token and the amount are non-empty. Otherwise nothing
        // is queued and the screen stays open with back blocked.
        if (!(token.isEmpty() || amount!!.isEmpty())) {
            val paymentRequest = PaypalRequest(amount)

            paymentRequest.currencyCode = "USD"
            // Any language other than "ENU" (compared case-insensitively) gets the Spanish locale.
            paymentRequest.localeCode = if (AppConfig.language.equals("ENU", false)) "en_US" else "es_ES"
            paymentRequest.displayName = "NJ E-ZPass"
            paymentRequest.userAction = "commit"

            paypalPresenter?.let { presenter ->
                val callback = IndexedCallback(7, presenter)
                val client = presenter.client as PaypalClient
                presenter.flowStarted = false
                val metadata: EventMetadata = presenter.createEventMetadata()
                // Analytics events are queued ahead of the checkout task. The pay-later event is
                // queued only when the request offers pay later.
                client.enqueue(AnalyticsEventTask(client, "paypal.single-payment.selected", metadata, 1))
                if (paymentRequest.offerPayLater) {
                    val payLaterMetadata: EventMetadata = presenter.createEventMetadata()
                    client.enqueue(AnalyticsEventTask(client, "paypal.single-payment.paylater.offered", payLaterMetadata, 1))
                }
                val checkoutTask = PaypalCheckoutTask(presenter, callback, this@PaypalLaunchActivity, paymentRequest)
                // The checkout is wrapped in a ConfigurationTask and is always queued last.
                client.enqueue(ConfigurationTask(client, checkoutTask))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paypal_lauch)
        // The label may contain HTML markup. A missing label renders as empty text.
        findViewById<TextView>(R.id.paypalTransactionText)
            .setText(
                Html.fromHtml(
                    StringResources.labels?.optString("Please_do_not_close_this_window").orEmpty(),
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
    }

    /**
     * Together with onKeyDown returning false, this keeps the back key from closing the window
     * during payment.
     */
    override fun onBackPressed() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
