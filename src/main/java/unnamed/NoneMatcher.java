/*
 * One shared matcher instance whose text form reads CharMatcher.none().
 */
package unnamed;

public final class NoneMatcher extends NamedMatcher {
    public static final NoneMatcher NONE = new NoneMatcher();

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
