/*
 * Holds a mutable list, empty at first, and reports a shared Descriptor2 built once from the
 * registry entry for this class.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedList2 implements ConfigProvider {
    public static final Descriptor2 classRef = new Descriptor2(ClassRegistry.instance.forClass(TypedList2.class));
    public final ArrayList items;

    @Override
    public final Descriptor2 getConfig() {
        return TypedList2.classRef;
    }

    public TypedList2() {
        this.items = new ArrayList(0);
    }
}
