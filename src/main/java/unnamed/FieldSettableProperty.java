/*
 * Binds one JSON property to a Java field that is written by reflection during deserialization.
 * The parser's current token decides the path. A JSON null, or a null returned by the untyped
 * value deserializer, either leaves the field untouched when the null provider is a skipper or is
 * replaced by that provider's value. Anything else is read through the value deserializer, with
 * type information when a TypeDeserializer is present. The with methods return copies that share
 * the field and member and recompute skipNulls when the null provider changes.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldSettableProperty extends FieldBasedProperty {
    public final AnnotatedField member;
    /**
     * Marked transient, so Java serialization of the property leaves the Field out.
     */
    public final transient Field field;
    /**
     * Set at construction from the null provider; true means a null value leaves the field as it
     * was.
     */
    public final boolean skipNulls;

    @Override
    public final void deserializeAndSet(JsonParser jsonParser, DeserializationContext deserializationContext, Object obj) {
        boolean isNull = jsonParser.hasToken(JsonToken.VALUE_NULL);
        NullValueProvider nullProvider = this.nullProvider;
        boolean skipNulls = this.skipNulls;
        Object valueObj;
        if (isNull) {
            if (skipNulls) {
                return;
            }
            valueObj = nullProvider.getNullValue(deserializationContext);
        } else {
            TypeDeserializer typeDeserializer = this.typeDeserializer;
            NullValueProvider2 valueDeserializer = this.valueDeserializer;
            // Polymorphic values go through deserializeWithType. A null returned on this path is
            // written as is, without the skip or null-provider step.
            if (typeDeserializer != null) {
                valueObj = valueDeserializer.deserializeWithType(jsonParser, deserializationContext, typeDeserializer);
            } else {
                valueObj = valueDeserializer.deserialize(deserializationContext, jsonParser);
                if (valueObj == null) {
                    if (skipNulls) {
                        return;
                    }
                    valueObj = nullProvider.getNullValue(deserializationContext);
                }
            }
        }
        // If the reflective write fails, reportFailure gets the parser and the value; if it
        // returns, throw null ends the method with a NullPointerException.
        try {
            this.field.set(obj, valueObj);
            return;
        } catch (Exception e) {
            reportFailure(jsonParser, e, valueObj);
            throw null;
        }
    }

    @Override
    public final Object deserializeSetAndReturn(JsonParser jsonParser, DeserializationContext deserializationContext, Object obj) {
        // Same steps as deserializeAndSet, but returns the target object; a skipped null also
        // returns the target unchanged.
        boolean isNull = jsonParser.hasToken(JsonToken.VALUE_NULL);
        NullValueProvider nullProvider = this.nullProvider;
        boolean skipNulls = this.skipNulls;
        Object valueObj;
        if (isNull) {
            if (skipNulls) {
                return obj;
            }
            valueObj = nullProvider.getNullValue(deserializationContext);
        } else {
            TypeDeserializer typeDeserializer = this.typeDeserializer;
            NullValueProvider2 valueDeserializer = this.valueDeserializer;
            if (typeDeserializer != null) {
                valueObj = valueDeserializer.deserializeWithType(jsonParser, deserializationContext, typeDeserializer);
            } else {
                valueObj = valueDeserializer.deserialize(deserializationContext, jsonParser);
                if (valueObj == null) {
                    if (skipNulls) {
                        return obj;
                    }
                    valueObj = nullProvider.getNullValue(deserializationContext);
                }
            }
        }
        try {
            this.field.set(obj, valueObj);
            return obj;
        } catch (Exception e) {
            reportFailure(jsonParser, e, valueObj);
            throw null;
        }
    }

    @Override
    public final void fixAccess(DeserializationConfig deserializationConfig) {
        // Whether access is forced open for public fields too follows the mapper's
        // OVERRIDE_PUBLIC_ACCESS_MODIFIERS setting.
        boolean enabledIn = FeatureFlags.OVERRIDE_PUBLIC_ACCESS_MODIFIERS.enabledIn(deserializationConfig.mapperFeatures);
        ClassUtil.checkAndFixAccess(this.field, enabledIn);
    }

    @Override
    public final AnnotatedMemberBase getMember() {
        return this.member;
    }

    @Override
    public final FieldBasedProperty withName(PropertyName propertyName) {
        return new FieldSettableProperty(this, propertyName);
    }

    @Override
    public final FieldBasedProperty withNullProvider(NullValueProvider provider) {
        return new FieldSettableProperty(this, this.valueDeserializer, provider);
    }

    @Override
    public final FieldBasedProperty withValueDeserializer(NullValueProvider2 deserializer) {
        // Passing the current deserializer returns this. If the old deserializer also served as
        // the null provider, the new one takes over that role; otherwise the existing provider is
        // kept. Example: with old D as both, new E gives a copy with E as deserializer and null
        // provider.
        NullValueProvider2 valueDeserializer = this.valueDeserializer;
        if (valueDeserializer == deserializer) {
            return this;
        }
        NullValueProvider nullProvider = this.nullProvider;
        NullValueProvider provider = valueDeserializer == nullProvider ? deserializer : nullProvider;
        return new FieldSettableProperty(this, deserializer, provider);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        try {
            this.field.set(obj, obj2);
            return;
        } catch (Exception e) {
            // Direct sets pass no parser to reportFailure, since no JSON is being read.
            reportFailure(null, e, obj2);
            throw null;
        }
    }

    @Override
    public final Object setAndReturn(Object obj, Object obj2) {
        try {
            this.field.set(obj, obj2);
            return obj;
        } catch (Exception e) {
            reportFailure(null, e, obj2);
            throw null;
        }
    }

    public FieldSettableProperty(MapperConfig mapperConfig, JavaType javaType, TypeDeserializer typeDeserializer, PropertyMetadata propertyMetadata, AnnotatedField annotatedField) {
        super(mapperConfig, javaType, typeDeserializer, propertyMetadata);
        this.member = annotatedField;
        this.field = annotatedField.field;
        // nullProvider is filled in by the super constructor, so skipNulls can only be computed
        // after that call.
        this.skipNulls = NullProviders.isSkipper(this.nullProvider);
    }

    public FieldSettableProperty(FieldSettableProperty fieldSettableProperty, PropertyName propertyName) {
        super(fieldSettableProperty, propertyName);
        this.member = fieldSettableProperty.member;
        this.field = fieldSettableProperty.field;
        this.skipNulls = fieldSettableProperty.skipNulls;
    }

    public FieldSettableProperty(FieldSettableProperty fieldSettableProperty, NullValueProvider2 deserializer, NullValueProvider provider) {
        super(fieldSettableProperty, deserializer, provider);
        this.member = fieldSettableProperty.member;
        this.field = fieldSettableProperty.field;
        // Recomputed from the new provider, whereas the rename copy keeps the old flag.
        this.skipNulls = NullProviders.isSkipper(provider);
    }
}
