/*
 * Visibility named "public"; the shared PUBLIC instance is built with flag true.
 */
package unnamed;

public final class PublicVisibility extends OrderedName {
    public static final PublicVisibility PUBLIC = new PublicVisibility("public", true);

    public PublicVisibility(String str, boolean z) {
        super(str, z);
    }
}
