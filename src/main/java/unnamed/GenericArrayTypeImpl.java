/*
 * Serializable GenericArrayType that holds a canonicalized component type. Equality is decided by
 * GsonTypes against any GenericArrayType, and the hash comes from the component alone.
 */
package unnamed;

import com.google.gson.internal.GsonTypes;
import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        Objects.requireNonNull(type);
        // Canonicalizing first lets equals and hashCode line up with other Type implementations
        // that GsonTypes compares.
        this.componentType = GsonTypes.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && GsonTypes.equals(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // For example, a String component prints as java.lang.String[].
        return GsonTypes.typeToString(this.componentType) + "[]";
    }
}
