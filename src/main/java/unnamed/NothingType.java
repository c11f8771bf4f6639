/*
 * Exposes one shared instance of this AbstractEmptyType subclass as INSTANCE and declares nothing
 * else.
 */
package unnamed;

public final class NothingType extends AbstractEmptyType {

    public static final NothingType INSTANCE = new NothingType();
}
