/*
 * A status holding an int value in AbstractHelper, whose text form is always IN_PROGRESS.
 */
package unnamed;

public final class InProgressStatus extends AbstractHelper {

    public InProgressStatus(int value) {
        super(value);
    }

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
