package unnamed

/**
 * What the sign-in screens ask of their host activity (LoginActivity, and PayBillActivity for the
 * guest forgot-username/password flows): log in, remember the username, biometric login, forgot
 * username/password, account registration, language change. The host also receives the results
 * as [LoginView].
 */
interface LoginListener : LoginView, LookupCallback, LoginHost {
    fun updateCredentials(id: String?, isChecked: Boolean?)

    fun startFingerprintLogin()

    fun onLogin(username: String?, password: String?)

    fun submitForgotUsername(accNumber: String?, tagnumber: String?, zipCodeStr: String?, isSecondary: String?)

    fun submitRegistrationAnswer(question: String, answer: String?)

    fun submitSecurityAnswer(securityQuestion: String, securityAns: String?, username: String?)

    fun registerAccount(accNo: String?, last4digit: String?, postalCode: String?)

    fun requestEmailLink(secondary: String?)

    fun newPasswordForRegister(newPassword: String?, retypePassword: String?, username: String?)

    fun loadDynamicCache(from: String?)

    fun changeLanguage(language: String?)
}
