/*
 * Value object pairing a type with an optional flexibility id; equality, hashing and the readable
 * form are each built from both fields.
 */
package unnamed;

public final class FlexibleTypeUpperBound {
    public TypeConstructorData type;
    public String typeFlexibilityId;

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FlexibleTypeUpperBound) {
            // type must be non-null here; the id may be null and is compared null-safely.
            if (this.type.equals(((FlexibleTypeUpperBound) other).type)) {
                if (ObjectUtils.areEqual(this.typeFlexibilityId, ((FlexibleTypeUpperBound) other).typeFlexibilityId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int hashCode = this.type.hashCode();
        int idHash = 0;
        if (this.typeFlexibilityId != null) {
            idHash = this.typeFlexibilityId.hashCode();
        }
        // A null id hashes as 0, so the result is 31 times the type's hash plus the id's hash,
        // matching equals.
        return (hashCode * 31) + idHash;
    }

    @Override // java.lang.Object
    public String toString() {
        return "KmFlexibleTypeUpperBound(type=" + this.type + ", typeFlexibilityId=" + this.typeFlexibilityId + ')';
    }
}
