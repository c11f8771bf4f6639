/*
 * Contract for a value supplied on demand through getValue.
 */
package unnamed;

public interface LazyValue2 {
    Object getValue();
}
