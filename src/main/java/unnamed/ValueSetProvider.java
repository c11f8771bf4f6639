/*
 * Contract for objects that expose a raw, untyped set through getValues.
 */
package unnamed;

import java.util.Set;

public interface ValueSetProvider {
    Set getValues();
}
