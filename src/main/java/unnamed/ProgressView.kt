package unnamed

/**
 * What a payment screen offers its response handler besides the result hooks: taking the
 * screen's fragment stack back after a finished payment-method change.
 */
interface ProgressView {
    fun resetFragmentStack()
}
