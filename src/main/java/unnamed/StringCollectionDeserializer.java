/*
 * Reads a JSON array of strings into a collection, either by filling a collection the value
 * instantiator creates or by letting a delegate deserializer read the value and handing it to the
 * instantiator. createContextual resolves the delegate, the element deserializer, the single-value
 * unwrapping setting and the null handling for a property, and returns a new instance only when
 * one of them differs. Without a custom element deserializer, plain string tokens are added
 * directly, and only then is the instance cachable.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.Collection;

public final class StringCollectionDeserializer extends BaseCollectionDeserializer implements ContextualDeserializer
{
    /**
     * Deserializer for the whole value, used instead of element-by-element reading when present;
     * resolved in createContextual.
     */
    public final NullValueProvider2 delegateDeserializer;
    /**
     * Per-element deserializer; null means strings are read straight from the parser.
     */
    public final NullValueProvider2 valueDeserializer;
    /**
     * Creates the target collection, either empty or from a delegate value.
     */
    public final ValueInstantiator creator;
    
    public StringCollectionDeserializer(final JavaType javaType, final ValueInstantiator creator, final NullValueProvider2 delegateDeserializer, final NullValueProvider2 valueDeserializer, final NullValueProvider nullProvider, final Boolean unwrapSingle) {
        super(javaType, nullProvider, unwrapSingle);
        this.valueDeserializer = valueDeserializer;
        this.creator = creator;
        this.delegateDeserializer = delegateDeserializer;
    }
    
    @Override
    public final NullValueProvider2 getContentDeserializer() {
        return this.valueDeserializer;
    }
    
    @Override
    public final ValueInstantiator getValueInstantiator() {
        return this.creator;
    }
    
    public final Collection deserializeCollection(final JsonParser jsonParser, final DeserializationContext deserializationContext, final Collection<String> collection) {
        try {
            // A current token that does not open an array is handled at the bottom, as a single
            // value or an error.
            final boolean isArray = jsonParser.isExpectedStartArrayToken();
            final NullValueProvider2 valueDeserializer = this.valueDeserializer;
            final NullValueProvider nullProvider = this.nullProvider;
            final boolean skipNulls = this.skipNulls;
            if (isArray) {
                if (valueDeserializer != null) {
                    try {
                        while (true) {
                            String d;
                            // With a custom element deserializer even plain text tokens pass
                            // through it, so it sees every element; nextTextValue only decides
                            // whether the token needs inspecting.
                            if (jsonParser.nextTextValue() != null) {
                                d = (String)valueDeserializer.deserialize(deserializationContext, jsonParser);
                            }
                            else {
                                // When nextTextValue returns null, the current token decides: the
                                // array end returns the filled collection, a JSON null is skipped
                                // or replaced by the null provider's value, and anything else goes
                                // to the element deserializer.
                                final JsonToken b = jsonParser.B();
                                if (b == JsonToken.END_ARRAY) {
                                    return collection;
                                }
                                if (b == JsonToken.VALUE_NULL) {
                                    if (skipNulls) {
                                        continue;
                                    }
                                    d = (String)nullProvider.c(deserializationContext);
                                }
                                else {
                                    d = (String)valueDeserializer.deserialize(deserializationContext, jsonParser);
                                }
                            }
                            collection.add(d);
                        }
                    }
                    catch (Exception ex) {
                        // The error is wrapped with the collection and its current size as the
                        // path index; with two elements already added, a failure is reported at
                        // index 2.
                        throw JsonMappingException.wrapWithPath(ex, collection, collection.size());
                    }
                }
                else {
                    try {
                        while (true) {
                            // Without a custom deserializer, text values are added as they come
                            // and other scalar tokens go through parseString.
                            final String text = jsonParser.nextTextValue();
                            if (text != null) {
                                collection.add(text);
                                continue;
                            }
                            final JsonToken b2 = jsonParser.B();
                            if (b2 == JsonToken.END_ARRAY) {
                                return collection;
                            }
                            String value;
                            if (b2 == JsonToken.VALUE_NULL) {
                                if (skipNulls) {
                                    continue;
                                }
                                value = (String)nullProvider.c(deserializationContext);
                            }
                            else {
                                value = ContainerDeserializers.parseString(deserializationContext, jsonParser);
                            }
                            collection.add(value);
                        }
                    }
                    catch (Exception ex2) {
                        throw JsonMappingException.wrapWithPath(ex2, collection, collection.size());
                    }
                }
            }
            else {
                final Boolean value = Boolean.TRUE;
                // A lone value is accepted when unwrapSingle is Boolean.TRUE, or when it is unset
                // and the context enables ACCEPT_SINGLE_VALUE_AS_ARRAY; it then becomes a
                // one-element collection, or the collection stays empty for a skipped null.
                if (this.unwrapSingle == value || (this.unwrapSingle == null && deserializationContext.isEnabled(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY))) {
                    final String d2;
                    if (jsonParser.B() == JsonToken.VALUE_NULL) {
                        if (skipNulls) {
                            return collection;
                        }
                        d2 = (String)nullProvider.c(deserializationContext);
                    }
                    else {
                        try {
                            d2 = valueDeserializer == null ? ContainerDeserializers.parseString(deserializationContext, jsonParser) : (String)valueDeserializer.deserialize(deserializationContext, jsonParser);
                        }
                        catch (Exception ex3) {
                            throw JsonMappingException.wrapWithPath(ex3, collection, collection.size());
                        }
                    }
                    collection.add(d2);
                    return collection;
                }
                // Any other non-array input goes to handleUnexpectedToken; if that returns, throw
                // null raises a NullPointerException.
                deserializationContext.handleUnexpectedToken(this.type._class, jsonParser);
                throw null;
            }
        }
        catch (Throwable thrown) {
            // Throwables from the whole body leave through sneakyThrow unchanged, so checked
            // exceptions propagate without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final Object deserializeWithType(final JsonParser jsonParser, final DeserializationContext deserializationContext, final Object o) {
        // Fills the collection passed in rather than creating a new one.
        return this.deserializeCollection(jsonParser, deserializationContext, (Collection)o);
    }
    
    @Override
    public final NullValueProvider2 createContextual(final DeserializationContext deserializationContext, final BeanProperty beanProperty) {
        final ValueInstantiator creator = this.creator;
        final NullValueProvider2 delegateDeserializer;
        // The delegate deserializer comes from the instantiator: the type from v when u is set,
        // otherwise the type from y when x is set, otherwise there is none.
        if (creator != null) {
            if (creator.u() != null) {
                delegateDeserializer = deserializationContext.findContextualValueDeserializer(creator.v(), beanProperty);
            }
            else if (creator.x() != null) {
                delegateDeserializer = deserializationContext.findContextualValueDeserializer(creator.y(), beanProperty);
            }
            else {
                delegateDeserializer = null;
            }
        }
        else {
            delegateDeserializer = null;
        }
        final JavaType contentType = this.type.getContentType();
        final NullValueProvider2 valueDeserializer = this.valueDeserializer;
        NullValueProvider2 contentDeserializer;
        // A missing element deserializer is looked up from the property first, then by the content
        // type; an existing one is only contextualized for this property.
        if (valueDeserializer == null) {
            contentDeserializer = ContainerDeserializers.findContentDeserializer(deserializationContext, beanProperty, valueDeserializer);
            if (contentDeserializer == null) {
                contentDeserializer = deserializationContext.findContextualValueDeserializer(contentType, beanProperty);
            }
        }
        else {
            contentDeserializer = deserializationContext.handleSecondaryContextualization(valueDeserializer, beanProperty, contentType);
        }
        final ContainerFeature acceptSingleValueAsArray = ContainerFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY;
        // Format overrides for the property supply ACCEPT_SINGLE_VALUE_AS_ARRAY; null leaves the
        // decision to the context-wide feature at read time.
        final FilterSchema format = ContainerDeserializers.findFormatOverrides(deserializationContext, beanProperty, Collection.class);
        Boolean unwrap;
        if (format != null) {
            unwrap = format.getFeature(acceptSingleValueAsArray);
        }
        else {
            unwrap = null;
        }
        final NullValueProvider nullProvider = ContainerDeserializers.findContentNullProvider(deserializationContext, beanProperty, contentDeserializer);
        // When ClassUtil.s accepts the resolved element deserializer it is dropped to null, so the
        // direct string path is used and the instance stays cachable.
        if (ClassUtil.s(contentDeserializer)) {
            contentDeserializer = null;
        }
        // Identity comparison of all four settings lets an unchanged deserializer be reused
        // instead of allocating a new one.
        if (this.unwrapSingle == unwrap && this.nullProvider == nullProvider && this.valueDeserializer == contentDeserializer && this.delegateDeserializer == delegateDeserializer) {
            return this;
        }
        return new StringCollectionDeserializer(this.type, this.creator, delegateDeserializer, contentDeserializer, nullProvider, unwrap);
    }
    
    @Override
    public final Object deserialize(final DeserializationContext deserializationContext, final JsonParser jsonParser) {
        final NullValueProvider2 delegateDeserializer = this.delegateDeserializer;
        final ValueInstantiator creator = this.creator;
        if (delegateDeserializer != null) {
            // With a delegate, the delegate reads the whole value and the instantiator builds the
            // collection from it through t.
            return (Collection)creator.t(deserializationContext, delegateDeserializer.deserialize(deserializationContext, jsonParser));
        }
        // Otherwise the instantiator creates the collection through s and the array is read into
        // it.
        return this.deserializeCollection(jsonParser, deserializationContext, (Collection<String>)creator.s(deserializationContext));
    }
    
    @Override
    public final Object deserializeTyped(final JsonParser jsonParser, final DeserializationContext deserializationContext, final TypeDeserializer typeDeserializer) {
        // Type information is resolved entirely by the type deserializer.
        return typeDeserializer.c(deserializationContext, jsonParser);
    }
    
    @Override
    public final boolean isCachable() {
        // Instances with a custom element or delegate deserializer are not cachable, since those
        // come from createContextual for one particular property.
        return this.valueDeserializer == null && this.delegateDeserializer == null;
    }
    
    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
