/*
 * Base whose constructor resets the inherited state field to zero.
 */
package unnamed;

public abstract class ZeroedBase extends ByteStringUtil {
    public ZeroedBase() {
        super.state = 0;
    }
}
