/*
 * Refers to a ClassLoader without keeping it reachable. The loader is held weakly, and the hash is
 * its identity hash taken at construction, so it stays stable after the loader is collected.
 * Equality compares the referents by identity.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ClassLoaderRef {

    public final int identityHash;
    public final WeakReference<ClassLoader> loaderRef;

    public ClassLoaderRef(ClassLoader cl) {
        loaderRef=new WeakReference<ClassLoader>(cl);
        identityHash = System.identityHashCode(cl);
    }

    public final boolean equals(Object o) {
        // Once both loaders have been collected, get() returns null for each, so the two refs
        // compare equal.
        return o instanceof ClassLoaderRef && this.loaderRef.get()==((ClassLoaderRef) o).loaderRef.get();
    }

    public final int hashCode() {
        return identityHash;
    }

    public final String toString() {
        ClassLoader classLoader = (ClassLoader)this.loaderRef.get();
        String result;
        if (classLoader != null) {
            String text = classLoader.toString();
            if (text != null) {
                result = text;
                return result;
            }
        }

        result = "<null>";
        return result;
    }
}
