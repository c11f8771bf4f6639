/*
 * Immutable type node that holds a constructor, an argument list, a nullability flag, a member
 * scope and a refiner function. Changing nullability or attributes returns this when nothing
 * changes and a wrapper otherwise. Both refine methods return what the refiner produces for a
 * scope, falling back to this.
 */
package unnamed;

import java.util.List;

public final class SimpleTypeImpl extends Type2 {
    public final TypeConstructor constructor;
    public final List arguments;
    public final boolean nullable;
    public final MemberScope delegate;
    public final Continuation2 refiner;

    public SimpleTypeImpl(TypeConstructor constructor, List arguments, boolean nullable, MemberScope delegate, Continuation2 refiner) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
        this.delegate = delegate;
        this.refiner = refiner;
        // Error scopes are rejected unless they are the throwing kind, so a plain ErrorScope
        // delegate makes construction fail.
        boolean isErrorScope = delegate instanceof ErrorScope;
        if (isErrorScope && !(delegate instanceof ThrowingErrorScope)) {
            throw new IllegalStateException("SimpleTypeImpl should not be created for error type: " + delegate + "\n" + constructor);
        }
    }

    @Override
    public final List getArguments() {
        return this.arguments;
    }

    @Override
    public final MemberScope getDelegate() {
        return this.delegate;
    }

    @Override
    public final TypeSubstitution getAttributes() {
        // No attributes are stored here; withAttributesImpl wraps this in a ScopedStateNode to
        // carry non-empty ones.
        return TypeSubstitution.EMPTY;
    }

    @Override
    public final TypeConstructor getConstructor() {
        return this.constructor;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final Item refineNullable(ExecutionScope executionScope) {
        Type2 refined = (Type2) this.refiner.invoke(executionScope);
        // A null result from the refiner means there is no refinement, so this type is kept.
        if (refined == null) {
            return this;
        }
        return refined;
    }

    @Override
    public final UnwrappedType refineFlexible(ExecutionScope scope) {
        Type2 refined = (Type2) this.refiner.invoke(scope);
        if (refined == null) {
            return this;
        }
        return refined;
    }

    @Override
    public final Type2 makeNullableImpl(boolean z) {
        // Example: with nullable false and z true the result is NullableSimpleType(this, 1); z
        // false on a nullable type gives mode 0; a z equal to nullable returns this.
        return z == this.nullable ? this : z ? new NullableSimpleType(this, 1) : new NullableSimpleType(this, 0);
    }

    @Override
    public final Type2 withAttributesImpl(TypeSubstitution newAttributes) {
        if (newAttributes.isEmpty()) {
            return this;
        }
        return new ScopedStateNode(this, newAttributes);
    }
}
