/*
 * Argument error whose message reports the unpaired surrogate's index together with the end index.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int surrogateIndex, int endIndex) {
        super(ViewUtils.formatIndexRange("Unpaired surrogate at index ", surrogateIndex, endIndex, ""));
    }
}
