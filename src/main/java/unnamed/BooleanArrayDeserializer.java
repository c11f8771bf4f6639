/*
 * Reads JSON into boolean[] values. deserialize walks an array token by token, fills chunks taken
 * from a per-context pool and joins them when END_ARRAY arrives. Input that does not start an
 * array goes to handleNonArray instead. Null elements are either dropped through the null provider
 * or checked and stored as false. concat joins two arrays end to end, and withResolved builds a
 * new deserializer carrying new null and unwrap settings.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.Arrays;

public final class BooleanArrayDeserializer extends BaseDeserializer2 {
    public BooleanArrayDeserializer(Class cls) {
        super(cls);
    }

    @Override
    public final Object concat(Object first, Object second) {
        boolean[] firstArray = (boolean[]) first;
        boolean[] secondArray = (boolean[]) second;
        int length = firstArray.length;
        int length2 = secondArray.length;
        // Copying the first array into a buffer sized for both leaves the tail false, and
        // arraycopy then fills it from offset length, e.g. {true} and {false, true} give {true,
        // false, true}.
        boolean[] combined = Arrays.copyOf(firstArray, length + length2);
        System.arraycopy(secondArray, 0, combined, length, length2);
        return combined;
    }

    @Override
    public final Object getEmptyValue() {
        return new boolean[0];
    }

    @Override
    public final Object deserializeSingle(DeserializationContext workerControl, JsonParser workflowManager) {
        // A lone scalar becomes a one-element array, parsed by the same primitive rules used for
        // array elements.
        return new boolean[]{parseBooleanPrimitive(workerControl, workflowManager, Boolean.TYPE)};
    }

    @Override
    public final BaseDeserializer2 withResolved(NullValueProvider nullValueProvider, Boolean unwrapSingle) {
        return new BooleanArrayDeserializer(this, nullValueProvider, unwrapSingle);
    }

    @Override
    public final Object deserialize(DeserializationContext workerControl, JsonParser workflowManager) {
        try {
            if (!workflowManager.isExpectedStartArrayToken()) {
                return (boolean[]) handleNonArray(workerControl, workflowManager);
            }
            ArrayBuilders arrayBuilders = workerControl.getArrayBuilders();
            // The boolean pool lives on the context's shared ArrayBuilders and is created only on
            // first use, so later arrays read in the same context reuse it.
            if (((ArrayPool) arrayBuilders.booleanBuilder) == null) {
                arrayBuilders.booleanBuilder = new ArrayPool(0);
            }
            ArrayPool arrayPool = (ArrayPool) arrayBuilders.booleanBuilder;
            boolean[] chunk = (boolean[]) arrayPool.resetAndStart();
            int i = 0;
            while (true) {
                boolean value;
                try {
                    JsonToken token = workflowManager.nextToken();
                    if (token == JsonToken.END_ARRAY) {
                        break;
                    }
                    if (token != JsonToken.VALUE_TRUE) {
                        if (token != JsonToken.VALUE_FALSE) {
                            if (token != JsonToken.VALUE_NULL) {
                                value = parseBooleanPrimitive(workerControl, workflowManager, Boolean.TYPE);
                            } else {
                                NullValueProvider nullValueProvider = this.nullProvider;
                                if (nullValueProvider != null) {
                                    // A null provider means the element is skipped.
                                    nullValueProvider.getNullValue(workerControl);
                                    continue;
                                }
                                // Without a provider, a null passes only if verifyNullForPrimitive
                                // does not throw, and is then stored as false.
                                verifyNullForPrimitive(workerControl);
                                value = false;
                            }
                        } else {
                            value = false;
                        }
                    } else {
                        value = true;
                    }
                    // A full chunk is handed to the pool, which returns a fresh one, and filling
                    // restarts at 0; with chunks of 2, the third value lands at index 0 of the
                    // second chunk.
                    if (i >= chunk.length) {
                        chunk = (boolean[]) arrayPool.appendCompletedChunk(i, chunk);
                        i = 0;
                    }
                    chunk[i++] = value;
                } catch (Exception e) {
                    // The index in the error path counts entries already handed to the pool plus
                    // those written to the current chunk.
                    throw JsonMappingException.wrapWithPath(e, chunk, arrayPool.bufferedEntryCount + i);
                }
            }
            // Joins every completed chunk with the first i entries of the current one into a
            // single array.
            return (boolean[]) arrayPool.completeAndClearBuffer(i, chunk);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BooleanArrayDeserializer(BaseDeserializer2 baseDeserializer2, NullValueProvider nullValueProvider, Boolean unwrapSingle) {
        super(baseDeserializer2, nullValueProvider, unwrapSingle);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
