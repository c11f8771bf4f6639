/*
 * Mutable holder that exposes a single dispatcher reference as a public field.
 */
package unnamed;

public final class ClientHolder {
    public BroadcastDispatcher client;
}
