/*
 * Joins SessionProvider and LazyValue, and hands out the current session wrapper.
 */
package unnamed;

public interface ContextProvider extends SessionProvider, LazyValue {

    LazyValueWrapper getSession();
}
