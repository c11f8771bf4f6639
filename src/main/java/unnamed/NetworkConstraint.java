/*
 * Three constants for unmetered network, device idle and charging conditions.
 */
package unnamed;

public enum NetworkConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING;
}
