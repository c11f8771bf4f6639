/*
 * Provides the UNKNOWN constant, an OrderedName called "unknown" with its boolean argument set to
 * false.
 */
package unnamed;

public final class UnknownType extends OrderedName {
    public static final UnknownType UNKNOWN = new UnknownType("unknown", false);

    public UnknownType(String name, boolean preferOpenGl) {
        super(name, preferOpenGl);
    }
}
