/*
 * Wraps another Record as a copy placed in a different container and forwards almost every query
 * to the wrapped record. The answers that differ are the index, shifted by indexOffset,
 * isInnerCopy, which is true, getOriginalContainer, which returns the given container, and
 * toString, which appends a suffix. The wrapped record and container are fixed at construction.
 */
package unnamed;

import java.util.List;

public final class InnerCopyTypeParameter implements Record {
    public final int indexOffset;
    public final ItemListProvider container;
    public final Record original;

    @Override
    public final TypeModel getDefaultType() {
        TypeModel defaultType = this.original.getDefaultType();
        return defaultType;
    }

    @Override
    public final boolean isReified() {
        return this.original.isReified();
    }

    @Override
    public final Object acceptVisitor(TaggedDelegate2 visitor, Object data) {
        return this.original.acceptVisitor(visitor, data);
    }

    @Override
    public final BaseTrigger getTypeConstructor() {
        BaseTrigger typeConstructor = this.original.getTypeConstructor();
        return typeConstructor;
    }

    @Override
    public final ContentType getTypeInfo() {
        ContentType typeInfo = this.original.getTypeInfo();
        return typeInfo;
    }

    @Override
    public final AnnotatedTypeBase getVariance() {
        AnnotatedTypeBase variance = this.original.getVariance();
        return variance;
    }

    @Override
    public final AnnotationSet getAnnotations() {
        return this.original.getAnnotations();
    }

    /**
     * Example: a wrapped index of 1 with indexOffset 2 gives 3.
     */
    @Override
    public final int getIndex() {
        return this.original.getIndex() + this.indexOffset;
    }

    @Override
    public final MemberScopeFilter getName() {
        MemberScopeFilter name = this.original.getName();
        return name;
    }

    @Override
    public final boolean isInnerCopy() {
        return true;
    }

    @Override
    public final List getUpperBounds() {
        List upperBounds = this.original.getUpperBounds();
        return upperBounds;
    }

    /**
     * The containing declaration still comes from the wrapped record, not from container; only
     * getOriginalContainer reports the new one.
     */
    @Override
    public final DeclarationParent getContainingDeclaration() {
        DeclarationParent containingDeclaration = this.original.getContainingDeclaration();
        return containingDeclaration;
    }

    @Override
    public final ContainingDeclaration getOriginalContainer() {
        return this.container;
    }

    /**
     * Answers with what the wrapped record reports as its original, not with the wrapped record
     * itself.
     */
    @Override
    public final Record getOriginal() {
        return this.original.getOriginal();
    }

    @Override
    public final String toString() {
        return this.original + "[inner-copy]";
    }

    public InnerCopyTypeParameter(Record original, ItemListProvider container, int indexOffset) {
        this.original = original;
        this.container = container;
        this.indexOffset = indexOffset;
    }
}
