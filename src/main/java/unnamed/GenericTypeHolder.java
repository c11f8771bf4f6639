/*
 * Exposes a type's parameters as a raw ArrayList, extending TypeHolderBase.
 */
package unnamed;

import java.util.ArrayList;

public interface GenericTypeHolder extends TypeHolderBase {
    public ArrayList getTypeParameters();
}
