/*
 * Creates empty collections for a kind code: 0 gives ArrayList, 1 gives HashMap and 2 gives
 * LinkedHashMap, and three shared instances cover these codes. For kinds 0, 1 and 2, the class
 * passed to the superclass and the object made by createDefault follow the same mapping. Both
 * capability checks return true for every kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class CollectionFactory extends InstanceCreator {
    public final int kind;
    public static final CollectionFactory ARRAY_LIST = new CollectionFactory(0);
    public static final CollectionFactory LINKED_HASH_MAP = new CollectionFactory(2);
    public static final CollectionFactory HASH_MAP = new CollectionFactory(1);

    public CollectionFactory(int i) {
        // Any kind other than 1 or 2 passes ArrayList.class.
        super(i != 1 ? i != 2 ? ArrayList.class : LinkedHashMap.class : HashMap.class);
        this.kind = i;
    }

    @Override // unnamed.InstanceCreator
    public final boolean canCreateDefault() {
        int i = this.kind;
        if (i != 0) {
            return i != 1 || true;
        }
        return true;
    }

    @Override // unnamed.InstanceCreator
    public final boolean canCreate() {
        int i = this.kind;
        if (i != 0) {
            return i != 1 || true;
        }
        return true;
    }

    @Override // unnamed.InstanceCreator
    public final Object createDefault(yo0 context) {
        int i = this.kind;
        if (i != 0) {
            return i != 1 ? new LinkedHashMap() : new HashMap();
        }
        return new ArrayList();
    }
}
