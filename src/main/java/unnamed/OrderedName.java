/*
 * Named value with a sortable flag whose relative order comes from a shared status map.
 * compareOrder returns the difference of the two mapped ranks, 0 for the very same object, or null
 * when either rank is missing or both ranks are equal.
 */
package unnamed;

public abstract class OrderedName {
    public final String name;
    public final boolean sortable;

    public OrderedName(String str, boolean z) {
        this.name = str;
        this.sortable = z;
    }

    public Integer compareOrder(OrderedName other) {
        // Fails at once on a null argument.
        other.getClass();
        LookupMap statusMap = StatusMapHolder.statusMap;
        if (this == other) {
            return 0;
        }
        LookupMap map = StatusMapHolder.statusMap;
        Integer num = (Integer) map.get(this);
        Integer num2 = (Integer) map.get(other);
        if (num == null || num2 == null || num.equals(num2)) {
            return null;
        }
        // Example: ranks 5 and 2 give 3, while ranks 2 and 5 give -3.
        return Integer.valueOf(num.intValue() - num2.intValue());
    }

    public String getName() {
        return this.name;
    }

    public OrderedName resolve() {
        return this;
    }

    @Override
    public final String toString() {
        return getName();
    }
}
