/*
 * Value object holding a nullability qualifier, the collection of types it applies to, and three
 * boolean preferences. The three-argument constructor derives the booleans: definitelyNotNull
 * comes from the qualifier being NOT_NULL, and the two preferences come from cleared flag bits.
 * equals, hashCode and toString each cover all five fields, so equal objects get equal hashes.
 */
package unnamed;

import java.util.Collection;

public final class DefaultQualifiers {
    public final NullabilityQualifierWithMigration nullabilityQualifier;

    public final Collection qualifierApplicabilityTypes;

    public final boolean definitelyNotNull;

    public final boolean preferQualifierOverBound;

    public final boolean preferQualifierOverSupertype;

    public DefaultQualifiers(NullabilityQualifierWithMigration nullabilityQualifierWithMigration,
            Collection qualifierApplicabilityTypes, boolean definitelyNotNull,
            boolean preferQualifierOverBound, boolean preferQualifierOverSupertype) {
        // Rejects a null collection with NullPointerException; the qualifier is not checked here.
        qualifierApplicabilityTypes.getClass();
        this.nullabilityQualifier = nullabilityQualifierWithMigration;
        this.qualifierApplicabilityTypes = qualifierApplicabilityTypes;
        this.definitelyNotNull = definitelyNotNull;
        this.preferQualifierOverBound = preferQualifierOverBound;
        this.preferQualifierOverSupertype = preferQualifierOverSupertype;
    }

    public DefaultQualifiers(NullabilityQualifierWithMigration nullabilityQualifierWithMigration,
            Collection qualifierApplicabilityTypes, int flags) {
        // A preference is true when its bit is clear. Flags 8 give preferQualifierOverBound false
        // and preferQualifierOverSupertype true; flags 0 make both true; flags 24 make both false.
        this(
            nullabilityQualifierWithMigration,
            qualifierApplicabilityTypes,
            nullabilityQualifierWithMigration.qualifier == Qualifier.NOT_NULL,
            (flags & 8) == 0,
            (flags & 16) == 0
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof DefaultQualifiers) {
            DefaultQualifiers that = (DefaultQualifiers) other;
            // The qualifier and the collection are compared with ObjectUtils.areEqual; the
            // booleans are compared directly.
            if (!ObjectUtils.areEqual(this.nullabilityQualifier, that.nullabilityQualifier)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.qualifierApplicabilityTypes, that.qualifierApplicabilityTypes)) {
                return false;
            } else if (this.definitelyNotNull != that.definitelyNotNull) {
                return false;
            } else if (this.preferQualifierOverBound != that.preferQualifierOverBound) {
                return false;
            } else {
                return this.preferQualifierOverSupertype == that.preferQualifierOverSupertype;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the qualifier's hash times 31. It then folds in the collection and the first
        // two booleans through ViewUtils.mixHash, and finally adds the last boolean's hash.
        int result = this.nullabilityQualifier.hashCode() * 31;
        result = ViewUtils.mixHash(
                ViewUtils.mixHash((this.qualifierApplicabilityTypes.hashCode() + result) * 31, this.definitelyNotNull, 31),
                this.preferQualifierOverBound, 31);
        return Boolean.hashCode(this.preferQualifierOverSupertype) + result;
    }

    @Override
    public final String toString() {
        return "JavaDefaultQualifiers(nullabilityQualifier=" +
            this.nullabilityQualifier +
            ", qualifierApplicabilityTypes=" +
            this.qualifierApplicabilityTypes +
            ", definitelyNotNull=" +
            this.definitelyNotNull +
            ", preferQualifierOverBound=" +
            this.preferQualifierOverBound +
            ", preferQualifierOverSupertype=" +
            this.preferQualifierOverSupertype +
            ")";
    }
}
