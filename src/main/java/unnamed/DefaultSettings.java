/*
 * Shared settings value created once in the static block as INSTANCE; equality and hashing use
 * fixed values, not per-instance fields.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultSettings implements Settings {

    public static final DefaultSettings INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSettings)) {
            return false;
        }
        // Another DefaultSettings is equal only if all five matches checks on null pairs pass; the
        // first false ends the chain.
        return BaseCollectionFlags.matches(null, (Object)null) ? BaseCollectionFlags.matches(null, (Object)null) ? BaseCollectionFlags.matches(null, (Object)null) ? BaseCollectionFlags.matches(null, (Object)null) ? BaseCollectionFlags.matches(null, (Object)null) ? true : false : false : false : false : false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from a fixed nine-element array, so every instance hashes alike.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    static {
        INSTANCE = new DefaultSettings();
    }
}
