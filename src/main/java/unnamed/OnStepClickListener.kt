package unnamed

/**
 * Hears a tap on a step of a CMStepView, by its index.
 */
fun interface OnStepClickListener {
    fun onStepClicked(step: Int)
}
