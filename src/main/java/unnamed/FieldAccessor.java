/*
 * Wraps a Field, with its private-lookup flag, as a MemberHandle.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldAccessor extends FieldHandle implements MemberHandle {
    public FieldAccessor(final Field f, final boolean privateLookup) {
        super(f, privateLookup);
    }
}
