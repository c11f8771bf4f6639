package unnamed

/**
 * A screen of the sign-up wizard that the steps pager does not page to (the e-mail security code
 * check is pushed over the wizard).
 */
interface ScreenContract
