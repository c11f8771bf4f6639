/*
 * Applies one fixed annotation step to an AnnotationBuilder, chosen by kind: kinds 0 and 5 and any
 * other value call declare with one Scope.DEFAULT, kind 1 calls declare with two, kind 2 calls
 * define with two, and kinds 3 and 4 call define with one. The name is passed through unchanged
 * and every branch returns UnitValue.INSTANCE, so the caller gets no result beyond the builder's
 * side effect.
 */
package unnamed;

public final class AnnotationApplier implements Continuation2 {
    /**
     * Selects the branch in apply; it is fixed at construction, so one instance always performs
     * the same call.
     */
    public final int kind;

    public final String name;

    public AnnotationApplier(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Object apply(Object annotationBuilder) {
        switch (kind) {
            case 0:
                // The argument must be an AnnotationBuilder or the cast throws ClassCastException,
                // and getClass throws NullPointerException on null before declare is reached.
                AnnotationBuilder annotationBuilder2 = (AnnotationBuilder) annotationBuilder;
                annotationBuilder2.getClass();
                String name = this.name;
                annotationBuilder2.declare(name, new Annotation2[]{Scope.DEFAULT});
                return UnitValue.INSTANCE;
            case 1:
                AnnotationBuilder annotationBuilder3 = (AnnotationBuilder) annotationBuilder;
                annotationBuilder3.getClass();
                String name2 = this.name;
                annotationBuilder3.declare(name2, new Annotation2[]{Scope.DEFAULT, Scope.DEFAULT});
                UsageFlag usageFlag = UsageFlag.MustUse;
                return UnitValue.INSTANCE;
            case 2:
                AnnotationBuilder annotationBuilder4 = (AnnotationBuilder) annotationBuilder;
                annotationBuilder4.getClass();
                String name3 = this.name;
                // Same two-entry array as kind 1, but passed to define rather than declare.
                annotationBuilder4.define(name3, new Annotation2[]{Scope.DEFAULT, Scope.DEFAULT});
                return UnitValue.INSTANCE;
            case 3:
                AnnotationBuilder annotationBuilder5 = (AnnotationBuilder) annotationBuilder;
                annotationBuilder5.getClass();
                String name4 = this.name;
                annotationBuilder5.define(name4, new Annotation2[]{Scope.DEFAULT});
                return UnitValue.INSTANCE;
            case 4:
                AnnotationBuilder annotationBuilder6 = (AnnotationBuilder) annotationBuilder;
                annotationBuilder6.getClass();
                String name5 = this.name;
                annotationBuilder6.define(name5, new Annotation2[]{Scope.DEFAULT});
                return UnitValue.INSTANCE;
            case 5:
                AnnotationBuilder annotationBuilder7 = (AnnotationBuilder) annotationBuilder;
                annotationBuilder7.getClass();
                String name6 = this.name;
                annotationBuilder7.declare(name6, new Annotation2[]{Scope.DEFAULT});
                return UnitValue.INSTANCE;
            default:
                AnnotationBuilder annotationBuilder8 = (AnnotationBuilder) annotationBuilder;
                annotationBuilder8.getClass();
                String name7 = this.name;
                annotationBuilder8.declare(name7, new Annotation2[]{Scope.DEFAULT});
                return UnitValue.INSTANCE;
        }
    }
}
