/*
 * Builds a Throwable from an object's properties. A delegate creator or delegate deserializer
 * takes priority; otherwise the type must be concrete and offer a string or default creator.
 * Because no instance exists until "message" arrives or the object ends, known properties read
 * before that are deserialized into a buffer of property/value pairs and applied once the instance
 * is created.
 */
package unnamed;

/**
 * Deserializer for {@link Throwable} instances.
 */
public final class ThrowableDeserializer extends PojoDeserializer
{
    public ThrowableDeserializer(PojoDeserializerBase src, boolean skipUnknown) {
        super(src, skipUnknown);
    }

    public ThrowableDeserializer(PojoDeserializerBase src,
                                    PropertyNameTransform unwrapper) {
        super(src, unwrapper);
    }

    @Override
    public final DataDeserializer createContextual(PropertyNameTransform unwrapper) {
        // Returns a copy of this deserializer that uses the given name transform.
        return new ThrowableDeserializer(this, unwrapper);
    }

    @Override
    public final Object deserializeFromObject(DecodingContext ctxt, TokenParser p)
    {
        if (_delegateCreator != null) {
            return _deserializeFromDelegate(ctxt, p);
        }
        if (_delegateDeserializer != null) {
            return _valueInstantiator.createUsingDelegate(ctxt, _delegateDeserializer.deserialize(ctxt, p));
        }

        if (_valueType.isAbstract()) {
            ctxt.reportBadDefinition(_valueType.rawClass, _valueInstantiator, "abstract type (need to add/enable type information?)");
            throw null;
        }

        final boolean hasStringCreator = _valueInstantiator.canCreateFromString();
        final boolean hasDefaultCreator = _valueInstantiator.canCreateUsingDefault();

        if (!hasStringCreator && !hasDefaultCreator) {
            ctxt.reportBadDefinition(_valueType.rawClass, _valueInstantiator, "Throwable needs a default constructor, a single-String-arg constructor; or explicit @JsonCreator");
            throw null;
        }

        Object throwable = null;
        Object[] pending = null;
        int pendingIx = 0;

        // Each pass starts on a field name and handles one name/value pair; the loop stops at the
        // object's END_OBJECT.
        for (; !p.hasToken(TokenType.END_OBJECT); p.nextToken()) {
            String propName = p.getCurrentName();
            WritableProperty prop = _properties.find(propName);
            p.nextToken(); // to point to value
            if (prop != null) {
                if (throwable != null) {
                    prop.deserializeAndSet(p, ctxt, throwable);
                } else {
                    if (pending == null) {
                        int len = _properties.count;
                        // Two slots per property, one for the property and one for its value: with
                        // 3 properties the buffer has 6 slots.
                        pending = new Object[len + len];
                    }
                    // Example: for {"cause":c,"message":"m"} the cause property and its value fill
                    // slots 0 and 1 until the message creates the instance.
                    pending[pendingIx++] = prop;
                    pending[pendingIx++] = prop.deserialize(ctxt, p);
                }
                continue;
            }
            // "message" is only special when it is not a known property and a string creator
            // exists; otherwise it falls through to the ignore, any-setter or unknown handling.
            if ("message".equals(propName) && hasStringCreator) {
                throwable = _valueInstantiator.createFromString(ctxt, p.getValueAsString());

                // any pending values? Need to set first...
                if (pending != null) {
                    for (int i = 0, len = pendingIx; i < len; i += 2) {
                        prop = (WritableProperty) pending[i];
                        prop.set(throwable, pending[i + 1]);
                    }
                    // Cleared so the end-of-object step does not apply the same values again.
                    pending = null;
                }
                continue;
            }
            if (_ignorableProps != null && _ignorableProps.contains(propName)) {
                p.skipChildren();
                continue;
            }
            if (_anySetter != null) {
                // throwable may still be null here if no message has been seen yet.
                _anySetter.deserializeAndSet(ctxt, p, throwable, propName);
                continue;
            }
            handleUnknownProperty(ctxt, p, throwable, propName);
        }

        if (throwable == null) {
            // With no message in the input, the string creator is preferred and given null; the
            // default creator is used only when no string creator exists.
            if (hasStringCreator) {
                throwable = _valueInstantiator.createFromString(ctxt, null);
            } else {
                throwable = _valueInstantiator.createUsingDefault(ctxt);
            }

            // any pending values? Need to set first...
            if (pending != null) {
                for (int i = 0, len = pendingIx; i < len; i += 2) {
                    WritableProperty prop = (WritableProperty) pending[i];
                    prop.set(throwable, pending[i + 1]);
                }
            }

        }
        // Returns the instance with every buffered and directly set property applied.
        return throwable;
    }
}
