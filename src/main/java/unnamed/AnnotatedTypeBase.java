/*
 * Base for types that carry annotations, type arguments and a nullable mark. It renders them as
 * text, and it sends the nullability and attribute changes to abstract copy methods that return
 * this narrower type.
 */
package unnamed;

import java.util.Iterator;

public abstract class AnnotatedTypeBase extends UnwrappedType implements MarkerContract, TypedList {
    @Override
    public String toString() {
        // The output is each annotation as "[text] ", then the constructor, then the arguments,
        // then the mark. With an annotation rendered as A, constructor List, argument String and
        // nullable set, the result is "[A] List<String>?".
        StringBuilder sb = new StringBuilder();
        Iterator iterator = getAnnotations().iterator();
        while (iterator.hasNext()) {
            ContentSource annotation = (ContentSource) iterator.next();
            sb.append("[");
            sb.append(NameResolver2.DEBUG_RENDERER.renderAnnotation(annotation, null));
            sb.append("] ");
        }
        sb.append(getConstructor());
        if (!getArguments().isEmpty()) {
            CollectionUtils.joinTo(getArguments(), sb, ", ", "<", ">", null, 112);
        }
        if (isMarkedNullable()) {
            sb.append("?");
        }
        return sb.toString();
    }

    @Override
    public UnwrappedType withMarkedNullability(boolean makeNullable) {
        return makeNullableImpl(makeNullable);
    }

    @Override
    public UnwrappedType withAttributes(TypeSubstitution newAttributes) {
        return withAttributesImpl(newAttributes);
    }

    public abstract AnnotatedTypeBase makeNullableImpl(boolean makeNullable);

    public abstract AnnotatedTypeBase withAttributesImpl(TypeSubstitution newAttributes);
}
