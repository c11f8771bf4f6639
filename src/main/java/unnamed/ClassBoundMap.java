/*
 * Serializer lookup bound to exactly one class; asking for any other class gives null, and
 * chaining a further pair yields a PairSerializerMap holding this binding plus the new one.
 */
package unnamed;

public final class ClassBoundMap extends SerializerMap {
    public final Class keyClass;
    public final Serializer valueBinding;

    public ClassBoundMap(SerializerMap base, Class keyClass, Serializer valueBinding) {
        this.keyClass = keyClass;
        this.valueBinding = valueBinding;
    }

    @Override
    public final SerializerMap chain(Class type, Serializer serializer) {
        return new PairSerializerMap(this, this.keyClass, this.valueBinding, type, serializer);
    }

    @Override
    public final Serializer serializerFor(Class forType) {
        // Compares by reference, so a subclass of keyClass does not match.
        return forType == this.keyClass ? this.valueBinding : null;
    }
}
