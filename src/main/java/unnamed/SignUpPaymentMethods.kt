package unnamed

/** The cards entered on the sign-up payment methods page (the wizard's state). */
fun SignUpActivityBase.savedCards(): ArrayList<CardInfo> = signUpActivity.sessionState.savedCards

/** The bank accounts (eCheck) entered on the sign-up payment methods page (the wizard's state). */
fun SignUpActivityBase.savedECheques(): ArrayList<ChequeInfo> = signUpActivity.sessionState.savedECheques
