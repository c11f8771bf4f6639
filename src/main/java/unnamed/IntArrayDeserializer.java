/*
 * Turns a JSON array into an int[], filling pooled chunks taken from the context's shared array
 * builder cache. deserialize reads tokens until END_ARRAY: number tokens are read directly, other
 * tokens go through deserializeInt, and nulls follow the configured null handling. The filled
 * chunks are then handed to finish. Non-array input goes to handleNonArray, while concat and
 * getEmptyValue supply merging and empty results for the base class. withResolved makes a copy
 * that carries a new null handler and single-value unwrapping flag.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.Arrays;

public final class IntArrayDeserializer extends BaseDeserializer2 {
    /**
     * Shared instance for the plain int[] type.
     */
    public static final IntArrayDeserializer INSTANCE = new IntArrayDeserializer(int[].class);

    public IntArrayDeserializer(Class type) {
        super(type);
    }

    public IntArrayDeserializer(BaseDeserializer2 src, NullHandler nuller, Boolean unwrapSingle) {
        super(src, nuller, unwrapSingle);
    }

    @Override
    public BaseDeserializer2 withResolved(NullHandler nuller, Boolean bool) {
        return new IntArrayDeserializer(this, nuller, bool);
    }

    @Override
    public Object concat(Object oldValuesObj, Object newValuesObj) {
        int[] oldValues = (int[]) oldValuesObj;
        int[] newValues = (int[]) newValuesObj;
        int oldLen = oldValues.length;
        int newLen = newValues.length;
        // Example: old [1, 2] and new [3] give a copy of length 3, then 3 is copied to index 2,
        // yielding [1, 2, 3].
        int[] result = Arrays.copyOf(oldValues, oldLen + newLen);
        System.arraycopy(newValues, 0, result, oldLen, newLen);
        return result;
    }

    @Override
    public Object getEmptyValue() {
        // Returns a fresh array on each call, so callers never share a mutable empty result.
        return new int[0];
    }

    @Override
    public Object handleSingleElement(DeserContext ctxt, TokenParser parser) throws IOException {
        // Wraps one scalar value, such as 7, as the one-element array [7].
        return new int[]{deserializeInt(ctxt, parser)};
    }

    @Override
    public Object deserialize(DeserContext ctxt, TokenParser parser) throws IOException {
        if (!parser.atArrayStart()) {
            return (int[]) handleNonArray(ctxt, parser);
        }
        ArrayBuilderCache builders = ctxt.getArrayBuilders();
        // The int builder is created lazily once per cache and reused by later calls that share
        // that cache.
        if ((ArrayPool) builders.intBuilder == null) {
            builders.intBuilder = new ArrayPool(4);
        }
        ArrayPool arrayPool = (ArrayPool) builders.intBuilder;

        int ix = 0;
        int[] chunk = (int[]) arrayPool.acquire();
        int len = chunk.length;
        while (true) {
            int value;
            int i;
            try {
                TokenType t = parser.nextToken();
                if (t == TokenType.END_ARRAY) {
                    break;
                }
                if (t == TokenType.VALUE_NUMBER_INT) {
                    value = parser.getIntValue();
                } else if (t != TokenType.VALUE_NULL) {
                    value = deserializeInt(ctxt, parser);
                } else if (this.nullProvider == null) {
                    checkNullForPrimitive(ctxt);
                    value = 0;
                } else {
                    // null entries are skipped when a null handler is set
                    this.nullProvider.getNullValue(ctxt);
                    continue;
                }
                // When the chunk is full, resize takes the filled count and the chunk and returns
                // the next chunk to fill, so ix restarts at 0 and len is reread.
                if (ix >= len) {
                    chunk = (int[]) arrayPool.resize(ix, chunk);
                    len = chunk.length;
                    ix = 0;
                }

                i = ix + 1;
            } catch (Exception e) {
                // The position reported combines the pool's offset with the index in the current
                // chunk.
                throw JsonMappingException.wrapWithPath(e, chunk, arrayPool.offset + ix);
            }
            try {
                chunk[ix] = value;
                ix = i;
            } catch (Exception e) {
                ix = i;
                throw JsonMappingException.wrapWithPath(e, chunk, arrayPool.offset + ix);
            }
        }
        // finish receives the count used in the last chunk along with that chunk and builds the
        // final array.
        return (int[]) arrayPool.finish(ix, chunk);
    }
}
