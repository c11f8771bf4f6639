/*
 * Immutable settings describing how a Java type is used: usage kind, flexibility, raw and
 * annotation-parameter flags, the type parameters visited so far and an optional default type.
 * copy$default builds a modified copy, and a bitmask decides which fields come from the source.
 * withFlexibility relies on it to change only the flexibility. Equality and hashing ignore
 * visitedTypeParameters.
 */
package unnamed;

import java.util.Set;

public final class JavaTypeAttributes {
    public final TypeUsageKind howThisTypeIsUsed;
    public final FlexibilityMode flexibility;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;
    public final Set visitedTypeParameters;
    public final AnnotatedTypeBase defaultType;

    /**
     * Bits 4, 8 and 16 of the mask replace isRaw, isForAnnotationParameter and the set with false,
     * false and null; flexibility is always INFLEXIBLE and defaultType null. For example, mask 24
     * keeps z but drops z2 and the set.
     */
    public JavaTypeAttributes(TypeUsageKind typeUsage, boolean z, boolean z2, Set set, int r11) {
        this(typeUsage, FlexibilityMode.INFLEXIBLE, (r11 & 4) != 0 ? false : z, (r11 & 8) != 0 ? false : z2, (r11 & 16) != 0 ? null : set, null);
    }

    /**
     * A set bit takes that field from the source instead of the argument: 2 flexibility, 4 isRaw,
     * 16 visitedTypeParameters, 32 defaultType; usage kind and isForAnnotationParameter are always
     * copied.
     */
    public static JavaTypeAttributes copy$default(JavaTypeAttributes javaTypeAttributes, FlexibilityMode flexibilityMode, boolean z, Set set, AnnotatedTypeBase annotatedTypeBase, int r46) {
        TypeUsageKind howThisTypeIsUsed = javaTypeAttributes.howThisTypeIsUsed;
        if ((r46 & 2) != 0) {
            flexibilityMode = javaTypeAttributes.flexibility;
        }
        FlexibilityMode flexibility = flexibilityMode;
        if ((r46 & 4) != 0) {
            z = javaTypeAttributes.isRaw;
        }
        boolean z2 = z;
        boolean z3 = javaTypeAttributes.isForAnnotationParameter;
        if ((r46 & 16) != 0) {
            set = javaTypeAttributes.visitedTypeParameters;
        }
        Set visitedTypeParameters = set;
        if ((r46 & 32) != 0) {
            annotatedTypeBase = javaTypeAttributes.defaultType;
        }
        AnnotatedTypeBase defaultType = annotatedTypeBase;
        return new JavaTypeAttributes(howThisTypeIsUsed, flexibility, z2, z3, visitedTypeParameters, defaultType);
    }

    public final JavaTypeAttributes withFlexibility(FlexibilityMode flexibility) {
        // 61 is 1+4+8+16+32, so every bit but 2 is set and only flexibility comes from the
        // argument; the false and null arguments are ignored.
        return copy$default(this, flexibility, false, null, null, 61);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) other;
        // Two attributes that differ only in their visited type parameters compare equal.
        return ObjectUtils.areEqual(javaTypeAttributes.defaultType, this.defaultType) && javaTypeAttributes.howThisTypeIsUsed == this.howThisTypeIsUsed && javaTypeAttributes.flexibility == this.flexibility && javaTypeAttributes.isRaw == this.isRaw && javaTypeAttributes.isForAnnotationParameter == this.isForAnnotationParameter;
    }

    @Override
    public final int hashCode() {
        AnnotatedTypeBase annotatedTypeBase = this.defaultType;
        int hashCode = annotatedTypeBase != null ? annotatedTypeBase.hashCode() : 0;
        // Each step is h*31 + h + next, that is h*32 + next, seeded with the default type's hash
        // or 0 when it is null.
        int hashCode2 = this.howThisTypeIsUsed.hashCode() + (hashCode * 31) + hashCode;
        int hashCode3 = this.flexibility.hashCode() + (hashCode2 * 31) + hashCode2;
        int hashCode4 = (hashCode3 * 31) + (this.isRaw ? 1 : 0) + hashCode3;
        return (hashCode4 * 31) + (this.isForAnnotationParameter ? 1 : 0) + hashCode4;
    }

    @Override
    public final String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.howThisTypeIsUsed + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ')';
    }

    public JavaTypeAttributes(TypeUsageKind howThisTypeIsUsed, FlexibilityMode flexibility, boolean z, boolean z2, Set set, AnnotatedTypeBase annotatedTypeBase) {
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isRaw = z;
        this.isForAnnotationParameter = z2;
        this.visitedTypeParameters = set;
        this.defaultType = annotatedTypeBase;
    }
}
