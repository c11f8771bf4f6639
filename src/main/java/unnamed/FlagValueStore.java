/*
 * Holds ten int slots plus a bitmask of which slots were set; out-of-range writes are ignored, and
 * reading slot four falls back to 65535 until it is set.
 */
package unnamed;

public final class FlagValueStore {

    public int flags;
    public final int[] values = new int[10];

    public final int getValueOrDefault() {
        // bit 4 marks slot 4 as set
        if ((this.flags & 16) != 0) {
            return this.values[4];
        }
        return 65535;
    }

    public final void setValue(int i, int i2) {
        int[] iArr = this.values;
        if (i < 0 || i >= iArr.length) {
            return;
        }
        this.flags = (1 << i) | this.flags;
        iArr[i] = i2;
    }
}
