package unnamed;

/**
 * Combines Function2 and SessionProvider and exposes the current Session.
 */
public interface ContentProvider extends Function2, SessionProvider {
    Session getSession();
}
