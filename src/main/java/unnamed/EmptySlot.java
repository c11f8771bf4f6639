/*
 * Loadable placeholder with no session, whose only state is an active flag set at construction; it
 * prints as "Empty{Active}" or "Empty{New}".
 */
package unnamed;

public final class EmptySlot implements Loadable {
    public final boolean active;

    public EmptySlot(boolean bActive) {
        this.active = bActive;
    }

    @Override
    public final kotlinx.coroutines.NodeList getSession() {
        // Always null, so callers must handle a missing session.
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
