/*
 * Stateless function object for the seed-0 variant: every instance equals every other and all
 * share one class-based hash code. toString returns a fixed label, and the constructor passes 0 to
 * the superclass.
 */
package unnamed;

import java.io.Serializable;

public final class Murmur3_128Function extends AbstractHelper implements Serializable {

    public static final int SEED;

    static {
        SEED = 0;
        int seed = HashSeedHolder.seed;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof Murmur3_128Function;
    }

    @Override
    public final int hashCode() {
        return Murmur3_128Function.class.hashCode();
    }

    @Override
    public final String toString() {
        return "Hashing.murmur3_128(0)";
    }

    protected Murmur3_128Function() {
        super(0);
    }
}
