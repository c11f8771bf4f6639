package unnamed

/** Holds the alert screens' answer handler (binder), which the alert requests report to. */
class AlertPresenterHolder {
    var binder: AlertViewBinder? = null
}
