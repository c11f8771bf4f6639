package unnamed

/**
 * The account holder's details the sign-up wizard collects (account page: name and address;
 * contact page: emails, phones, statements; login page: user name, password, security question,
 * PIN) and the ids the server hands back. The screens read some fields under other names; those
 * are Kotlin views of the same value.
 */
class AccountInfo {
    @JvmField var accountId: String? = null
    @JvmField var accountType: String? = null
    @JvmField var paymentSessionId: String? = null
    @JvmField var referenceId: String? = null
    @JvmField var title: String? = null
    @JvmField var firstName: String? = null
    @JvmField var middleInitial: String? = null
    @JvmField var lastName: String? = null
    @JvmField var suffix: String? = null
    @JvmField var addressLine1: String? = null
    @JvmField var addressLine2: String? = null
    @JvmField var city: String? = null
    @JvmField var state: String? = null
    @JvmField var country: String? = null
    @JvmField var zipCode: String? = null
    @JvmField var zipCodePlus: String? = null
    /** "Y" once the server has standardised (cleansed) the address. */
    @JvmField var cleanseFlag: String? = null
    @JvmField var email: String? = null
    @JvmField var confirmEmail: String? = null
    @JvmField var secondaryEmail: String? = null
    @JvmField var confirmSecondaryEmail: String? = null
    @JvmField var cellPhone: String? = null
    @JvmField var alternatePhone: String? = null
    /** "Y" when text messages to the cell phone are allowed. */
    @JvmField var textMessageAuth: String? = null
    @JvmField var surveyOptIn: String? = null
    @JvmField var statementDelivery: String? = null
    @JvmField var statementDeliveryFrequency: String? = null
    @JvmField var userName: String? = null
    @JvmField var password: String? = null
    @JvmField var confirmPassword: String? = null
    @JvmField var securityQuestion: String? = null
    @JvmField var securityAnswer: String? = null
    @JvmField var pin: String? = null

    // Other names of the fields above.
    var username: String? get() = userName; set(v) { userName = v }
    var referenceNumber: String? get() = referenceId; set(v) { referenceId = v }
    val primaryPhone: String? get() = cellPhone
    val secondaryPhone: String? get() = alternatePhone
    val zipExtension: String? get() = zipCodePlus
}
