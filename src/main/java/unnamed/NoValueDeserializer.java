/*
 * Deserializer that never yields a value: each call reports a failure through the context, naming
 * this deserializer.
 */
package unnamed;

public final class NoValueDeserializer extends BaseDeserializer
{
  @Override
  public final Object deserialize(DeserializationContext context, JsonParser parser) {
    context.failDeserialization(this, "No _valueDeserializer assigned");
    // failDeserialization is expected to throw
    throw null;
  }

  public NoValueDeserializer(Class type) {
    super(type);
  }
}
