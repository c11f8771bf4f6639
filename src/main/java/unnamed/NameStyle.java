/*
 * Renders a descriptor's name in one of three styles chosen by mode: QUALIFIED uses the full
 * class-id path, ANCESTRAL joins the names of enclosing nested declarations, and SIMPLE builds a
 * dotted name through qualifiedName. A Record descriptor skips the path logic in every style and
 * uses its own name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class NameStyle {
    public static final NameStyle ANCESTRAL;

    public static final NameStyle QUALIFIED;

    public static final NameStyle SIMPLE;

    public final int mode;

    static {
        QUALIFIED = new NameStyle(0);
        ANCESTRAL = new NameStyle(1);
        SIMPLE = new NameStyle(2);
    }

    public NameStyle(int mode) {
        this.mode = mode;
    }

    /**
     * Recurses up through NestedDescriptor containers and stops at a TypeReference container,
     * whose class-id path gives the prefix; any other container, or an empty prefix, leaves the
     * simple name alone. For example, Inner inside nested Outer, whose own container is neither
     * kind, gives Outer.Inner.
     */
    public static String qualifiedName(Descriptor descriptor) {
        MemberScopeFilter name = descriptor.getName();
        name.getClass();
        String simpleName = AnnotatedBase2.nameToString(name);
        if (!(descriptor instanceof Record)) {
            ContainingDeclaration container = descriptor.getContainer();
            container.getClass();
            String ancestorName = container instanceof NestedDescriptor ? NameStyle.qualifiedName((Descriptor) container) : (container instanceof TypeReference ? AnnotatedBase2.segmentsToString(ClassId2.pathSegments(((ClassifierHolder) (TypeReference) container).target.classId)) : null);
            return ancestorName != null && !ancestorName.equals("") ? ancestorName + "." + simpleName : simpleName;
        }
        return simpleName;
    }

    public final String render(Descriptor descriptor, NameResolver2 resolver) {
        switch (this.mode) {
            case 0:
                return descriptor instanceof Record
                        ? resolver.renderName(((Record) descriptor).getName(), false)
                        : resolver.renderFqName(AnnotatedBase2.segmentsToString(ClassId2.pathSegments(DescriptorLookup.classIdOf(descriptor))));
            case 1:
                if (descriptor instanceof Record) {
                    return resolver.renderName(((Record) descriptor).getName(), false);
                }
                ArrayList arrayList = new ArrayList();
                ContainingDeclaration declaration = descriptor;
                // Collects names innermost first, always including the descriptor itself, then
                // reverses them: Inner in Outer gives [Inner, Outer], reversed to [Outer, Inner].
                do {
                    arrayList.add(declaration.getName());
                    declaration = declaration.getContainer();
                } while (declaration instanceof NestedDescriptor);
                Collections.reverse(arrayList);
                return AnnotatedBase2.segmentsToString(new PathSegments(arrayList));
            default:
                return NameStyle.qualifiedName(descriptor);
        }
    }
}
