package unnamed

/**
 * Posted on the add-vehicle step indicator: [kind] 0 puts the indicator on the page the pager
 * shows, 1 announces the step description (set by updateStepDescription) to screen readers.
 */
class StepRunnable(private val kind: Int) : Runnable {
    override fun run() {
        val stepView = AddVehicleFragment.mStepView
        if (kind == 0) {
            stepView.currentStep = AddVehicleFragment.mPager.currentItem
        } else {
            stepView.announceForAccessibility(stepView.contentDescription)
        }
    }
}
