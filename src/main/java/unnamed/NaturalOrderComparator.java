/*
 * Compares objects by their own compareTo, in natural order for mode 0 and reversed for any other
 * mode; two shared instances cover both directions.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator NATURAL_ORDER = new NaturalOrderComparator(0);
    public static final NaturalOrderComparator REVERSE_ORDER = new NaturalOrderComparator(1);
    public final int mode;

    @Override
    public int compare(Object a, Object b) {
        switch (this.mode) {
            case 0: {
                Comparable first = (Comparable) a;
                Comparable second = (Comparable) b;
                return first.compareTo(second);
            }
            default: {
                Comparable first = (Comparable) a;
                Comparable second = (Comparable) b;
                // Swapping the operands reverses the order: with a=1 and b=2 this returns 1
                // instead of -1.
                return second.compareTo(first);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        // Returns the other shared instance rather than building a new one.
        switch (this.mode) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }

    public NaturalOrderComparator(int mode) {
        this.mode = mode;
    }
}
