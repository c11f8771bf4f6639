/*
 * Enumerates the account menu entries, each with a fixed integer code that matches its declaration
 * position, from 0 to 30. The entry list is built once from values() and shared, and getValue
 * returns the code given at construction.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountMenuItem {
    MESSAGES(0),
    EDIT_PROFILE(1),
    MAILING_ADDRESS(2),
    CONTACT(3),
    STATUS_AND_PAYMENT_INFORMATION(4),
    STATEMENT_DELIVERY(5),
    CLOSE_MY_ACCOUNT(6),
    STATEMENTS(7),
    CORRESPONDENCE(8),
    TRANSACTIONS(9),
    ACCOUNT_ACTIVITY(10),
    VEHICLE_LIST(11),
    SEARCH_LICENCE_PLATE(12),
    EDIT_VEHICLE(13),
    DELETE_VEHICLE(14),
    ADD_A_VEHICLE(15),
    INCREASE_BALANCE(16),
    MAKE_A_PAYMENT(17),
    REQUEST_A_TAG_SUPPLIES(18),
    TAG_LIST(19),
    REQUEST_A_TAG(20),
    REPORT_LOST(21),
    REPORT_STOLEN(22),
    PLANS(23),
    ADD_PLAN(24),
    SERVICE_REQUESTS(25),
    VIEW_PREVIOUS_REQUESTS(26),
    CREATE_A_SR_COMMENTS_FEEDBACK(27),
    UPLOAD_A_FILE(28),
    REASON_TO_CONTACT(29),
    COMMUNICATION_PREFERENCES(30);

    /**
     * Built once at class load from values(), so entries come in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final int value;

    private AccountMenuItem(int v) {
        this.value = v;
    }

    public final int getValue() {
        return this.value;
    }
}
