/*
 * A type that wraps a delegate type together with an annotations item. getLowerBound and
 * getDelegate both return the delegate, and getWarningAnnotations returns the item. Nullability
 * and attribute changes are applied to the delegate, and the result is wrapped again through
 * AnnotatedBase2.withEnhancement. replaceDelegate swaps only the delegate. The replace*Attributes
 * methods check the scope for null and then return a new instance with the same delegate and
 * annotations. Instances are never changed after construction; each operation returns a new
 * object.
 */
package unnamed;

import java.util.Objects;

public final class EnhancedForWarningsType extends KotlinTypeBase implements EnhancedTypeMarker {
    public final AnnotatedTypeBase delegate;
    public final Item annotations;

    public EnhancedForWarningsType(AnnotatedTypeBase annotatedTypeBase, Item item) {
        // getClass() is used only as a null check: a null argument throws NullPointerException
        // here.
        annotatedTypeBase.getClass();
        item.getClass();
        this.delegate = annotatedTypeBase;
        this.annotations = item;
    }

    @Override
    public final AnnotatedTypeBase getLowerBound() {
        return this.delegate;
    }

    @Override
    public final KotlinTypeBase replaceDelegate(AnnotatedTypeBase annotatedTypeBase) {
        return new EnhancedForWarningsType(annotatedTypeBase, this.annotations);
    }

    @Override
    public final EnhancedForWarningsType replaceAttributes(ExecutionScope executionScope) {
        executionScope.getClass();
        // The scope is checked for null and otherwise unused; the copy has the same delegate and
        // annotations as this one.
        return new EnhancedForWarningsType(Objects.requireNonNull(this.delegate), Objects.requireNonNull(this.annotations));
    }

    @Override
    public final EqType getDelegate() {
        return this.delegate;
    }

    @Override
    public final Item replaceItemAttributes(ExecutionScope executionScope) {
        return replaceAttributes(executionScope);
    }

    @Override
    public final Item getWarningAnnotations() {
        return this.annotations;
    }

    public final String toString() {
        // With annotations A and delegate T, the result reads "[@EnhancedForWarnings(A)] T".
        return "[@EnhancedForWarnings(" + this.annotations + ")] " + this.delegate;
    }

    @Override
    public final AnnotatedTypeBase makeNullableImpl(boolean z) {
        // Nullability is applied both to the delegate and to the unwrapped annotation type, so the
        // two stay matched after re-enhancement.
        EqType type = AnnotatedBase2.withEnhancement(this.delegate.makeNullableImpl(z), this.annotations.unwrap().withNullability(z));
        type.getClass();
        // The cast throws ClassCastException if withEnhancement returns something other than an
        // AnnotatedTypeBase.
        return (AnnotatedTypeBase) type;
    }

    @Override
    public final AnnotatedTypeBase withAttributesImpl(TypeSubstitution typeSubstitution) {
        typeSubstitution.getClass();
        // Unlike makeNullableImpl, only the delegate is changed here; the annotations go into the
        // new type unchanged.
        EqType type = AnnotatedBase2.withEnhancement(this.delegate.withAttributesImpl(typeSubstitution), this.annotations);
        type.getClass();
        return (AnnotatedTypeBase) type;
    }

    @Override
    public final EqType replaceTypeAttributes(ExecutionScope executionScope) {
        return replaceAttributes(executionScope);
    }
}
