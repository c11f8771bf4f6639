/*
 * Provides a base for serializers that record the one class they handle, plus static helpers
 * shared by serializers. One helper looks up a filter schema for a property or a default type.
 * Another wraps a serializer in a converting serializer when the property declares a converter,
 * then contextualizes it. It uses a per-call identity map stored in the provider's attributes to
 * stop resolution of a property from re-entering itself. The last two rethrow exceptions after
 * unwrapping InvocationTargetException, adding an array index or a field name to the path when
 * wrapping applies.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Base class for serializers that handle a single value type.
 */
public abstract class SerializerBase extends JsonSerializer
    implements Serializable
{
    /**
     * This is the sentinel key under which the per-call attributes hold the identity map of
     * properties currently being resolved.
     */
    public static final Object IDENTITY_KEY = new Object();

    /**
     * Type handled by this serializer.
     */
    public final Class _handledType;

    /**
     * The copy constructor shares the source's handled type.
     */
    public SerializerBase(SerializerBase src) {
        super(0);
        _handledType = src._handledType;
    }
    
    public SerializerBase(Class t) {
        super(0);
        _handledType = t;
    }

    /**
     * The handled class is taken from the JavaType's field j.
     */
    public SerializerBase(JavaType type) {
        super(0);
        _handledType = type.j;
    }

    /**
     * The int argument is ignored, and this constructor behaves like the Class constructor.
     */
    public SerializerBase(int dummy, Class t) { 
        super(0);
        _handledType = t;
    }

    @Override
    public final Class c() { return _handledType; }

    public static FilterSchema getFilterSerializer(SerializerProvider provider,
            BeanProperty prop, Class defaultType)
    {
        // With a property, this delegates to prop.f, and otherwise to provider.d.g, passing
        // defaultType both times.
        return (prop != null) ? prop.f(provider.d, defaultType)
                : provider.d.g(defaultType);
    }

    /**
     * Wraps the given serializer in a converting serializer if the property
     * declares a converter, then contextualizes the result for the property.
     */
    @SuppressWarnings("unchecked")
    public static JsonSerializer resolveContextualSerializer(SerializerProvider provider,
            BeanProperty property, JsonSerializer ser)
    {
        // Guards against recursive resolution for the same property
        Map tups = (Map) provider.a1(IDENTITY_KEY);
        // If the property is already in the map, resolution is re-entering for it, so ser is
        // returned unchanged instead of recursing.
        if (tups != null) {
            if (tups.get(property) != null) {
                return ser;
            }
        } else {
            tups = new IdentityHashMap();
            SerializationAttributes attributes = (SerializationAttributes) provider.g;
            HashMap perCall = attributes.perCallAttributes;
            // With no per-call map yet, a fresh SerializationAttributes holding a new map is
            // created. In both cases the result is assigned back to provider.g so later calls find
            // the identity map.
            if (perCall == null) {
                HashMap created = new HashMap();
                created.put(IDENTITY_KEY, tups);
                attributes = new SerializationAttributes();
                attributes.perCallAttributes = created;
            } else {
                perCall.put(IDENTITY_KEY, tups);
            }
            provider.g = attributes;
        }
        // The mark is removed in the finally block, so it lasts only during this resolution, even
        // when it throws. The map compares properties by reference.
        tups.put(property, Boolean.TRUE);

        try {
            AbstractEmptyType intr = provider.d.e();
            AnnotatedMemberBase ann;
            Object convDef;
            JsonSerializer result;
            if (property != null && (ann = property.c()) != null
                    && (convDef = intr.findConverterDefinition(ann)) != null) {
                property.c();
                ValueConverter converter = provider.r(convDef);
                provider.E();
                JavaType delegateType = ((TypedConverter) converter).type;
                JsonSerializer delegate;
                // When no serializer was supplied and delegateType.S() is false, four provider
                // lookups are tried in turn. Each is tried only when the previous one returned
                // null.
                if (ser == null && !delegateType.S()) {
                    delegate = provider.k.a(delegateType);
                    if (delegate == null) {
                        delegate = provider.f.I(delegateType);
                        if (delegate == null) {
                            delegate = provider.L0(delegateType);
                            if (delegate == null) {
                                delegate = provider.b1(delegateType.j);
                            }
                        }
                    }
                } else {
                    delegate = ser;
                }
                result = new ContextualSerializerWrapper(converter, delegateType, delegate);
            } else {
                result = ser;
            }
            // The result is null only when there is no converter and ser was null, and then null
            // is returned without contextualizing.
            if (result == null) {
                return ser;
            }
            return provider.d1(result, property);
        } finally {
            tups.remove(property);
        }
    }

    public static void wrapAndThrowWithIndex(SerializerProvider provider,
            Exception e, Object bean, int index)
                    throws IOException
    {
        Throwable t = e;

        // Unwrap InvocationTargetException causes
        while (t instanceof InvocationTargetException && t.getCause() != null) {
            t = t.getCause();
        }
        ClassUtil.x(t);
        // A null provider means wrapping is on. Otherwise the WRAP_EXCEPTIONS feature decides.
        boolean wrap = (provider == null)
                || provider.d.o(SerializationFeature.WRAP_EXCEPTIONS);
        if (t instanceof IOException) {
            // An IOException is rethrown unchanged unless wrapping is on and it is a
            // JsonMappingException, which then gets the index added. Other throwables go to
            // ClassUtil.z when wrapping is off.
            if (!wrap || !(t instanceof JsonMappingException)) {
                throw (IOException) t;
            }
        } else if (!wrap) {
            ClassUtil.z(t);
        }
        // The index records the failing element's position, for example 3 for the fourth element
        // of an array.
        throw JsonMappingException.h(t, bean, index);
    }

    public static void wrapAndThrowWithFieldName(SerializerProvider provider,
            Exception e, Object bean, String fieldName)
                    throws IOException
    {
        Throwable t = e;
        // Unwrap InvocationTargetException causes
        while (t instanceof InvocationTargetException && t.getCause() != null) {
            t = t.getCause();
        }
        ClassUtil.x(t);
        boolean wrap = (provider == null)
                || provider.d.o(SerializationFeature.WRAP_EXCEPTIONS);    
        if (t instanceof IOException) {
            if (!wrap || !(t instanceof JsonMappingException)) {
                throw (IOException) t;
            }
        } else if (!wrap) {
            ClassUtil.z(t);
        }
        // The rules are the same as in the index variant, but the path entry is built from the
        // field name and the bean.
        throw JsonMappingException.g(t, new JsonPathReference(fieldName, bean));
    }    

    public final void failOnMissingFilter(SerializerProvider provider, Object filterId) {
            provider.d.getClass();
                final String msg = "Cannot resolve PropertyFilter with id '" + filterId + "'; no FilterProvider configured";
                // u0 receives the handled type and the message. If it returns, throw null raises a
                // NullPointerException, so this method never returns normally.
                provider.u0(_handledType, msg);
                throw null;
            }
}
