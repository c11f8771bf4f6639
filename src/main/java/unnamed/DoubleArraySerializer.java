/*
 * Jackson deserializer that builds a double[] from a JSON array, passing non-array input to
 * handleNonArray. Elements are read token by token into chunks from a pooled builder kept on the
 * DeserializationContext, and the chunks are joined into one array at END_ARRAY. The concat, empty
 * and deserializeSingle methods give the base class the join, zero-length and single-value cases.
 * withResolved copies the deserializer with a new null provider and unwrap flag.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.Arrays;

public final class DoubleArraySerializer extends BaseDeserializer2 {
    @Override
    public final Object concat(Object obj, Object obj2) {
        double[] dArr = (double[]) obj;
        double[] dArr2 = (double[]) obj2;
        int length = dArr.length;
        int length2 = dArr2.length;
        // Example: concat of [1.0, 2.0] and [3.0] copies the first into a length-3 array, then
        // places 3.0 at index 2.
        double[] result = Arrays.copyOf(dArr, length + length2);
        System.arraycopy(dArr2, 0, result, length, length2);
        return result;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final Object deserializeSingle(DeserializationContext deserializationContext, JsonParser jsonParser) {
        return new double[]{parseDoublePrimitive(deserializationContext, jsonParser)};
    }

    @Override
    public final BaseDeserializer2 withResolved(NullValueProvider nullValueProvider, Boolean bool) {
        return new DoubleArraySerializer(this, nullValueProvider, bool);
    }

    @Override
    public final Object deserialize(DeserializationContext deserializationContext, JsonParser jsonParser) {
        try {
            if (!jsonParser.isExpectedStartArrayToken()) {
                return (double[]) handleNonArray(deserializationContext, jsonParser);
            }
            ArrayBuilders builders = deserializationContext.getArrayBuilders();
            // The builder is created on first use and then reused from the context for later
            // arrays.
            if (((ArrayPool) builders._doubleBuilder) == null) {
                builders._doubleBuilder = new ArrayPool(2);
            }
            ArrayPool pool = (ArrayPool) builders._doubleBuilder;
            double[] array = (double[]) pool.resetAndStart();
            int fillCount = 0;
            while (true) {
                try {
                    JsonToken token = jsonParser.nextToken();
                    if (token == JsonToken.END_ARRAY) {
                        break;
                    }
                    // Without a null provider, a null token goes to parseDoublePrimitive like any
                    // other value.
                    if (token == JsonToken.VALUE_NULL) {
                        NullValueProvider nullValueProvider = this.nuller;
                        if (nullValueProvider != null) {
                            // a null provider consumes the element instead of storing it
                            nullValueProvider.getNullValue(deserializationContext);
                            continue;
                        }
                    }
                    double parsed = parseDoublePrimitive(deserializationContext, jsonParser);

                    // When the chunk is full, it is handed to the pool with its fill count and a
                    // new chunk comes back, so filling restarts at index 0.
                    if (fillCount >= array.length) {
                        array = (double[]) pool.appendCompletedChunk(fillCount, array);
                        fillCount = 0;
                    }
                    array[fillCount++] = parsed;
                } catch (Exception e) {
                    // The failing element's path index is the pool's bufferedCount plus the
                    // current fill count.
                    throw JsonMappingException.wrapWithPath(e, array, pool.bufferedCount + fillCount);
                }
            }
            // The last chunk and its fill count go to the pool, which returns the finished array.
            return (double[]) pool.completeAndClearBuffer(fillCount, array);
        } catch (Throwable thrown) {
            // passes checked parser exceptions through without declaring them
            throw sneakyThrow(thrown);
        }
    }

    public DoubleArraySerializer(Class containerType) {
        super(containerType);
    }

    public DoubleArraySerializer(BaseDeserializer2 base, NullValueProvider nuller, Boolean unwrapSingle) {
        super(base, nuller, unwrapSingle);
    }

    /**
     * The cast to the type parameter is erased at runtime, so any Throwable is rethrown unchanged;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
