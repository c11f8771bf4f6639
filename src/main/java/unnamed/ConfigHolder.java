/*
 * Holds a named, prioritised Variance config with a mutable version number. Construction leaves
 * listeners empty and fills extensions with one new ComponentRegistry2 per item from
 * ExtensionLoader.loadAll, so creating one runs that loader.
 */
package unnamed;

import java.util.ArrayList;

public final class ConfigHolder {
    public final String name;

    public final int priority;

    public final Variance config;

    public int version;

    public final ArrayList listeners;

    public final ArrayList extensions;

    public ConfigHolder(int version, String name, int priority, Variance config) {
        this.version = version;
        this.name = name;
        this.priority = priority;
        this.config = config;
        ArrayList arrayList = new ArrayList<>(1);
        this.listeners = arrayList;
        Iterable<ExtensionPoint> allIterable = ExtensionLoader.loadAll();
        // Capacity comes from CollectionUtils2.sizeOrDefault, with 10 as the default.
        ArrayList<ComponentRegistry2> extensions = new ArrayList<>(CollectionUtils2.sizeOrDefault(allIterable, 10));
        for (ExtensionPoint extensionPoint : allIterable) {
            extensions.add(new ComponentRegistry2());
        }
        this.extensions = extensions;
    }
}
