/*
 * Model element exposing its annotations, listable or found by name.
 */
package unnamed;

import java.util.Collection;

public interface AnnotatedDeclaration extends ModelElement {
    AnnotationModel findAnnotation(AnnotationName name);

    Collection getAnnotations();
}
