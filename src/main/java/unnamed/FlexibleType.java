/*
 * A type made of a lower and an upper bound that are both non-null. Nullability changes are
 * applied to both bounds at once. replaceDelegate and withAttributesImpl replace or change only
 * the lower bound and keep the upper bound as it is. The replace*Attributes methods check the
 * scope for null and then return a new instance with the same two bounds. Each operation builds a
 * new FlexibleType instead of changing this one.
 */
package unnamed;

import java.util.Objects;

public final class FlexibleType extends KotlinTypeBase {
    public final AnnotatedTypeBase lowerBound;
    public final AnnotatedTypeBase upperBound;

    public FlexibleType(AnnotatedTypeBase lowerBound, AnnotatedTypeBase upperBound) {
        lowerBound.getClass();
        upperBound.getClass();
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public final AnnotatedTypeBase getLowerBound() {
        return this.lowerBound;
    }

    @Override
    public final KotlinTypeBase replaceDelegate(AnnotatedTypeBase annotatedTypeBase) {
        return new FlexibleType(annotatedTypeBase, this.upperBound);
    }

    @Override
    public final FlexibleType withNullability(boolean z) {
        // Both bounds get the same nullability, so makeNullableImpl(true) produces a nullable
        // lower bound and a nullable upper bound.
        return new FlexibleType(this.lowerBound.makeNullableImpl(z), this.upperBound.makeNullableImpl(z));
    }

    @Override
    public final FlexibleType replaceAttributes(ExecutionScope executionScope) {
        executionScope.getClass();
        return new FlexibleType(Objects.requireNonNull(this.lowerBound), Objects.requireNonNull(this.upperBound));
    }

    @Override
    public final Item replaceItemAttributes(ExecutionScope executionScope) {
        return replaceAttributes(executionScope);
    }

    @Override
    public final AnnotatedTypeBase makeNullableImpl(boolean z) {
        return withNullability(z);
    }

    @Override
    public final AnnotatedTypeBase withAttributesImpl(TypeSubstitution typeSubstitution) {
        typeSubstitution.getClass();
        // The substitution reaches the lower bound only.
        return new FlexibleType(this.lowerBound.withAttributesImpl(typeSubstitution), this.upperBound);
    }

    @Override
    public final EqType replaceTypeAttributes(ExecutionScope executionScope) {
        return replaceAttributes(executionScope);
    }
}
