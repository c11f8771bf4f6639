/*
 * Writes a List or Collection of strings as a JSON array, passing null elements to the provider's
 * null serializer. A one-element value may be written bare instead of as an array. The
 * per-property unwrap setting decides this, or the global WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED
 * feature when that setting is null. createContextual runs per property first and returns this
 * serializer, a copy carrying the property's unwrap setting, or an IndexedConsumer when the
 * content serializer is not a default one. serialize and serializeWithType then write lists by
 * index and other collections by iteration.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionSerializer extends SerializerBase implements ContextualSerializer {
    // 0: indexed List, otherwise any Collection
    public int type;
    /**
     * Per-property unwrap choice: null defers to the global feature, TRUE writes single elements
     * bare, and FALSE always keeps brackets.
     */
    public final Boolean unwrapSingle;
    public static final CollectionSerializer LIST_INSTANCE = new CollectionSerializer(0);
    public static final CollectionSerializer COLLECTION_INSTANCE = new CollectionSerializer(1);

    /**
     * Type 1 handles Collection.class, and any other value handles List.class.
     */
    public CollectionSerializer(int type) {
        this(type == 1 ? Collection.class : List.class);
        this.type = type;
    }

    public CollectionSerializer(Class cls) {
        super(0, cls);
        this.unwrapSingle = null;
    }

    @Override
    public final JsonSerializer createContextual(SerializerProvider serializerProvider, BeanProperty beanProperty) {
        JsonSerializer jsonSerializer;
        // Looks up a content serializer from annotations only when both a property and its
        // annotated member exist; otherwise the lookup starts from null.
        if (beanProperty != null) {
            DescriptorOptions introspector = serializerProvider.config.getAnnotationIntrospector();
            AnnotatedMemberBase member = beanProperty.getMember();
            if (member != null) {
                Object findContentSerializer = introspector.findContentSerializer(member);
                if (findContentSerializer != null) {
                    jsonSerializer = serializerProvider.serializerInstance(member, findContentSerializer);
                } else {
                    jsonSerializer = null;
                }
            } else {
                jsonSerializer = null;
            }
        } else {
            jsonSerializer = null;
        }
        FilterSchema format = SerializerBase.getFilterSerializer(serializerProvider, beanProperty, handledType);
        Boolean unwrap = format != null ? format.getFormat(JsonFormatFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED) : null;
        JsonSerializer contentSerializer = SerializerBase.resolveContextualSerializer(serializerProvider, beanProperty, jsonSerializer);
        // Falls back to the provider's serializer for String when no explicit one is found.
        if (contentSerializer == null) {
            contentSerializer = serializerProvider.findValueSerializer(String.class, beanProperty);
        }
        // A default string serializer lets this class write elements itself. A new instance is
        // made only when the property's unwrap value differs, for example null here and TRUE on
        // the property.
        if (ClassUtil.isDefaultSerializer(contentSerializer)) {
            if (unwrap == this.unwrapSingle) {
                return this;
            }
            CollectionSerializer collectionSerializer;
            switch (this.type) {
                case 0:
                    collectionSerializer = new CollectionSerializer(this, unwrap, 0);
                    break;
                default:
                    collectionSerializer = new CollectionSerializer(this, unwrap, 1);
                    break;
            }
            return collectionSerializer;
        }
        // A custom content serializer hands the work to an IndexedConsumer built for String
        // content.
        return new IndexedConsumer(serializerProvider.getTypeFactory().constructType(String.class), true, null, contentSerializer);
    }

    @Override
    public final boolean isEmpty(SerializerProvider serializerProvider, Object obj) {
        return ((Collection) obj).size() == 0;
    }

    @Override
    public final void serialize(Object obj, JsonGenerator2 generator, SerializerProvider serializerProvider) {
        int kind = this.type;
        Boolean unwrap = this.unwrapSingle;
        switch (kind) {
            case 0:
                List list = (List) obj;
                int size = list.size();
                // Any size other than one, zero included, is written with brackets.
                if (size != 1) {
                    generator.writeStartArray(size, list);
                    writeListElements(list, generator, serializerProvider, size);
                    generator.writeEndArray();
                    return;
                } else if ((unwrap != null || !serializerProvider.config.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) && unwrap != Boolean.TRUE) {
                    generator.writeStartArray(size, list);
                    writeListElements(list, generator, serializerProvider, size);
                    generator.writeEndArray();
                    return;
                } else {
                    writeListElements(list, generator, serializerProvider, 1);
                    return;
                }
            default:
                Collection collection = (Collection) obj;
                int size2 = collection.size();
                boolean single = true;
                if (size2 != 1) {
                    single = false;
                }
                // Applies the same unwrap rule as the list branch, but walks the elements with an
                // iterator.
                if (!single || ((unwrap != null || !serializerProvider.config.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) && unwrap != Boolean.TRUE)) {
                    generator.writeStartArray(size2, collection);
                    writeCollectionElements(collection, generator, serializerProvider);
                    generator.writeEndArray();
                    return;
                }
                writeCollectionElements(collection, generator, serializerProvider);
                return;
        }
    }

    @Override
    public final void serializeWithType(Object obj, JsonGenerator2 generator, SerializerProvider serializerProvider, TypeSerializer typeSerializer) {
        WritableTypeId typeId;
        int kind = this.type;
        switch (kind) {
            case 0:
                List list = (List) obj;
                typeId = typeSerializer.writeTypePrefix(generator, typeSerializer.buildTypeSerializer(JsonToken.START_ARRAY, list));
                writeListElements(list, generator, serializerProvider, list.size());
                break;
            default:
                Collection collection = (Collection) obj;
                typeId = typeSerializer.writeTypePrefix(generator, typeSerializer.buildTypeSerializer(JsonToken.START_ARRAY, collection));
                writeCollectionElements(collection, generator, serializerProvider);
                break;
        }
        typeSerializer.writeTypeSuffix(generator, typeId);
    }

    public CollectionSerializer(CollectionSerializer collectionSerializer, Boolean bool, int n) {
        super(collectionSerializer);
        this.type = n;
        this.unwrapSingle = bool;
    }

    /**
     * Writes the first n3 elements by index. A failure at element i is passed, with i, to
     * wrapAndThrowWithIndex.
     */
    public static void writeListElements(List<String> list, JsonGenerator2 generator, SerializerProvider serializerProvider, int n3) {
        for (int i = 0; i < n3; ++i) {
            try {
                String string = list.get(i);
                if (string == null) {
                    serializerProvider.defaultSerializeNull(generator);
                    continue;
                }
                generator.writeString(string);
            } catch (Exception ex) {
                SerializerBase.wrapAndThrowWithIndex(serializerProvider, ex, list, i);
                throw null;
            }
        }
    }

    /**
     * i counts the elements already written, so a failure is reported with the position of the
     * element being written.
     */
    public static void writeCollectionElements(Collection<String> c, JsonGenerator2 jsonGenerator, SerializerProvider serializerProvider) {
        int i = 0;
        try {
            for (String str : c) {
                if (str == null) {
                    serializerProvider.defaultSerializeNull(jsonGenerator);
                } else {
                    jsonGenerator.writeString(str);
                }
                i++;
            }
        } catch (Exception ex) {
            SerializerBase.wrapAndThrowWithIndex(serializerProvider, ex, c, i);
            throw null;
        }
    }
}
