/*
 * Abstract BaseModel subtype passing 0 to its superclass constructor and implementing Flagged.
 */
package unnamed;

public abstract class VersionedModelBase extends BaseModel implements Flagged {
    public static final int FLAG_NONE = 0;

    protected VersionedModelBase() {
        super(0);
    }
}
