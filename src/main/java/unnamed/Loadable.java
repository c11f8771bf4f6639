/*
 * Reports whether something is active and gives its session as a kotlinx NodeList.
 */
package unnamed;

public interface Loadable {
    boolean isActive();

    kotlinx.coroutines.NodeList getSession();
}
