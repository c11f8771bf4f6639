/*
 * Callbacks for a LayoutTab being added, removed or updated.
 */
package unnamed;

public interface LifecycleListener {
    void onAdded(LayoutTab layoutTab);

    void onRemoved(LayoutTab layoutTab);

    void onUpdated(LayoutTab layoutTab);
}
