package unnamed

/** Holds the presenter that ClosedViolationsFragment's requests report to. */
class ViolationsController {
    var presenter: ClosedViolationsPresenter? = null
}
