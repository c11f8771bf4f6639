package unnamed

/** Holds the presenter of an account-activity screen; the repositories are built around it per request. */
class AccountActivityPresenterHolder {
    @JvmField var presenter: AccountActivityPresenter? = null
}
