/*
 * A StateNode that carries a TypeSubstitution next to its parent; withParent returns a new node
 * with the new parent and the same substitution, and leaves this node unchanged.
 */
package unnamed;

public final class ScopedStateNode extends StateNode {
    public final TypeSubstitution value;

    public ScopedStateNode(AnnotatedTypeBase annotatedTypeBase, TypeSubstitution typeSubstitution) {
        // The check runs inside the super call, so a null substitution throws NullPointerException
        // before the parent constructor runs.
        super(checkSubstitution(annotatedTypeBase, typeSubstitution));
        this.value = typeSubstitution;
    }

    private static AnnotatedTypeBase checkSubstitution(AnnotatedTypeBase annotatedTypeBase, TypeSubstitution typeSubstitution) {
        typeSubstitution.getClass();
        return annotatedTypeBase;
    }

    @Override
    public final KotlinTypeBase withParent(AnnotatedTypeBase annotatedTypeBase) {
        return new ScopedStateNode(annotatedTypeBase, this.value);
    }

    @Override
    public final TypeSubstitution getValue() {
        return this.value;
    }
}
