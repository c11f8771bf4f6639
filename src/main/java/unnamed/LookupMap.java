/*
 * Raw Map subtype that declares no members of its own.
 */
package unnamed;

import java.util.Map;

public interface LookupMap extends Map {
}
