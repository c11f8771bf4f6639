/*
 * Wraps a ClassId as a declaration that carries no annotations: resolve always gives null and
 * getAnnotations the shared empty list, so the wrapper's identity rests entirely on the wrapped
 * element.
 */
package unnamed;

import java.util.Collection;

public final class AnnotatedElementWrapper extends AnnotatedBase implements AnnotatedDeclaration {
    public final ClassId element;

    public AnnotatedElementWrapper(ClassId element) {
        this.element = element;
    }

    @Override
    public AnnotationDescriptor resolve(ClassId fqName) {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when their elements are equal, which matches hashCode, since
        // hashCode also uses only the element.
        return (obj instanceof AnnotatedElementWrapper) && Intrinsics.areEqual(this.element, ((AnnotatedElementWrapper) obj).element);
    }

    @Override
    public Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public String toString() {
        return AnnotatedElementWrapper.class.getName() + ": " + this.element;
    }
}
