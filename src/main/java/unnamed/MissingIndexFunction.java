/*
 * Function that always throws IndexOutOfBoundsException naming the stored index, whatever its
 * input.
 */
package unnamed;

public final class MissingIndexFunction implements kotlin.jvm.functions.Function1 {
    public final int index;

    public MissingIndexFunction(final int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object input) {
        ((Integer) input).getClass();
        // Example: index 5 gives "Collection doesn't contain element at index 5."
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
    }
}
