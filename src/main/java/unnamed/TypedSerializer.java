/*
 * Abstract serializer base whose constructors pass straight to r54; subclasses implement
 * withValueTypeSerializer, which takes a jn4.
 */
package unnamed;

public abstract class TypedSerializer extends r54
{
    public TypedSerializer(Class t) {
        super(t);
    }
    public TypedSerializer(int someKindaFlags, Class t) {
        super(someKindaFlags, t);
    }
    public TypedSerializer(ml4 type) {
        super(type);
    }
    
    public abstract TypedSerializer withValueTypeSerializer(jn4 vts);
    
}
