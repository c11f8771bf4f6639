/*
 * Factory that builds parsers over in-memory strings, sharing one root symbol canonicalizer and
 * per-thread character buffer pools. The feature flags are set from their defaults at construction
 * and stay fixed, and the mapper passed in is kept as the codec handed to every parser.
 * createParser either copies the string into a pooled array or reads it through a StringReader. In
 * both cases it gives the parser a child canonicalizer built from the root's seed and its current
 * table snapshot.
 */
package unnamed;

import java.io.Serializable;
import java.io.StringReader;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class StringParserFactory implements Serializable {
    public static final int DEFAULT_FACTORY_FEATURE_FLAGS = FactoryFeature.collectDefaults();
    public static final int DEFAULT_PARSER_FEATURE_FLAGS = ParserFeature.collectDefaults();
    public static final int DEFAULT_GENERATOR_FEATURE_FLAGS = GeneratorFeature.collectDefaults();
    public static final PropertyName rootValueSeparator = IndentingFormatter.ROOT_SEPARATOR;
    public final transient SymbolCanonicalizer _byteSymbolCanonicalizer;
    public final int _factoryFeatures;
    public final int _parserFeatures;
    public final int _generatorFeatures;
    public final PropertyName _rootValueSeparator;
    public ValueCodec _objectCodec;
    public final char _quoteChar;

    public StringParserFactory(JsonMapper jsonMapper) {
        // The low and high 32-bit halves of the time are added before the odd bit is set: halves
        // 10 and 4 give 14, then 15.
        long currentTimeMillis = System.currentTimeMillis();
        // Time-based seed for the symbol table, forced to be odd
        this._byteSymbolCanonicalizer = new SymbolCanonicalizer((int) currentTimeMillis + (int) (currentTimeMillis >>> 32) | 1);
        System.currentTimeMillis();
        new AtomicReference<>(new FloatAdapters(19));
        this._factoryFeatures = DEFAULT_FACTORY_FEATURE_FLAGS;
        this._parserFeatures = DEFAULT_PARSER_FEATURE_FLAGS;
        this._generatorFeatures = DEFAULT_GENERATOR_FEATURE_FLAGS;
        this._rootValueSeparator = rootValueSeparator;
        this._objectCodec = jsonMapper;
        this._quoteChar = '\"';
    }

    public final CharBufferPool getBufferRecycler() {
        // With thread-local recycling on, each thread reuses one pool held through a
        // SoftReference, so the pool can be reclaimed under memory pressure and is rebuilt on the
        // next call.
        if (FactoryFeature.USE_THREAD_LOCAL_FOR_BUFFER_RECYCLING.enabledIn(this._factoryFeatures)) {
            boolean z = BufferRecyclers.manager != null;
            ThreadLocal threadLocal = BufferRecyclers.recyclerRef;
            SoftReference softReference = (SoftReference) threadLocal.get();
            CharBufferPool charBufferPool = softReference == null ? null : (CharBufferPool) softReference.get();
            if (charBufferPool == null) {
                charBufferPool = new CharBufferPool();
                // With a manager present, the new reference is tied to the manager's queue and
                // added to its tracked map; otherwise it is a plain SoftReference.
                if (z) {
                    LegacyEdgeController legacyEdgeController = BufferRecyclers.manager;
                    ReferenceQueue referenceQueue = (ReferenceQueue) legacyEdgeController.refQueue;
                    ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) legacyEdgeController.trackedRefs;
                    SoftReference softReference2 = new SoftReference(charBufferPool, referenceQueue);
                    concurrentHashMap.put(softReference2, Boolean.TRUE);
                    // Drop references whose pools were already collected
                    while (true) {
                        SoftReference softReference3 = (SoftReference) referenceQueue.poll();
                        if (softReference3 == null) {
                            break;
                        }
                        concurrentHashMap.remove(softReference3);
                    }
                    softReference = softReference2;
                } else {
                    softReference = new SoftReference(charBufferPool);
                }
                // The thread-local is updated only when a new pool was made, so repeated calls on
                // one thread return the same instance.
                threadLocal.set(softReference);
            }
            return charBufferPool;
        }
        return new CharBufferPool();
    }

    public final ReaderBasedParser createParser(String str) {
        int length = str.length();
        int i = this._factoryFeatures;
        SymbolCanonicalizer rootSymbols = this._byteSymbolCanonicalizer;
        // Strings of up to 32768 chars are copied into a buffer from the pool, and longer ones are
        // streamed, so a 40000-char string takes the StringReader branch.
        if (length <= 32768) {
            CharBufferPool bufferRecycler = getBufferRecycler();
            PooledBuffer pooledBuffer = new PooledBuffer(bufferRecycler, str, true);
            Object obj = pooledBuffer.key;
            if (((char[]) obj) != null) {
                ErrorUtils.fail("Trying to call same allocXxx() method second time");
                return null;
            }
            char[] obtainBuffer = bufferRecycler.obtainBuffer(0, length);
            pooledBuffer.key = obtainBuffer;
            str.getChars(0, length, obtainBuffer, 0);
            int featureMask = ReaderBasedParser.featureMask;
            // Each parser gets its own child of the root table, built from the factory features,
            // the root seed and the root's current snapshot.
            SymbolCanonicalizer childSymbols = new SymbolCanonicalizer(rootSymbols, i, rootSymbols.seed, (ConfigSnapshot) rootSymbols.tableInfo.get());
            // The end index is the copied length, so the parser sees exactly the string's chars
            // even if the pooled array is larger.
            return new ReaderBasedParser(pooledBuffer, this._parserFeatures, this._objectCodec, childSymbols, obtainBuffer, 0 + length);
        }
        StringReader stringReader = new StringReader(str);
        CharBufferPool bufferRecycler2 = getBufferRecycler();
        PooledBuffer pooledBuffer2 = new PooledBuffer(bufferRecycler2, stringReader, false);
        int featureMask2 = ReaderBasedParser.featureMask;
        SymbolCanonicalizer childSymbols2 = new SymbolCanonicalizer(rootSymbols, i, rootSymbols.seed, (ConfigSnapshot) rootSymbols.tableInfo.get());
        return new ReaderBasedParser(pooledBuffer2, this._parserFeatures, stringReader, this._objectCodec, childSymbols2);
    }
}
