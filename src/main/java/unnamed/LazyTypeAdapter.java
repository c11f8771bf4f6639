/*
 * Type adapter that finds its real delegate on first use and caches it. The read and write methods
 * run the same search: choose the factory to skip past in context.factories, then take the first
 * later factory that returns an adapter. If the skip factory is not in the list, the context's
 * full lookup is used instead. The two flags short-circuit the search: one makes read discard its
 * input, the other makes write emit null.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyTypeAdapter extends TypeAdapter {
    /**
     * Factory whose place in context.factories marks where the delegate search starts.
     */
    public final ExclusionFactory factory;
    /**
     * When true, read skips the value and returns null without ever resolving a delegate.
     */
    public final boolean nullSafe;
    /**
     * When true, write emits null for any value without ever resolving a delegate.
     */
    public final boolean serializeNulls;
    public final JsonParser2 context;
    public final TypeToken type;
    /**
     * Null until the first read or write needs it; volatile, so a delegate stored by one thread is
     * visible to the others.
     */
    public volatile TypeAdapter delegate;

    public LazyTypeAdapter(ExclusionFactory factory, boolean nullSafe, boolean serializeNulls, JsonParser2 context, TypeToken type) {
        this.factory = factory;
        this.nullSafe = nullSafe;
        this.serializeNulls = serializeNulls;
        this.context = context;
        this.type = type;
    }

    @Override
    public final Object read(JsonReader2 reader) {
        if (this.nullSafe) {
            reader.skipValue();
            return null;
        }
        // The field is copied to a local so the volatile value is read only once per call.
        TypeAdapter delegate = this.delegate;
        if (delegate == null) {
            JsonParser2 context = this.context;
            Object skipPast = this.factory;
            TypeToken type = this.type;
            JsonAdapterAnnotationFactory jsonAdapterFactory = context.jsonAdapterFactory;
            ConcurrentHashMap adapterFactoryMap = jsonAdapterFactory.adapterFactoryMap;
            // When the factory to skip is the one named by @JsonAdapter on the type, skip the annotation factory instead
            if (skipPast != JsonAdapterAnnotationFactory.DUMMY_FACTORY) {
                Class rawType = type.rawType;
                // The map caches, per raw class, the factory built from that class's annotation,
                // so later lookups compare against the same instance.
                TypeAdapterFactory existing = (TypeAdapterFactory) adapterFactoryMap.get(rawType);
                if (existing != null) {
                    if (existing == skipPast) {
                        skipPast = jsonAdapterFactory;
                    }
                } else {
                    JsonAdapter annotation = (JsonAdapter) rawType.getAnnotation(JsonAdapter.class);
                    if (annotation != null) {
                        Class adapterClass = annotation.value();
                        if (TypeAdapterFactory.class.isAssignableFrom(adapterClass)) {
                            TypeAdapterFactory created = (TypeAdapterFactory) jsonAdapterFactory.constructorFactory
                                    .getConstructor(new TypeToken<>(adapterClass), true).construct();
                            // putIfAbsent keeps the instance that got there first, and the
                            // comparison below uses that stored instance rather than the new one.
                            TypeAdapterFactory previous = (TypeAdapterFactory) adapterFactoryMap.putIfAbsent(rawType, created);
                            if ((previous != null ? previous : created) == skipPast) {
                                skipPast = jsonAdapterFactory;
                            }
                        }
                    }
                }
            } else {
                // DUMMY_FACTORY as the skip point means the search begins just after the
                // annotation factory.
                skipPast = jsonAdapterFactory;
            }
            // Use the first factory after the skipped one that can handle the type
            Iterator iterator = context.factories.iterator();
            boolean skipPastFound = false;
            while (true) {
                if (iterator.hasNext()) {
                    TypeAdapterFactory candidate = (TypeAdapterFactory) iterator.next();
                    if (!skipPastFound) {
                        if (candidate == skipPast) {
                            skipPastFound = true;
                        }
                        continue;
                    }
                    delegate = candidate.create(context, type);
                    // A null result means the factory does not handle this type, so the scan moves
                    // on.
                    if (delegate == null) {
                        continue;
                    }
                } else {
                    // The skip factory was found, but no factory after it handled the type. The
                    // return runs only if the error helper returns.
                    if (skipPastFound) {
                        ErrorUtils.throwIllegalArgument("GSON cannot serialize or deserialize ", type);
                        return null;
                    }
                    // The skip factory is not in the list at all, so the context's own lookup for
                    // the type is used.
                    delegate = context.getAdapter(type);
                }
                // Cached so that later calls skip the whole search.
                this.delegate = delegate;
                break;
            }
        }
        return delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object value) {
        if (this.serializeNulls) {
            writer.nullValue();
            return;
        }
        // The delegate is resolved exactly as in read, so both directions use the same cached
        // adapter.
        TypeAdapter delegate = this.delegate;
        if (delegate == null) {
            JsonParser2 context = this.context;
            Object skipPast = this.factory;
            TypeToken type = this.type;
            JsonAdapterAnnotationFactory jsonAdapterFactory = context.jsonAdapterFactory;
            ConcurrentHashMap adapterFactoryMap = jsonAdapterFactory.adapterFactoryMap;
            // When the factory to skip is the one named by @JsonAdapter on the type, skip the annotation factory instead
            if (skipPast != JsonAdapterAnnotationFactory.DUMMY_FACTORY) {
                Class rawType = type.rawType;
                TypeAdapterFactory existing = (TypeAdapterFactory) adapterFactoryMap.get(rawType);
                if (existing != null) {
                    if (existing == skipPast) {
                        skipPast = jsonAdapterFactory;
                    }
                } else {
                    JsonAdapter annotation = (JsonAdapter) rawType.getAnnotation(JsonAdapter.class);
                    if (annotation != null) {
                        Class adapterClass = annotation.value();
                        if (TypeAdapterFactory.class.isAssignableFrom(adapterClass)) {
                            TypeAdapterFactory created = (TypeAdapterFactory) jsonAdapterFactory.constructorFactory
                                    .getConstructor(new TypeToken<>(adapterClass), true).construct();
                            TypeAdapterFactory previous = (TypeAdapterFactory) adapterFactoryMap.putIfAbsent(rawType, created);
                            if ((previous != null ? previous : created) == skipPast) {
                                skipPast = jsonAdapterFactory;
                            }
                        }
                    }
                }
            } else {
                skipPast = jsonAdapterFactory;
            }
            // Use the first factory after the skipped one that can handle the type
            Iterator iterator = context.factories.iterator();
            boolean skipPastFound = false;
            while (true) {
                if (iterator.hasNext()) {
                    TypeAdapterFactory candidate = (TypeAdapterFactory) iterator.next();
                    if (!skipPastFound) {
                        if (candidate == skipPast) {
                            skipPastFound = true;
                        }
                        continue;
                    }
                    delegate = candidate.create(context, type);
                    if (delegate == null) {
                        continue;
                    }
                } else {
                    // Reached when no factory after the skip point handles the type; this method
                    // then writes nothing.
                    if (skipPastFound) {
                        ErrorUtils.throwIllegalArgument("GSON cannot serialize or deserialize ", type);
                        return;
                    }
                    // Fallback for when the skip factory is absent from the list, the same as in
                    // read.
                    delegate = context.getAdapter(type);
                }
                this.delegate = delegate;
                break;
            }
        }
        delegate.write(writer, value);
    }
}
