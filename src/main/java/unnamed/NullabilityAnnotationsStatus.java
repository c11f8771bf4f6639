/*
 * Holds two gn3 levels and an optional fa2 version, and compares all three in equals and hashCode.
 */
package unnamed;

public final class NullabilityAnnotationsStatus {
    /**
     * Mask 6 has the 2 bit set, so DEFAULT gets sinceVersion fa2(1, 0, 0) and STRICT for both
     * levels.
     */
    public static final NullabilityAnnotationsStatus DEFAULT = new NullabilityAnnotationsStatus(gn3.STRICT, 6);

    public final gn3 reportLevelBefore;

    public final fa2 sinceVersion;

    public final gn3 reportLevelAfter;

    // Bit 2 of the mask selects the default since-version.
    public NullabilityAnnotationsStatus(gn3 reportLevel, int mask) {
        // Only the 2 bit is tested: mask 4 gives a null sinceVersion, mask 2 or 6 gives fa2(1, 0,
        // 0), and the single level fills both level fields.
        this(reportLevel, (mask & 2) != 0 ? new fa2(1, 0, 0) : null, reportLevel);
    }

    public NullabilityAnnotationsStatus(gn3 reportLevelBefore, fa2 sinceVersion, gn3 reportLevelAfter) {
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NullabilityAnnotationsStatus)) {
            return false;
        } else {
            NullabilityAnnotationsStatus status = (NullabilityAnnotationsStatus) other;
            if (this.reportLevelBefore != status.reportLevelBefore) {
                return false;
            } else if (!av1.b(this.sinceVersion, status.sinceVersion)) {
                return false;
            } else {
                return this.reportLevelAfter == status.reportLevelAfter;
            }
        }
    }

    public int hashCode() {
        int result = this.reportLevelBefore.hashCode();
        // Only field c of sinceVersion feeds the hash, with 0 used for null.
        result = result * 31 + (this.sinceVersion == null ? 0 : this.sinceVersion.c);
        result = result * 31 + this.reportLevelAfter.hashCode();
        return result;
    }

    public String toString() {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ')';
    }
}
