/*
 * A serializable ClassResolver whose resolve returns null for any class passed in.
 */
package unnamed;

import java.io.Serializable;

public final class NullClassMapper implements ClassResolver, Serializable {
    @Override
    public final Class resolve(Class cls) {
        return null;
    }
}
