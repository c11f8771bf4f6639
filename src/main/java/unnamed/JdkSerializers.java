/*
 * Maps Java types to prebuilt or freshly built ClassAnnotationInfo descriptors for a few core JDK
 * types, JsonTreeNode subtypes and JDK containers. Scalar types resolve to shared static
 * descriptors. Containers are described through buildContainerSerializer, which gathers super
 * types before building an AnnotatedClassInfo. Every lookup returns null for types it does not
 * cover.
 */
package unnamed;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class JdkSerializers extends CoroutineMarker implements Serializable {

    /**
     * Primitive int and long map to their descriptors, and primitive boolean falls through to
     * BOOLEAN_SERIALIZER while other primitives give null. Boxed Integer, Long and Boolean reuse
     * the same primitive-typed descriptors, e.g. Boolean.class returns BOOLEAN_SERIALIZER and
     * Character.class returns null.
     */
    public static ClassAnnotationInfo findSerializer(SerializationConfig config, JavaType type)
    {
        final Class<?> raw = type.rawClass;

        if (raw.isPrimitive()) {
            if (raw == Integer.TYPE) {
                return INT_SERIALIZER;
            } else if (raw == Long.TYPE) {
                return LONG_SERIALIZER;
            } else if (raw != Boolean.TYPE) {
                return null;
            }
        } else {
            Annotation[] noAnnotations = ClassUtils.NO_ANNOTATIONS;
            String clsName = raw.getName();
            // Outside the java. packages only JsonTreeNode subtypes get a descriptor, built anew
            // on each call.
            if (!clsName.startsWith("java.")) {
                if (JsonTreeNode.class.isAssignableFrom(raw)) {
                    return ClassAnnotationInfo.construct(new AnnotatedClassInfo(raw), config, type);
                }
                return null;
            }
            if (raw == Object.class) {
                return OBJECT_SERIALIZER;
            }
            if (raw == String.class) {
                return STRING_SERIALIZER;
            }
            if (raw == Integer.class) {
                return INT_SERIALIZER;
            }
            if (raw == Long.class) {
                return LONG_SERIALIZER;
            }
            // Any other java. class, such as Double, gives null; only Boolean reaches the shared
            // return below.
            if (raw != Boolean.class) {
                return null;
            }
        }
        return BOOLEAN_SERIALIZER;
    }

    /**
     * Returns a description for JDK {@link Collection} and {@link Map} container types,
     * or null for any other type.
     */
    public static ClassAnnotationInfo findCollectionSerializer(
        ResolvedConfig serializers, JavaType containerType)
    {
        if (containerType.isContainerType() && (!(containerType instanceof ArrayJavaType))) {
            Annotation[] noAnnotations = ClassUtils.NO_ANNOTATIONS;
            String clsName = containerType.rawClass.getName();
            // A container from another package, or an array type, gives null, e.g.
            // java.util.ArrayList is described but a custom list class is not. The same
            // ResolvedConfig serves as both config and resolver.
            if (clsName.startsWith("java.")) {
                Class<?> raw = containerType.rawClass;
                if (Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)) {
                    return ClassAnnotationInfo.construct(buildContainerSerializer(serializers, containerType, serializers),
                            serializers, containerType);
                }
            }
        }
        return null;
    }

    /**
     * Arrays get a bare descriptor of their raw class. Other types get their super types collected
     * and are resolved through AnnotatedClassResolver. On this path config must be non-null, since
     * config.baseSettings is read.
     */
    public static AnnotatedClassInfo buildContainerSerializer(
        SerializationConfig config,
        JavaType ml,
        ClassResolver vp)
    {
        Class<?> raw = ml.rawClass;
        if (ml instanceof ArrayJavaType) {
            if (config!=null) {
                ((ResolvedConfig)config).settings.getClass();
            }
            return new AnnotatedClassInfo(raw);
        }
        AnnotatedClassResolver helper = new AnnotatedClassResolver(config, ml, vp);
        ArrayList ctorAnnotations = new ArrayList<>(8);
        // Interfaces collect super interfaces and classes collect superclasses, both into the same
        // list that is then used for annotation resolution.
        if (ml.hasRawClass(Object.class)) {
            // Object has no super types to collect
        } else if (raw.isInterface()) {
            AnnotatedClassResolver.collectSuperInterfaces(ml, ctorAnnotations, false);
        } else {
            AnnotatedClassResolver.collectSuperClasses(ml, ctorAnnotations, false);
        }
        return new AnnotatedClassInfo(ml,
            (Class) helper.rawClass, ctorAnnotations,
            (Class) helper.primaryMixIn,
            helper.resolveClassAnnotations(ctorAnnotations),
            (TypeBindingsInfo) helper.bindings,
            (AnnotationInspector) helper.introspector,
            vp,
            config.baseSettings.typeFactory,
            helper.collectAnnotations
        );
    }

    /**
     * The shared descriptors below are built once at class load with a null config.
     */
    public static final ClassAnnotationInfo OBJECT_SERIALIZER = ClassAnnotationInfo.construct(
            new AnnotatedClassInfo(Object.class),
            null,
            SimpleJavaType.forClass(Object.class)
    );

    public static final ClassAnnotationInfo STRING_SERIALIZER = ClassAnnotationInfo.construct(
            new AnnotatedClassInfo(String.class),
            null,
            SimpleJavaType.forClass(String.class)
    );

    public static final ClassAnnotationInfo BOOLEAN_SERIALIZER = ClassAnnotationInfo.construct(
            new AnnotatedClassInfo(Boolean.TYPE),
            null,
            SimpleJavaType.forClass(Boolean.TYPE)
    );

    public static final ClassAnnotationInfo INT_SERIALIZER = ClassAnnotationInfo.construct(
            new AnnotatedClassInfo(Integer.TYPE),
            null,
            SimpleJavaType.forClass(Integer.TYPE)
    );

    public static final ClassAnnotationInfo LONG_SERIALIZER = ClassAnnotationInfo.construct(
            new AnnotatedClassInfo(Long.TYPE),
            null,
            SimpleJavaType.forClass(Long.TYPE)
    );

    public JdkSerializers() {
        super(0);
    }
}
