/*
 * Stores long values under string keys, exposes a key and can clear stored data.
 */
package unnamed;

public interface PreferenceStore {
    String getKey();

    void putLong(String key, long data);

    void clear();
}
