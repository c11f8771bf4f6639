/*
 * Represents a type held between a lower and an upper bound. Its arguments, member scope,
 * substitution, type constructor and nullability all come from the type returned by getDelegate().
 * Subclasses choose the delegate and how it is rendered, and toString renders through
 * NameResolver2.DEFAULT.
 */
package unnamed;

import java.util.List;

public abstract class AbstractDelegatedType extends UnwrappedType implements BoundedTypeMarker {

    public final AnnotatedTypeBase lowerBound;

    public final AnnotatedTypeBase upperBound;

    public AbstractDelegatedType(AnnotatedTypeBase lowerBound,
            AnnotatedTypeBase upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    /**
     * Unlike the other forwarders this one is not final, so a subclass may supply its own scope
     * instead of the delegate's.
     */
    @Override
    public TypeScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public final TypeSubstitution getSubstitution() {
        return getDelegate().getSubstitution();
    }

    @Override
    public final TypeConstructorInfo getTypeConstructor() {
        return getDelegate().getTypeConstructor();
    }

    @Override
    public final boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    @Override
    public String toString() {
        return NameResolver2.DEFAULT.renderType(this);
    }

    public abstract AnnotatedTypeBase getDelegate();

    public abstract String renderTypeWith(NameResolver2 Current, NameResolver2 params);
}
