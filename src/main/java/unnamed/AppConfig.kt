package unnamed

import org.json.JSONObject

/**
 * The app's session and global state: the values the server hands out at sign-in (serviceId,
 * paymentSessionId, account type and flags) and the language choice. The session identity sent in
 * every request body is [serviceId]; the recovered code reads it under several other names, which
 * are kept below as Kotlin views of the same value.
 */
object AppConfig {
    /** Session identity from authorizeUser / the guest bill lookups; cleared at logout. */
    @JvmField var serviceId: String? = null
    /** Payment session of the current sign-in or guest bill lookup. */
    @JvmField var paymentSessionId: String? = null
    /** "ENU" or "ESN". */
    @JvmField var language: String? = "ENU"
    val cmBilingualLanguageConst: String? get() = language

    @JvmField var accountType: String? = null
    @JvmField var accountNumber: String? = null
    /** "Y" when the signed-in user is a secondary (alias) user of the account. */
    @JvmField var secondary: String? = null
    @JvmField var nixieFlag: String? = null
    @JvmField var firstTimeLogin: String? = null
    @JvmField var requestMFA: Boolean? = null
    @JvmField var securityQuestionsFlag: String? = null
    @JvmField var addressUpdateFlag: String? = null
    @JvmField var pushOptInFlag: String? = null
    @JvmField var cashAccountFlag: String? = null
    @JvmField var accountTypeFlag: String? = null
    @JvmField var fourDigitPinFlag: String? = null
    @JvmField var emailOnlyFlag: String? = null
    @JvmField var hideInfoFlag: String? = null
    @JvmField var hideAccountFields: String? = null
    @JvmField var readOnlyFlag: String? = null
    @JvmField var paymentLockFlag: String? = null
    @JvmField var statementDeliveryLocked: String? = null
    @JvmField var paymentFlow: String? = null
    @JvmField var showOutstandingViolations: Boolean = false
    @JvmField var isPlusFeatureEnabled: Boolean = false
    @JvmField var vrpDialogPending: Boolean = false

    /** The label table ([StringResources]). */
    @JvmField val labels: JSONObject = StringResources.labels
    @JvmField val config: JSONObject = StringResources.labels
    @JvmStatic fun getLabel(key: String?): String = StringResources.getString(key)

    // Other names of serviceId (Kotlin callers).
    var accountId: String? get() = serviceId; set(v) { serviceId = v }
    var userId: String? get() = serviceId; set(v) { serviceId = v }
    var userKey: String? get() = serviceId; set(v) { serviceId = v }
    var token: String? get() = serviceId; set(v) { serviceId = v }
    var authToken: String? get() = serviceId; set(v) { serviceId = v }
    var sessionAccountId: String? get() = serviceId; set(v) { serviceId = v }
    var planId: String? get() = serviceId; set(v) { serviceId = v }
    var cccAccountSerIdNew: String? get() = serviceId; set(v) { serviceId = v }
    var userDetails: String? get() = serviceId; set(v) { serviceId = v }
    val CLIENT_CODE: String? get() = serviceId
    val PAYMENT_METHODS: String? get() = serviceId
    val SERVICEID: String? get() = serviceId

    var sessionId: String? get() = serviceId; set(v) { serviceId = v }

    // Other names of paymentSessionId (Kotlin callers).
    var accountToken: String? get() = paymentSessionId; set(v) { paymentSessionId = v }
    var serviceStatus: String? get() = paymentSessionId; set(v) { paymentSessionId = v }

    // Other names of the flags above (Kotlin callers).
    var secondaryUserFlag: String? get() = secondary; set(v) { secondary = v }
    var secondaryUserEnabled: String? get() = secondary; set(v) { secondary = v }
    var secQuestionFlag: String? get() = securityQuestionsFlag; set(v) { securityQuestionsFlag = v }
    var securityQuestionFlag: String? get() = securityQuestionsFlag; set(v) { securityQuestionsFlag = v }
    var updateAddressFlag: String? get() = addressUpdateFlag; set(v) { addressUpdateFlag = v }
    val USER_TYPE: String? get() = accountType

    /** Device id and push token, kept by the Application. */
    val deviceId: String? get() = com.rentatro.njezpass.presentation.NJEZPassApplication.deviceId
    val deviceToken: String? get() = com.rentatro.njezpass.presentation.NJEZPassApplication.deviceToken

    /** The feature-flag string ([AccessibilityUtils.featureFlags]). */
    var featureFlags: String? get() = AccessibilityUtils.featureFlags; set(v) { AccessibilityUtils.featureFlags = v }
}
