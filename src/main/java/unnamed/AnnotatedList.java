/*
 * Presents a lazily computed list of annotation descriptors as an Annotations collection. The list
 * lives in a StoredLazyValue built from the given computation, and isEmpty and iterator read it
 * through Executors2.getValue with the single property reference. Lookups by ClassId are handed to
 * AnnotationLookups together with this collection.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class AnnotatedList implements Annotations {
    public static final PropertyRef[] properties;
    public final StoredLazyValue annotationList;

    static {
        // Describes the annotations getter; index 0 is the entry isEmpty and iterator pass when
        // reading the lazy list.
        properties = new PropertyRef[]{ReflectionSupport.factory.property(new PropertyRefImpl(AnnotatedList.class, "annotations", "getAnnotations()Ljava/util/List;", 0))};
    }

    public AnnotatedList(BaseTrigger storageManager, LazyValue computation) {
        // Throws a NullPointerException when no storage manager is given, before the lazy value is
        // built.
        storageManager.getClass();
        annotationList = new StoredLazyValue(storageManager, computation);
    }

    @Override
    public final boolean hasAnnotation(ClassId classId) {
        return AnnotationLookups.hasAnnotation(this, classId);
    }

    @Override
    public final AnnotationDescriptor findAnnotation(ClassId classId) {
        return AnnotationLookups.findAnnotation(this, classId);
    }

    @Override
    public boolean isEmpty() {
        PropertyRef property = properties[0];
        return ((List) Executors2.getValue(annotationList, property)).isEmpty();
    }

    @Override
    public final Iterator iterator() {
        PropertyRef property = properties[0];
        return ((List) Executors2.getValue(annotationList, property)).iterator();
    }
}
