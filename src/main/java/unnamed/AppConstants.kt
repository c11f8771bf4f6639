package unnamed

/** Constants the screens pass to each other. */
object AppConstants {
    /** Sign-up vehicle page: the popup shown when no tag is ordered. */
    const val EXIT_POPUP = 0
    /** Sign-up vehicle page: the popup shown on Cancel. */
    const val ABANDON_POPUP = 1
    /** Payment flow ("from") of a bank account (eCheck) payment. */
    const val ACH_PAYMENT_FLOW = "ACH"
    /** Payment flow ("from") of a paper-check scan payment. */
    const val CHECK_SCANING_PAYMENT_FLOW = "CheckScanning"
    /** Tag of the card / bank account details payment step. */
    const val FRAGMENT_ADD_CARD_BANK_ACCOUNT_DETAILS = "AddCardBankAccountDetailsFragment"
}
