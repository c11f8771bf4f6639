/*
 * A pending reference built from a Jackson UnresolvedForwardReference and a target class, carrying
 * its own references list, which starts empty.
 */
package unnamed;

import com.fasterxml.jackson.databind.deser.UnresolvedForwardReference;

import java.util.ArrayList;

public final class UnresolvedReferenceException extends PendingReference {
    public final ArrayList references;

    public UnresolvedReferenceException(BroadcastReceiverHolder broadcastReceiverHolder, UnresolvedForwardReference unresolvedForwardReference, Class cls) {
        super(unresolvedForwardReference, cls);
        this.references = new ArrayList();
    }
}
