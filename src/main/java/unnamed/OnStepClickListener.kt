package unnamed

/**
 * The listener type CMStepView.setOnStepClickListener takes; the step view keeps none and nothing
 * calls it, so the type has no members.
 */
interface OnStepClickListener
