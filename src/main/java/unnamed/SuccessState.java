/*
 * Helper state whose toString always yields SUCCESS. The constructor passes its int on.
 */
package unnamed;

public final class SuccessState extends AbstractHelper {
    public SuccessState(int i) {
        super(i);
    }

    @Override
    public final String toString() {
        return "SUCCESS";
    }

}
