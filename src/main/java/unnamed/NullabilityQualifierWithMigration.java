/*
 * Pairs a Qualifier with a flag that says whether it applies to warnings only. Equality, hashing
 * and the text form all cover both fields. The copy helper builds a new instance that takes each
 * field either from a source or from the matching argument.
 */
package unnamed;

public final class NullabilityQualifierWithMigration {

    public final Qualifier qualifier;
    public final boolean isForWarningOnly;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NullabilityQualifierWithMigration)) {
            return false;
        } else {
            NullabilityQualifierWithMigration that = (NullabilityQualifierWithMigration) other;
            // Qualifiers are compared by reference, not with equals.
            if (this.qualifier != that.qualifier) {
                return false;
            } else {
                return this.isForWarningOnly == that.isForWarningOnly;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.qualifier.hashCode();
        // Adds the Boolean hash to 31 times the qualifier hash; the Boolean hash is 1231 for true
        // and 1237 for false.
        return result * 31 + Boolean.valueOf(this.isForWarningOnly).hashCode();
    }

    @Override
    public String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ')';
    }

    public NullabilityQualifierWithMigration(Qualifier qualifier, boolean forWarningOnly) {
        super();
        this.qualifier = qualifier;
        this.isForWarningOnly = forWarningOnly;
    }

    // Mask bit 1 keeps the source's qualifier, bit 2 keeps its warning flag
    public static NullabilityQualifierWithMigration copy(NullabilityQualifierWithMigration source, Qualifier qualifier, boolean forWarningOnly, int mask) {
        if ((mask & 1) != 0) {
            qualifier = source.qualifier;
        }
        // With mask 3 the result copies source field for field and ignores both arguments. With
        // mask 0 source is never read, so it may be null.
        boolean warningOnly = (mask & 2) != 0 ? source.isForWarningOnly : forWarningOnly;
        return new NullabilityQualifierWithMigration(qualifier, warningOnly);
    }
}
