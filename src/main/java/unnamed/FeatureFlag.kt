package unnamed

/**
 * The app features the server can switch off. [value] is the feature's position in the feature-flag
 * string ([AccessibilityUtils.featureFlags]): '1' there (or no character at all) means on.
 */
enum class FeatureFlag(val value: Int) {
    CHAT_UPDATE(0),
    TRANSACTION_HISTORY(1),
    STATEMENT_HISTORY(2),
    STATEMENTS_OPTIONS_UPDATE(3),
    ADDRESS_UPDATE(4),
    ACTIVITIES_VIEW(5),
    ONE_TIME_PAYMENT(6),
    PAY_TYPE_CHANGE_REPLN(7),
    CREDIT_CARD_ADD_UPDATE(8),
    VEHICLE_INSERT(9),
    DEVICE_REQUEST(10),
    REQUEST_SUPPLIES(11),
    LOST_OR_STOLEN(12),
    PLAN_MAINTENANCE(13),
    PLAN_DELETION(14),
    CHECK_SCAN(15),
    // vehicle list permissions read by the edit-vehicle screen
    VEHICLE_UPDATE(16),
    VEHICLE_DELETE(17)
}
