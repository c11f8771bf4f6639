/*
 * Caches one MessageSchema per class in a ConcurrentHashMap. On a miss it asks the dispatcher's
 * target for the class's SchemaInfo and builds either a full schema or a wrapped one, depending on
 * a flag bit. It then publishes the result with putIfAbsent, so threads that race on the same
 * class all get the same instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {
    public static final SchemaCache INSTANCE = new SchemaCache();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final Dispatcher factory = new Dispatcher(2);

    public final MessageSchema schemaFor(Class<?> cls) {
        ConcurrentHashMap concurrentHashMap = this.cache;
        MessageSchema messageSchema = (MessageSchema) concurrentHashMap.get(cls);
        if (messageSchema != null) {
            return messageSchema;
        }
        Dispatcher dispatcher = this.factory;
        IntegerAdapters integerAdapters = SchemaDefaults.ADAPTERS;
        if (!GeneratedMessageBase.class.isAssignableFrom(cls)) {
            int i = MemoryUtil.NONE;
        }
        SchemaInfo service = ((MultiPurposeCallback) dispatcher.target).getService(cls);
        MessageSchema newSchema;
        // When flag bit 2 is clear, a full schema is built. The extension provider is used unless
        // getSyntax() - 1 equals 1; syntax 2 gets null, while syntax 3 gets
        // ProviderDefaults.PROVIDER.
        if ((service.flags & 2) != 2) {
            int none = MemoryUtil.NONE;
            int instanceMarker = NewInstanceDefaults.MARKER;
            int listMarker = ListFieldDefaults.MARKER;
            ExtensionProvider provider = service.getSyntax() - 1 != 1 ? ProviderDefaults.PROVIDER : null;
            int mapMarker = MapFieldDefaults.MARKER;
            newSchema = MessageSchemaFactory.create(service, integerAdapters, provider);
        } else {
            int none = MemoryUtil.NONE;
            ExtensionProvider provider = ProviderDefaults.PROVIDER;
            // When the flag is set, the SchemaInfo's existing schema is wrapped together with the
            // integer adapters.
            newSchema = new WrappedMessageSchema(integerAdapters, service.schema);
        }
        // If another thread stored a schema first, this one is discarded and the stored one is
        // returned.
        MessageSchema messageSchema2 = (MessageSchema) concurrentHashMap.putIfAbsent(cls, newSchema);
        return messageSchema2 == null ? newSchema : messageSchema2;
    }
}
