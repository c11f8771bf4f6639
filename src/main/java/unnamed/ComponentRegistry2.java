/*
 * Holds a mutable item list and reports a single descriptor, built once for this class, as its
 * configuration.
 */
package unnamed;

import java.util.ArrayList;

public final class ComponentRegistry2 implements ConfigProvider {
    public static final Descriptor2 descriptor = new Descriptor2(KotlinClassLookup.factory.classOf(ComponentRegistry2.class));
    public final ArrayList items = new ArrayList();

    @Override
    public final Descriptor2 getConfig() {
        return descriptor;
    }
}
