/*
 * Mutable holder for one TaggedDelegate, which stays null until it is assigned.
 */
package unnamed;

public final class PendingHolder {

    public TaggedDelegate pending;
}
