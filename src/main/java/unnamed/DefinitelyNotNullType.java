/*
 * Wraps an annotated base type with a boolean flag and always reports itself as not marked
 * nullable. withType and substitute rebuild the wrapper around a new inner type and keep the flag.
 * toString prints the inner type followed by " & Any".
 */
package unnamed;

public final class DefinitelyNotNullType extends KotlinTypeBase implements IntersectionMarker, Marker {
    public final AnnotatedTypeBase type;
    public final boolean nullable;

    public DefinitelyNotNullType(AnnotatedTypeBase type, boolean nullable) {
        this.type = type;
        this.nullable = nullable;
    }

    @Override
    public final AnnotatedTypeBase getType() {
        return this.type;
    }

    @Override
    public final KotlinTypeBase withType(AnnotatedTypeBase newType) {
        return new DefinitelyNotNullType(newType, this.nullable);
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final UnwrappedType buildSubtype(Item item) {
        // Calling getClass on a null item throws NullPointerException here, before unwrap is
        // reached.
        item.getClass();
        return Defaults4.create(item.unwrap(), this.nullable);
    }

    @Override
    public final String toString() {
        return this.type + " & Any";
    }

    @Override
    public final boolean isLiteralType() {
        this.type.getConstructor();
        // True only when the inner type's constructor descriptor is a Record.
        return this.type.getConstructor().getDescriptor() instanceof Record;
    }

    @Override
    public final AnnotatedTypeBase withNullability(boolean makeNullable) {
        // A request for nullable drops the wrapper and returns the inner type made nullable; a
        // non-null request returns this wrapper unchanged.
        return makeNullable ? this.type.withNullability(makeNullable) : this;
    }

    @Override
    public final AnnotatedTypeBase substitute(TypeSubstitution substitution) {
        substitution.getClass();
        return new DefinitelyNotNullType(this.type.substitute(substitution), this.nullable);
    }
}
