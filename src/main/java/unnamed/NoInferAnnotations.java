/*
 * Set of the qualified names of Kotlin's NoInfer and Exact annotations, for lookup by name.
 */
package unnamed;

import java.util.Set;

public abstract class NoInferAnnotations {
    public static final Set<QualifiedName> annotationNames = ArrayUtil.toSet(new QualifiedName[]{
            new QualifiedName("kotlin.internal.NoInfer"),
            new QualifiedName("kotlin.internal.Exact")
    });
}
