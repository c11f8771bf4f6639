/*
 * Declares a final ViewAdapterBase subclass that adds no members of its own.
 */
package unnamed;

public final class ContentView2 extends ViewAdapterBase {
}
