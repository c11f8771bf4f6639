/*
 * Acts as a Supplier whose kind, fixed at construction, picks which fresh object each get call
 * builds. The choices are arrays, a string builder, a soft reference to an empty deque, a weak
 * map, or a typed holder. Every call allocates a new instance, so two callers never share a
 * result.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.WeakHashMap;
import java.util.function.Supplier;

public final class BufferFactory implements Supplier {

    public final int kind;

    public BufferFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Any kind outside 0 to 6, negative values included, falls through to the default holder.
        switch (this.kind) {
            case 0:
                return new String[512];
            case 1:
                return new char[2048];
            case 2:
                return new char[2];
            case 3:
                {
                    // Reading the field makes sure BufferPool is initialized.
                    int size = BufferPool.size;
                    return new Object[]{Boolean.FALSE, new char[8192]};
                }
            case 4:
                return new SoftReference(new ArrayDeque());
            case 5:
                return new StringBuilder(1024);
            case 6:
                return new WeakHashMap();
            default:
                return new TypedHolder(new TextHolder(""), HolderTarget.class);
        }
    }
}
