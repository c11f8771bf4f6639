/*
 * Stores headers in one flat array that alternates names and values, so pair i sits at indexes 2i
 * and 2i+1. Lookup by name ignores case, and the indexed accessors throw for pairs past the end.
 * Iteration, copying into a builder and printing all walk this same array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class Headers implements Iterable, BaseHandler2 {
    /**
     * Shared instance with no pairs: its size is 0 and get returns null.
     */
    public static final Headers EMPTY = new Headers(new String[0]);
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    // Searches from the last pair backwards, so the most recent value wins.
    public final String get(String name) {
        String[] array = this.namesAndValues;
        // Starts at the last name slot, e.g. index 2 for four entries, and steps down by 2 to the
        // bound from getProgressionLastElement; if that bound lies above the start, there is no
        // pair and null is returned.
        int i = array.length - 2;
        int last = ParcelAndBarcodeUtils.getProgressionLastElement(i, 0, -2);
        if (last <= i) {
            for (; !name.equalsIgnoreCase(array[i]); i -= 2) {
                if (i == last) {
                    return null;
                }
            }
            return array[i + 1];
        }
        return null;
    }

    public final String name(int i) {
        // Pair i's name is at index 2i, and a null from getOrNull becomes an
        // IndexOutOfBoundsException that names the pair.
        String name = (String) ArrayUtil.getOrNull(i * 2, this.namesAndValues);
        if (name != null) {
            return name;
        }
        throw new IndexOutOfBoundsException("name[" + i + ']');
    }

    public final HeadersBuilder newBuilder() {
        HeadersBuilder headersBuilder = new HeadersBuilder(0);
        Collection collection = headersBuilder.namesAndValues;
        // Copies the flat array in order, so the builder starts with the same pairs and later
        // edits to it leave this object unchanged.
        List list = Arrays.asList(this.namesAndValues);
        collection.addAll(list);
        return headersBuilder;
    }

    public final String value(int i) {
        String value = (String) ArrayUtil.getOrNull((i * 2) + 1, this.namesAndValues);
        if (value != null) {
            return value;
        }
        throw new IndexOutOfBoundsException("value[" + i + ']');
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof Headers) && Arrays.equals(this.namesAndValues, ((Headers) obj).namesAndValues);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        int size = size();
        // Builds every pair up front, so the iterator walks this snapshot.
        Pair[] pairs = new Pair[size];
        for (int i = 0; i < size; i++) {
            String name = name(i);
            String value = value(i);
            pairs[i] = new Pair(name, value);
        }
        return new PairIterator(pairs);
    }

    public final int size() {
        // Integer division drops any unpaired trailing entry.
        return this.namesAndValues.length / 2;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int size = size();
        int i = 0;
        while (i < size) {
            int next = i + 1;
            String name = name(i);
            String value = value(i);
            sb.append(name);
            sb.append(": ");
            if (SensitiveHeaders.isSensitive(name)) {
                // Masks the values of sensitive headers, so such a line prints as name: ██.
                value = "██";
            }
            sb.append(value);
            sb.append("\n");
            i = next;
        }
        return sb.toString();
    }
}
