/*
 * Abstract base for resolvers that map values and classes to type id strings and ids back to
 * Jackson JavaTypes; it stores the base type and the TypeFactory for subclasses.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;

public abstract class TypeIdResolverBase {
    public final JavaType baseType;
    public final TypeFactory config;

    public TypeIdResolverBase(JavaType javaType, TypeFactory typeRegistry) {
        this.baseType = javaType;
        this.config = typeRegistry;
    }

    public abstract String getTypeId();

    public abstract String idFromValue(Object obj);

    public abstract String idFromValueAndType(Class cls, Object obj);

    /**
     * An id that cannot be mapped is reported through the declared InvalidTypeIdException.
     */
    public abstract JavaType typeFromId(DeserializationContext deserializationContext, String str) throws InvalidTypeIdException;
}
