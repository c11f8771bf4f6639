/*
 * Calls LibraryLoader.load once, when this class is first initialized, before any instance can
 * exist.
 */
package unnamed;

public final class LibraryInitializer implements LibraryComponent {
    static {
        LibraryLoader.load();
    }
}
