/*
 * Holds static collection settings: which ids may be collected, kept as a bit set loaded from a
 * config object, and a version check.
 */
package unnamed;

import java.util.BitSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CollectionFlags extends BaseCollectionFlags {
    public static boolean flagsLoaded;
    public static JSONArray nonCollectableIds;
    public JSONObject config;
    public static BitSet collectableBits;

    // Compares the dotted version numerically against "5.0".
    public static boolean isVersionAtLeast(final String s) {
        final boolean enabled = Logger3.enabled;
        final String[] split = s.split("\\.");
        final String[] split2 = "5.0".split("\\.");
        int n;
        // The loop stops at the first differing part; for 5.0.1 it passes both parts and returns
        // true from the length difference 3 minus 2, while 4.9 compares 4 with 5 and returns
        // false. Parts must be integers or Integer.valueOf throws.
        for (n = 0; n < split.length && n < split2.length && split[n].equals(split2[n]); ++n) {
        }
        return Integer.signum((n < split.length && n < split2.length) ? Integer.valueOf(split[n]).compareTo(Integer.valueOf(split2[n])) : (split.length - split2.length)) >= 0;
    }

    public static void loadCollectableBits(final JSONObject jsonObject) {
        final JSONArray optJSONArray = jsonObject.optJSONArray(CollectionKey.NOT_COLLECTABLE.toString());
        if (optJSONArray != null) {
            CollectionFlags.nonCollectableIds = optJSONArray;
        }
        // Ids 0 to 127 all start as collectable and each listed id is then cleared; an entry that
        // is not an int is logged and skipped.
        CollectionFlags.collectableBits = new BitSet(128);
        CollectionFlags.collectableBits.set(0, 128, true);
        for (int i = 0; optJSONArray != null && i < optJSONArray.length(); ++i) {
            try {
                final int id = optJSONArray.getInt(i);
                CollectionFlags.collectableBits.set(id, false);
            }
            catch (JSONException ex) {
                Logger3.logError(CollectionFlags.class, ex);
            }
        }
    }
}
