/*
 * Lets any implementing type hand out its annotations through one getter.
 */
package unnamed;

public interface Annotated {
    Annotations getAnnotations();
}
