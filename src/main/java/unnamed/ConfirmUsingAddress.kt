package unnamed

/** Where the prepaid-balance (PPTL) payments and disputes are sent: the service, or its test instance. */
object ConfirmUsingAddress {
    @JvmField val DEFAULT: String = ApiConstants.PRODUCTION
    @JvmField val TEST: String = ApiConstants.SANDBOX
}
