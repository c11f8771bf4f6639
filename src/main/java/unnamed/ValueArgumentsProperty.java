/*
 * Annotation descriptor property whose map of all value arguments is computed lazily through the
 * resolver's storage manager. The static block builds one reflective property reference for
 * getAllValueArguments. The getter reads the lazy value through that reference, so it is computed
 * on first use.
 */
package unnamed;

import java.util.Map;

public final class ValueArgumentsProperty extends BaseProperty {
    public static final SessionProvider[] PROPERTIES;
    public final LazyValue3 valueArguments;

    static {
        PropertyRef property = new PropertyRef(ValueArgumentsProperty.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0);

        PROPERTIES = new SessionProvider[]{ReflectionSupport.FACTORY.propertyOf(property)};
    }

    public ValueArgumentsProperty(AnnotationDescriptor annotationDescriptor, BaseTrigger baseTrigger) {
        super(baseTrigger, annotationDescriptor, AnnotationNames.HANDLED_ANNOTATION);
        // The getClass calls only dereference the arguments, so a null descriptor or trigger fails
        // fast with NullPointerException.
        annotationDescriptor.getClass();
        baseTrigger.getClass();

        // The trigger's source must be a ResolverComponents, or this cast throws
        // ClassCastException.
        LazyStorage storage = ((ResolverComponents) baseTrigger.source).storageManager;
        LazyInitializer initializer = new LazyInitializer(22, this);
        storage.getClass();

        valueArguments = new LazyValue3(storage, initializer);
    }

    @Override
    public final Map getAllValueArguments() {
        SessionProvider[] properties = PROPERTIES;
        return (Map) Executors2.getValue(valueArguments, properties[0]);
    }
}
