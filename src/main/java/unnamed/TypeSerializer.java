/*
 * Abstract type-id writer whose subclasses supply the inclusion style and the property name.
 * buildTypeSerializer turns these into a PooledBuffer that records the token, the type id and the
 * shape in which the id is written.
 */
package unnamed;

public abstract class TypeSerializer {
    public abstract InclusionType getInclusion();

    public abstract String getPropertyName();

    public abstract PooledBuffer writeTypePrefix(JsonGenerator2 p, PooledBuffer input);

    public abstract PooledBuffer writeTypeSuffix(JsonGenerator2 p, PooledBuffer input);

    public abstract TypeSerializer withDefaultImpl(BeanProperty property);

    public final PooledBuffer buildTypeSerializer(JsonToken token, Object typeIdDef) {
        PooledBuffer typeSerializerState = new PooledBuffer(token, typeIdDef);
        // Property-based inclusions map to a property shape and name the property; e.g. PROPERTY
        // gives METADATA_PROPERTY with key set to getPropertyName().
        switch (getInclusion()) {
            case EXISTING_PROPERTY:
                ((PooledBuffer) typeSerializerState).value = InclusionShape.PAYLOAD_PROPERTY;
                ((PooledBuffer) typeSerializerState).key = getPropertyName();
                return typeSerializerState;

            case EXTERNAL_PROPERTY:
                ((PooledBuffer) typeSerializerState).value = InclusionShape.PARENT_PROPERTY;
                ((PooledBuffer) typeSerializerState).key = getPropertyName();
                return typeSerializerState;

            case PROPERTY:
                ((PooledBuffer) typeSerializerState).value = InclusionShape.METADATA_PROPERTY;
                ((PooledBuffer) typeSerializerState).key = getPropertyName();
                return typeSerializerState;

            // Wrapper shapes need no property name, so key keeps whatever the constructor set.
            case WRAPPER_ARRAY:
                ((PooledBuffer) typeSerializerState).value = InclusionShape.WRAPPER_ARRAY;
                return typeSerializerState;

            case WRAPPER_OBJECT:
                ((PooledBuffer) typeSerializerState).value = InclusionShape.WRAPPER_OBJECT;
                return typeSerializerState;

            default:
                Checks.unreachable();
                // Not reached for the five listed inclusions; if it were, throw null would raise
                // NullPointerException.
                throw null;
        }
    }
}
