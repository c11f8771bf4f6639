package unnamed

/**
 * URLs of the toll-account server's two services (public/guest and signed-in account; each
 * passed through [ServerConfig.url]) and the web pages the app opens in a browser.
 */
object ActionCodes {
    /** The public (guest) service: bill and violation lookups, guest payments. */
    @JvmField val PUBLIC_URL: String = ApiConstants.PRODUCTION

    /** The signed-in account service. */
    @JvmField val ACCOUNT_URL: String =
        ServerConfig.url("https://mobile.tollservice.example/vectorwsweb/account/home/viewController.do?json=true")

    /** Where validateACH is sent (the public service). */
    @JvmField val ACTION_CODE: String = PUBLIC_URL

    /** Web pages (opened in the browser, not called by the app). */
    @JvmField val signUpUrl: String = "https://www.tollservice.example/vector/account/signup.do"
    @JvmField val signUpLink: String = signUpUrl
    @JvmField val externalLink: String = "https://www.tollservice.example/vector/account/home.do"
    @JvmField val linkUrl: String = externalLink

    /** Names the PayPal result handlers read before reporting an error. */
    @JvmField val code: String = "paypal"
    @JvmField val currentAction: String = code
    @JvmField val defaultCode: String = code

    var paypalToken: String?
        get() = ApiConstants.paypalAuthorization
        set(value) { ApiConstants.paypalToken = value }

    var paypalClientToken: String?
        get() = ApiConstants.paypalAuthorization
        set(value) { ApiConstants.paypalToken = value }
}
