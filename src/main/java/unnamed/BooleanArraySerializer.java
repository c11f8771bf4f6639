/*
 * Writes a boolean array as a JSON array of booleans, or as one bare boolean when the array has a
 * single element and unwrapping applies. serialize chooses between those two forms.
 * serializeContents writes only the elements, with no brackets around them. withResolved builds a
 * copy that carries a property and an unwrap setting. withValueTypeSerializer returns this same
 * instance unchanged.
 */
package unnamed;

public final class BooleanArraySerializer extends BaseArraySerializer {

    // Resolves the Boolean element type once when the class loads; the result is not kept.
    static {
        TypeCatalog.instance.getClass();
        TypeCatalog.simpleType(Boolean.class);
    }

    public BooleanArraySerializer(BaseArraySerializer src, BeanProperty property, Boolean unwrapSingle) {
        super(src, property, unwrapSingle);
    }

    public BooleanArraySerializer(Class cls) {
        super((Class<?>) cls);
    }

    @Override
    public final boolean isEmpty(SerializerProvider provider, Object value) {
        // Only a zero-length array counts as empty. A value that is not a boolean[] fails the cast
        // with ClassCastException.
        return ((boolean[]) value).length == 0;
    }

    @Override
    public final void serialize(Object value, JsonOutput generator, SerializerProvider provider) {
        int index = 0;
        boolean[] values = (boolean[]) value;
        int length = values.length;
        int count = values.length;
        // With one element and unwrapping enabled, the loop runs once and no brackets are written.
        // For example, {true} comes out as true rather than [true].
        if (length == 1 && shouldUnwrapSingle(provider)) {
            while (index < count) {
                generator.writeBoolean(values[index]);
                index++;
            }
            return;
        }
        // The length and the array itself are passed to the start call along with the bracket.
        generator.writeStartArray(length, values);
        while (index < count) {
            generator.writeBoolean(values[index]);
            index++;
        }
        generator.writeEndArray();
    }

    @Override
    public final void serializeContents(Object value, JsonOutput generator, SerializerProvider provider) {
        for (boolean element : (boolean[]) value) {
            generator.writeBoolean(element);
        }
    }

    @Override
    public final TypedSerializer withValueTypeSerializer(TypeSerializer typeSerializer) {
        return this;
    }

    @Override
    public final JsonSerializer withResolved(BeanProperty property, Boolean unwrapSingle) {
        return new BooleanArraySerializer(this, property, unwrapSingle);
    }
}
