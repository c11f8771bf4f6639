/*
 * Writes one bean property as JSON through a serializer that has been unwrapped using this
 * writer's stored typeSerializer. When the serializer unwraps, no field name is written before the
 * value. A serializer either comes from assignSerializer or, when none is assigned, is found per
 * runtime class and cached in the dynamic serializer map. rename builds a copy whose name comes
 * from a transformer, with that transformer composed ahead of the stored one.
 */
package unnamed;

public final class PropertyValueWriter extends BasePropertyWriter {
    public final AccessorContext typeSerializer;

    public PropertyValueWriter(BasePropertyWriter base, AccessorContext typeSer) {
        super(base, base.name);
        this.typeSerializer = typeSer;
    }

    public PropertyValueWriter(PropertyValueWriter src, CompositeTypeSerializer typeSer, PropertyName newName) {
        super(src, newName);
        this.typeSerializer = typeSer;
    }

    @Override
    public final JsonSerializer findAndAddDynamic(TypeFactory serializers, Class rawType, SerializerProvider prov) {
        JsonSerializer ser;
        if (this.javaType != null) {
            JavaType param = prov.constructType(this.javaType, rawType);
            ser = prov.findPrimaryPropertySerializer(param, this);
        } else {
            ser = prov.findPrimaryPropertySerializer(rawType, this);
        }

        AccessorContext thisTypePropertySerializer = this.typeSerializer;
        if (ser.isUnwrappingSerializer() && (ser instanceof ReferenceValueSerializer)) {
            AccessorContext nextTypePropertySerializer = ((ReferenceValueSerializer) ser).typeSerializer;
            thisTypePropertySerializer = new CompositeTypeSerializer(thisTypePropertySerializer, nextTypePropertySerializer);
        }
        ser = ser.unwrappingSerializer(thisTypePropertySerializer);

        this.dynamicSerializers = this.dynamicSerializers.newWith(rawType, ser);
        return ser;
    }

    @Override
    public final void serializeAsField(Object bean, JsonGenerator2 gen, SerializerProvider prov) {
        try {
            Object value;
            // Reads the field directly when there is no getter; otherwise it calls the getter with
            // no arguments.
            if (this.getter == null) value = this.field.get(bean);
            else value = this.getter.invoke(bean, null);

            // Null values are skipped entirely, field name included.
            if (value == null) return;

            JsonSerializer ser = this.serializer;
            if (ser == null) {
                Class cc = value.getClass();
                ser = this.dynamicSerializers.serializerFor(cc);
                if (ser == null) ser = this.findAndAddDynamic(this.dynamicSerializers, cc, prov);
            }

            // A MARKER_FOR_EMPTY suppressable value skips values that the serializer reports as
            // empty. Any other non-null marker skips values equal to it.
            Object suppressableValue = this.suppressableValue;
            if (suppressableValue != null) {
                if (MARKER_FOR_EMPTY == suppressableValue) {
                    if (ser.isEmpty(prov, value)) return;
                } else if (suppressableValue.equals(value)) {
                    return;
                }
            }

            // A value that is the bean itself is written only when handleSelfReference returns
            // false.
            if (value == bean && this.handleSelfReference(gen, prov, ser)) return;
            // An unwrapping serializer writes its content without this property's name in front.
            if (!ser.isUnwrappingSerializer()) gen.writeFieldName(this.name);

            TypeSerializer typeSer = this.valueTypeSerializer;
            if (typeSer == null) {
                ser.serialize(value, gen, prov);
            } else {
                ser.serializeWithType(value, gen, prov, typeSer);
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public final void assignSerializer(JsonSerializer ser) {
        // A null serializer goes to the base unchanged. Any other one is unwrapped the same way as
        // in findAndAddDynamic before it is stored.
        if (ser != null) {
            AccessorContext thisTypePropertySerializer = this.typeSerializer;
            if (ser.isUnwrappingSerializer() && (ser instanceof ReferenceValueSerializer)) {
                AccessorContext nextTypePropertySerializer = ((ReferenceValueSerializer) ser).typeSerializer;
                thisTypePropertySerializer = new CompositeTypeSerializer(thisTypePropertySerializer, nextTypePropertySerializer);
            }
            ser = ser.unwrappingSerializer(thisTypePropertySerializer);
        }
        super.assignSerializer(ser);
    }

    @Override
    public final BasePropertyWriter rename(AccessorContext transformer) {
        // The new name is the transformer applied to the current simple name.
        String newName = transformer.transform(this.name.simpleName);
        CompositeTypeSerializer inPropertySerializer = new CompositeTypeSerializer(transformer, typeSerializer);
        PropertyName inProperty = new PropertyName(newName);
        return new PropertyValueWriter(this, inPropertySerializer, inProperty);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T { throw (T) t; }
}
