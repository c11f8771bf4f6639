/*
 * Static helpers that each build a message from their arguments and always throw; none returns
 * normally.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeg;

import java.util.NoSuchElementException;

public final class ExceptionThrower {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwCannotCreateTypeBindings(int i, Object obj, Object obj2) {
        throw new IllegalArgumentException("Cannot create TypeBindings for class " + obj + obj2 + i);
    }

    public static void throwParameterCountMismatch(Object obj, int i, Object obj2, int i2) {
        // The message starts from an empty string so every argument, the ints included, is
        // concatenated as text.
        throw new IllegalArgumentException("" + obj + obj2 + i + " parameters found " + i2);
    }

    public static void throwIndexOutOfBounds(String str, int i, Object obj, int i2) {
        // Parts are joined with no separators, so spacing must come from the arguments: ("Index ",
        // 5, " of ", 3) gives "Index 5 of 3).".
        throw new IndexOutOfBoundsException(new StringBuilder(str).append(i).append(obj).append(i2).append((Object) ").").toString());
    }

    public static void throwIllegalArgument(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwLibraryException() throws zzaeg {
        throw new zzaeg();
    }
}
