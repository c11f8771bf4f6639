/*
 * Singleton that holds a jagged int array of 128 rows, all of them null until set.
 */
package unnamed;

public final class ByteTableHolder {
    public static final ByteTableHolder INSTANCE;
    public int[][] table;

    static {
        ByteTableHolder g;
        g = new ByteTableHolder();
        g.table = new int[128][];
        INSTANCE = g;
    }
}
