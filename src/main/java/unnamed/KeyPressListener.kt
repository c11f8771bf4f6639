package unnamed

/**
 * Hears each CMKeypad press, with the amount as typed before the key (digits and at most one ".").
 */
fun interface KeyPressListener {
    fun onKeyPressed(currentAmount: String)
}
