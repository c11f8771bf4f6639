/*
 * Wraps a list of constant values so that two instances are equal, and hash alike, exactly when
 * their lists hold equal elements in the same order.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValue extends ConstantValue {
    public final ArrayList values;

    public ArrayValue(ArrayList arrayList) {
        this.values = arrayList;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ArrayValue) && values.equals(((ArrayValue) obj).values));
    }

    public final int hashCode() {
        return values.hashCode();
    }

    public final String toString() {
        return "ArrayValue(" + values + ")";
    }
}
