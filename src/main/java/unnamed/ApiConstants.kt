package unnamed

/**
 * Full server URLs of the `@Url` calls (each passed through [ServerConfig.url]) and the PayPal
 * flow's shared values: the client token (authorization) and the last PayPal error message.
 */
object ApiConstants {
    /** The public (guest) service of the toll-account server. */
    @JvmField val PRODUCTION: String =
        ServerConfig.url("https://mobile.tollservice.example/service/account/home/viewController.do?json=true")

    /** The test instance of the same service, used when a data source is switched to test mode. */
    @JvmField val SANDBOX: String =
        ServerConfig.url("https://mobile-test.tollservice.example/service/account/home/viewController.do?json=true")

    /** The service that takes PayPal nonces. */
    @JvmField val baseUrl: String =
        ServerConfig.url("https://mobile.tolls.example/service/account/home/viewController.do?json=true")

    /** PayPal client token from getPaypalClientToken, handed to the PayPal screen. */
    @JvmField var paypalAuthorization: String = ""

    var paypalToken: String?
        get() = paypalAuthorization
        set(value) { paypalAuthorization = value ?: "" }

    /** The PayPal screen's last error, shown by the payment screen it returns to ("" = none). */
    @JvmField var errorMessage: String = ""
}
