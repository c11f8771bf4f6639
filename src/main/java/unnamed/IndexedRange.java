/*
 * Pairs the two integers passed to DataCharacter with an ItemKey callback and a mutable current
 * index.
 */
package unnamed;

import com.google.zxing.oned.rss.DataCharacter;

public final class IndexedRange extends DataCharacter {
    public final ItemKey callback;
    public int currentIndex;

    public IndexedRange(int i, int i2, ItemKey itemKey) {
        super(i, i2);
        this.callback = itemKey;
    }
}
