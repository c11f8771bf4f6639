package unnamed;

/**
 * The answer of PaymentsUtil.isReadyToPay: whether Google Pay can be offered on this device.
 */
public interface ReadyToPayCallback {
    void onAvailabilityChecked(boolean available);
}
