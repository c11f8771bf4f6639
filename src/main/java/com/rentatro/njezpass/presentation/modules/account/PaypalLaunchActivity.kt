package com.rentatro.njezpass.presentation.modules.account

import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.widget.TextView
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.rentatro.ezpassnj.R
import unnamed.AppConfig
import unnamed.CsBaseActivity
import unnamed.MultiPurposeCallback
import unnamed.TypedCallbackHolder
import unnamed.DialogHelper
import unnamed.StringResources
import unnamed.ApiConstants

/**
 * Starts a PayPal single payment from the "paypalClientToken" and "paypalAmount" extras. Back is
 * blocked while this screen is open. PayPal's approval (the nonce and the payer) is kept in
 * AppUtils.activeDialog and the screen closes with result 2; a failure keeps its message in
 * ApiConstants.errorMessage and closes the screen without a result.
 */
class PaypalLaunchActivity : CsBaseActivity(), PayPalListener {

    var paypalPresenter: PayPalClient? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_paypal_lauch
    }

    override fun initViews() {
        val token = intent?.getStringExtra("paypalClientToken").orEmpty()
        val amount = intent?.getStringExtra("paypalAmount").orEmpty()
        val braintreeClient = BraintreeClient(this@PaypalLaunchActivity, ApiConstants.paypalAuthorization)
        // A result still pending from an earlier launch is delivered to the listener by the client.
        val payPalClient = PayPalClient(this@PaypalLaunchActivity, braintreeClient)
        payPalClient.setListener(this@PaypalLaunchActivity)
        paypalPresenter = payPalClient

        // Checkout starts only when both the token and the amount are non-empty. Otherwise nothing
        // is queued and the screen stays open with back blocked.
        if (!(token.isEmpty() || amount.isEmpty())) {
            val paymentRequest = PayPalCheckoutRequest(amount)

            paymentRequest.currencyCode = "USD"
            // Any language other than "ENU" (compared case-insensitively) gets the Spanish locale.
            paymentRequest.localeCode = if (AppConfig.language.equals("ENU", false)) "en_US" else "es_ES"
            paymentRequest.displayName = "NJ E-ZPass"
            paymentRequest.userAction = PayPalCheckoutRequest.USER_ACTION_COMMIT

            payPalClient.tokenizePayPalAccount(this@PaypalLaunchActivity, paymentRequest)
        }
    }

    /** PayPal approved the payment: the app's result callback hands the nonce to the payment screen. */
    override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        MultiPurposeCallback(7, this).onPaymentResult(DialogHelper(payPalAccountNonce.string, payPalAccountNonce.email,
            payPalAccountNonce.payerId, payPalAccountNonce.firstName, payPalAccountNonce.lastName), null)
    }

    /** PayPal failed or was cancelled: the app's error callback keeps the message for the payment screen. */
    override fun onPayPalFailure(error: Exception) {
        TypedCallbackHolder(7, this).onError(error)
    }

    fun dismissProgress() = dismissLoadingDialog()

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
