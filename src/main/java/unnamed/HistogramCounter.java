/*
 * Counts occurrences of int keys and reports every key that shares the highest count. increment
 * may be called in any order, and getMostFrequent reads the counts without changing them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.collections.CollectionsKt;
import java.util.Map;
import java.util.Set;

public final class HistogramCounter {
    public final HashMap counts = new HashMap();

    public final int[] getMostFrequent() {
        ArrayList maxCandidates = new ArrayList<>();
        // Starting below any real count means the first entry always becomes the leader. A higher
        // count restarts the candidate list and an equal count joins it. For example, increments
        // 3,3,5 give [3]; increments 1,2 give both keys in HashMap order; no increments give an
        // empty array.
        int peakFrequency = -1;

        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            int entryCount = (Integer) entry.getValue();
            if (entryCount > peakFrequency) {
                peakFrequency = (Integer) entry.getValue();
                maxCandidates.clear();
                maxCandidates.add(entry.getKey());
            } else if ((Integer) entry.getValue() == peakFrequency) {
                maxCandidates.add(entry.getKey());
            }
        }

        return CollectionsKt.toIntArray(maxCandidates);
    }

    public final void increment(int key) {
        Integer current = (Integer) counts.get(key);
        // A missing key counts as 0, so the first increment stores 1.
        counts.put(key, (current == null ? 0 : current) + 1);
    }
}
