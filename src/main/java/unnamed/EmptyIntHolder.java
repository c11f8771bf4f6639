/*
 * Holds one shared zero-length int array that callers can reuse.
 */
package unnamed;

public abstract class EmptyIntHolder {
    public static final int[] EMPTY = {};
}
