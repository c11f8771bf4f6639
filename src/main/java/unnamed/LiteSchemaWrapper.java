/*
 * Passes the protobuf lite delegate straight to LiteSchemaBase and adds nothing.
 */
package unnamed;

public final class LiteSchemaWrapper
extends LiteSchemaBase {
    public LiteSchemaWrapper(androidx.datastore.preferences.protobuf.e delegate) {
        super(delegate);
    }
}
