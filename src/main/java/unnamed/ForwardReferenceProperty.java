/*
 * Jackson property wrapper that forwards member access, the creator index and setting to another
 * FieldBasedProperty. It also handles values that point at objects not yet deserialized.
 * deserializeSetAndReturn deserializes the value and sets it through the delegate. If an
 * UnresolvedForwardReference is thrown and object id info exists, either here or on the value
 * provider, it registers a callback on the pending id that sets the value later, and returns null
 * for now. Each with* method returns a copy that keeps the same delegate and object id info.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.UnresolvedForwardReference;
import com.fasterxml.jackson.databind.deser.impl.ReadableObjectId;

public final class ForwardReferenceProperty extends FieldBasedProperty {
    public final FieldBasedProperty delegate;

    @Override
    public final FieldBasedProperty withName(PropertyName name) {
        return new ForwardReferenceProperty(this, name);
    }

    @Override
    public final FieldBasedProperty withNullProvider(NullValueProvider nullValueProvider) {
        // Keeps the current value provider and swaps only the null provider.
        return new ForwardReferenceProperty(this, valueProvider, nullValueProvider);
    }

    @Override
    public final FieldBasedProperty withValueDeserializer(NullValueProvider2 valueProvider) {
        // Passing the same value provider returns this unchanged instead of making a copy.
        if (this.valueProvider == valueProvider) {
            return this;
        }

        NullValueProvider nullProvider = this.nullProvider;
        // When the null provider is the value provider itself, the replacement takes over both
        // roles so they stay linked.
        if (this.valueProvider == nullProvider) {
            nullProvider = valueProvider;
        }

        return new ForwardReferenceProperty(this, valueProvider, nullProvider);
    }

    @Override
    public final AnnotatedMemberBase getMember() {
        return delegate.getMember();
    }

    @Override
    public final void deserializeAndSet(JsonParser parser, DeserializationContext context, Object instance) {
        // Same path as deserializeSetAndReturn; the returned value is discarded.
        deserializeSetAndReturn(parser, context, instance);
    }

    @Override
    public final Object deserializeSetAndReturn(JsonParser parser, DeserializationContext context, Object instance) {
        try {
            try {
                // keeps the catch below legal, as deserialize declares no checked exceptions
                if (false) {
                    throw (UnresolvedForwardReference) null;
                }
                Object val = deserialize(context, parser);
                return delegate.setAndReturn(instance, val);
            } catch (UnresolvedForwardReference e) {
                // Without object id info the pending reference cannot be tracked, so it fails with
                // a mapping exception that wraps the original.
                if (objectIdInfo != null || valueProvider.getObjectIdReader() != null) {
                    Class targetClass = deserializer.targetType;
                    // Once the referenced id resolves, the callback calls this property's set,
                    // which forwards to the delegate with the original instance.
                    e.getRoid().appendReferring(new ReadableObjectId.Referring(e, targetClass) {
                        @Override
                        public void handleResolvedForwardReference(Object id, Object value) {
                            set(instance, value);
                        }
                    });
                    // null stands in while the reference is pending; the real value arrives later
                    // through the callback above.
                    return null;
                } else {
                    throw new JsonMappingException(parser, "Unresolved forward reference but no identity info", e);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void fixAccess(AccessConfig visitor) {
        // Only this method tolerates a null delegate; the other forwarding methods dereference it
        // directly.
        if (delegate != null) {
            delegate.fixAccess(visitor);
        }
    }

    @Override
    public final int getCreatorIndex() {
        return delegate.getCreatorIndex();
    }

    @Override
    public final void set(Object o1, Object o2) {
        delegate.set(o1, o2);
    }

    @Override
    public final Object setAndReturn(Object o1, Object o2) {
        return delegate.setAndReturn(o1, o2);
    }

    /**
     * Passes the delegate to the base constructor and records the object id info that is checked
     * when a forward reference is met.
     */
    public ForwardReferenceProperty(FieldBasedProperty delegate, ObjectIdInfo objectIdInfo) {
        super(delegate);
        this.delegate = delegate;
        this.objectIdInfo = objectIdInfo;
    }

    public ForwardReferenceProperty(ForwardReferenceProperty source, PropertyName name) {
        super(source, name);
        delegate = source.delegate;
        objectIdInfo = source.objectIdInfo;
    }

    public ForwardReferenceProperty(ForwardReferenceProperty source, NullValueProvider2 valueProvider, NullValueProvider nullProvider) {
        super(source, valueProvider, nullProvider);
        delegate = source.delegate;
        objectIdInfo = source.objectIdInfo;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
