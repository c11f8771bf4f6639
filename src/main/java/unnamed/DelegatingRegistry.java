package unnamed;

import java.util.Map;

/**
 * DelegatingRegistry — mengambil pool dari ConfigHolder2 dan meneruskan eviction ke pool sekunder.
 */
public final class DelegatingRegistry extends DefaultBaseEntry {
    public final ConfigHolder2 config;

    // Konstruktor menerima Config
    public DelegatingRegistry(ConfigHolder2 config) {
        this.config = config;
    }

    // ---------------------------------------------------
    // Overrides untuk Delegasi ke Config
    // ---------------------------------------------------

    /**
     * Mengembalikan pool utama dari Config.
     */
    @Override
    public final BaseEntry getPrimaryPool() {
        return this.config.primaryPool;
    }

    /**
     * Mengembalikan pool sekunder dari Config.
     */
    @Override
    public final BaseEntry getSecondaryPool() {
        return this.config.secondaryPool;
    }

    /**
     * Meneruskan eviction kelas ke pool sekunder.
     */
    @Override
    public final void evict(Class clazz) {
        // Eviction goes only to the secondary pool, and the primary pool is not touched.
        config.secondaryPool.evict(clazz);
    }

    /**
     * Membuat array Element dengan ukuran yang diberikan.
     */
    @Override
    public final Object[] createElementArray(int size) {
        // The runtime type is Element[], so storing any other type throws ArrayStoreException.
        return new Element[size];
    }

    /**
     * Membuat instance Map baru.
     */
    @Override
    public final Map createMap() {
        // Each call returns a new instance.
        return new LinkedHashMapFactory();
    }
}
