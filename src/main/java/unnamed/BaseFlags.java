/*
 * Abstract BaseCodec subclass adding only a DEFAULT_FLAGS constant, zero.
 */
package unnamed;

public abstract class BaseFlags extends BaseCodec {

    public static final int DEFAULT_FLAGS = 0;

    public BaseFlags() {
    }
}
