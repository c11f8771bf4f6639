/*
 * Pairs a key with an owning LazyValue; equality and hash depend only on key, so two instances
 * with equal keys but different owners compare equal.
 */
package unnamed;

public final class PairKey {


    public final Object key;
    public final LazyValue owner;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other != null) {
            Class otherClass = other.getClass();
            if (PairKey.class == otherClass) {
                PairKey other2 = (PairKey) other;
                // key must be non-null, since both equals and hashCode call through it.
                if (!this.key.equals(other2.key)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    public PairKey(Object key, LazyValue owner) {
        super();
        this.key = key;
        this.owner = owner;
    }
}
