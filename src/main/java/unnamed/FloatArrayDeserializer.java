/*
 * Reads a JSON value into a float[]. deserialize accepts a JSON array and parses each element
 * through parseFloat, filling chunks handed out by a per-context ArrayPool that finish joins into
 * the result. Anything other than an array goes to handleNonArray. The remaining overrides give
 * the empty result, wrap a single scalar, join two arrays, and copy this deserializer with a new
 * null provider.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.Arrays;

public final class FloatArrayDeserializer extends BaseDeserializer2 {
    @Override
    public final Object emptyValue() {
        return new float[0];
    }

    @Override
    public final Object deserializeSingle(final DeserializationContext deserializationContext, final JsonParser jsonParser) {
        return new float[]{parseFloat(deserializationContext, jsonParser)};
    }

    @Override
    public final Object concat(final Object o, final Object o2) {
        // Example: [1, 2] and [3] give copyOf of length 3, then 3 is copied in at index 2, giving
        // [1, 2, 3].
        final float[] fa = (float[]) o;
        final float[] fa2 = (float[]) o2;
        final int len = fa.length;
        final int len2 = fa2.length;
        final float[] arrayCopy = Arrays.copyOf(fa, len + len2);
        System.arraycopy(fa2, 0, arrayCopy, len, len2);
        return arrayCopy;
    }

    @Override
    public final BaseDeserializer2 withNullProvider(final NullValueProvider nullValueProvider, final Boolean b) {
        return new FloatArrayDeserializer(this, nullValueProvider, b);
    }

    @Override
    public final Object deserialize(final DeserializationContext deserializationContext, final JsonParser jsonParser) {
        try {
            if (!jsonParser.isStartArray()) {
                return (float[]) this.handleNonArray(deserializationContext, jsonParser);
            }
            final ContextAttributes attributes = deserializationContext.getArrayBuilders();
            // The pool is created lazily and stored on the context's array builders, so later
            // calls with the same context reuse it.
            if ((ArrayPool) attributes.floatPool == null) {
                attributes.floatPool = new ArrayPool(3);
            }
            final ArrayPool arrayPool = (ArrayPool) attributes.floatPool;
            float[] fa = (float[]) arrayPool.start();
            int n = 0;
            while (true) {
                final float value;
                try {
                    final JsonToken token = jsonParser.nextToken();
                    if (token == JsonToken.END_ARRAY) {
                        break;
                    }
                    // null entries are passed to the null provider and skipped when one is set
                    if (token == JsonToken.VALUE_NULL && this.nullProvider != null) {
                        this.nullProvider.getNullValue(deserializationContext);
                        continue;
                    }
                    value = parseFloat(deserializationContext, jsonParser);
                    // When the current chunk is full, grow hands back a fresh chunk and the count
                    // restarts at 0. The element's position in the whole result is then
                    // arrayPool.offset + n, as the error path shows.
                    if (n >= fa.length) {
                        fa = (float[]) arrayPool.grow(n, fa);
                        n = 0;
                    }
                } catch (final Exception e) {
                    // The path index points at the failing element, counted across all chunks.
                    throw JsonMappingException.wrapWithPath(e, fa, arrayPool.offset + n);
                }
                fa[n] = value;
                n++;
            }
            return (float[]) arrayPool.finish(n, fa);
        } catch (final Throwable thrown) {
            // Any throwable, checked or not, escapes unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public FloatArrayDeserializer(final Class clazz) {
        super(clazz);
    }

    public FloatArrayDeserializer(final BaseDeserializer2 baseDeserializer2, final NullValueProvider nullValueProvider, final Boolean b) {
        super(baseDeserializer2, nullValueProvider, b);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
