/*
 * Shared JSON codec. parse lexes the string, decodes one value for the given serial strategy and
 * requires the input to end there. serialize encodes into a character builder whose backing array
 * is borrowed from a shared pool when one is free, and it recycles the builder afterwards.
 */
package unnamed;

public final class JsonConverter {
    public static final JsonConverter INSTANCE = new JsonConverter();
    public final ParserConfig parserConfig;
    public final TypeResolver typeResolver;
    public final ConcurrentCache pool;

    public JsonConverter() {
        ParserConfig parserConfig = new ParserConfig();
        TypeResolver typeResolver = DisposedMarker.defaultResolver;
        this.parserConfig = parserConfig;
        this.typeResolver = typeResolver;
        this.pool = new ConcurrentCache(0);
    }

    public final Object parse(SerialStrategy type, String json) {
        this.parserConfig.getClass();
        StringLexer lexer = new StringLexer(json);
        Object obj = new JsonReaderParser(this, StructureMode.OBJ, lexer, type.getDescriptor()).decode(type);
        // Token 10 is taken as end of input; any other token after the value is reported with the
        // character just before the lexer position, so trailing text fails instead of being
        // ignored.
        if (lexer.nextToken() != 10) {
            StringLexer.fail(lexer, "Expected EOF after parsing, but had " + json.charAt(lexer.position - 1) + " instead", 0, 6);
            throw null;
        }
        return obj;
    }

    public final String serialize(SerialStrategy type, Object obj) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(6);
        CharBufferPool bufferPool = CharBufferPool.INSTANCE;
        char[] buffer;
        // reuse a pooled char buffer when one is available
        synchronized (bufferPool) {
            ArrayQueue arrays = bufferPool.arrays;
            boolean empty = arrays.isEmpty();
            buffer = null;
            char[] pooled = (char[]) (empty ? null : arrays.removeLast());
            if (pooled != null) {
                // totalSize counts the pooled characters, so a borrowed array's length is
                // subtracted under the same lock that removed it.
                bufferPool.totalSize -= pooled.length;
                buffer = pooled;
            }
        }
        // An empty pool falls back to a fresh 128-char array.
        alertDialogBuilder.buffer = buffer == null ? new char[128] : buffer;
        try {
            StructureMode mode = StructureMode.OBJ;
            // Holds one context slot per StructureMode entry.
            CodegenContext[] contexts = new CodegenContext[((BaseList) StructureMode.getEntries()).getSize()];
            this.parserConfig.getClass();
            Task3 task = new Task3(3, alertDialogBuilder);
            new CodegenContext(task, this, mode, contexts).encode(type, obj);
            return alertDialogBuilder.toString();
        } finally {
            // recycle runs in finally: on success after toString has built the result, and also
            // when encoding throws.
            alertDialogBuilder.recycle();
        }
    }
}
