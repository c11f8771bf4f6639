/*
 * Wraps any object as an embedded JSON value. A SelfSerializable value writes itself; any other
 * value is written by the serializer the provider finds for its runtime class. Equality and
 * hashing are passed on to the wrapped value.
 */
package unnamed;

public final class EmbeddedValue extends BaseSerializer {

	public final Object value;

	public EmbeddedValue(Object ob) { value = ob; }

	@Override
    public final void serialize(JsonGenerator2 jgen, SerializerProvider provider)
	{
		Object value = this.value;
		if (value instanceof SelfSerializable) {
			((SelfSerializable) value).serialize(jgen, provider);
		} else {
			// A null value throws NullPointerException here through getClass().
			provider.findValueSerializer(value.getClass(), null).serialize(value, jgen, provider);
		}
	}

	@Override
    public final JsonToken getValueType() { return JsonToken.VALUE_EMBEDDED_OBJECT; }

	@Override
	public final boolean equals(Object o)
	{
		if (o == this) return true;
		if (o == null) return false;
		if (!(o instanceof EmbeddedValue)) return false;
		EmbeddedValue other = (EmbeddedValue) o;
		return value.equals(other.value);
	}

	@Override
	public final int hashCode() { return value.hashCode(); }
}
