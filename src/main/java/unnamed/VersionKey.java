/*
 * Orders keys by major number, then by minor number. The name and label play no part in the
 * comparison.
 */
package unnamed;

public final class VersionKey implements Comparable {
    public final int major;
    public final int minor;
    public final String name;
    public final String label;

    public VersionKey(final String name, final int major, final int minor, final String label) {
        super();
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.label = label;
    }

    @Override
    public final int compareTo(final Object o) {
        final VersionKey versionKey = (VersionKey) o;
        // Example: 2.5 against 2.7 gives 5 - 7 = -2, and 3.0 against 2.9 gives 1.
        if (this.major - versionKey.major == 0) {
            return this.minor - versionKey.minor;
        }
        return this.major - versionKey.major;
    }
}
