package unnamed;

public class FloatTypeAdapter extends ValueTypeAdapter {
  @Override
  public final Object read(final JsonTokenReader reader) {
    if (reader.peek() == TokenKind.NULL) {
      reader.nextNull();
      return null;
    }
    // Parsed as a double, then narrowed to float. Out-of-range values become infinite; for
    // example, 1e39 reads as Infinity.
    return new Float(reader.nextDouble());
  }

  @Override
  public final void write(final JsonTokenWriter writer, final Object object) {
    Number value = (Number) object;
    if (value == null) {
      writer.nullValue();
      return;
    }
    // Non-Float numbers are narrowed through floatValue.
    Float floatValue = value instanceof Float
            ? (Float) value
            : value.floatValue();
    writer.value(floatValue);
  }
}
