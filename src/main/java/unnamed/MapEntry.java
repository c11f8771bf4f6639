/*
 * Mutable map entry tied to an owning MessageMap, ordered by key alone. Equality and hashing
 * follow the Map.Entry contract over key and value, so it matches any Map.Entry with equal key and
 * value. Value changes go through setValue, which checks the map's mutability first.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {
    public final MessageMap map;
    public final Comparable key;
    public Object value;

    public MapEntry(MessageMap map, Comparable comparable, Object obj) {
        this.map = map;
        this.key = comparable;
        this.value = obj;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Only keys are compared; a non-MapEntry argument throws ClassCastException, and a null
        // key throws NullPointerException.
        return this.key.compareTo(((MapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Comparable comparable = this.key;
                if (comparable == null ? key == null : comparable.equals(key)) {
                    Object obj2 = this.value;
                    Object value = entry.getValue();
                    if (obj2 == null) {
                        return value == null;
                    }
                    if (obj2.equals(value)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        // XOR of the key and value hashes, with 0 for null, matches the Map.Entry hash, so equal
        // entries of other classes hash alike.
        return hashCode ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // The check runs before the value is replaced, so the old value stays if that call throws.
        this.map.checkMutable();
        Object value = this.value;
        this.value = obj;
        return value;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // Capacity is both lengths plus one for "="; key "a" and value "1" give capacity 3 and
        // "a=1".
        StringBuilder sb = new StringBuilder(valueOf2.length() + valueOf.length() + 1);
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
