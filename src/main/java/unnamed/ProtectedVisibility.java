/*
 * Holds one shared instance, PROTECTED, named "protected" with delegation set to true.
 */
package unnamed;

public final class ProtectedVisibility extends OrderedName {
    public static final ProtectedVisibility PROTECTED = new ProtectedVisibility("protected", true);

    public ProtectedVisibility(String name, boolean delegation) {
        super(name, delegation);
    }
}
