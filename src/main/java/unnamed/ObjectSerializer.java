/*
 * Serializes a value by finding a serializer for its runtime class in a cache kept by this
 * instance. On a miss it asks the provider, caches the result and then delegates to that
 * serializer.
 */
package unnamed;

public final class ObjectSerializer extends SerializerBase
{
	// serializers found so far, per runtime class
	public transient SerializerMap serializerCache = EmptySerializerMap.INSTANCE;

	public ObjectSerializer() {
		super(0, String.class);
	}

	@Override
	public final void serialize(Object value, JsonGenerator gen, SerializerProvider provider) {
		// A null value fails here with a NullPointerException.
		Class type = value.getClass();
		SerializerMap map = this.serializerCache;
		JsonSerializer serializer = map.findSerializer(type);
		if (serializer == null) {
			if (type == Object.class) {
				serializer = new TypedSerializer(8, type);
				this.serializerCache = map.withSerializer(type, serializer);
			} else {
				serializer = provider.findValueSerializer(provider.config.constructType(type), null);
				SerializerMap newMap = map.withSerializer(type, serializer);
				// The cache field is replaced only when withSerializer returned a different map.
				if (map != newMap) {
					this.serializerCache = newMap;
				}
			}
		}

		serializer.serialize(value, gen, provider);
	}
}
