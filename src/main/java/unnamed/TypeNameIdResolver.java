/*
 * Maps classes to type-name ids and ids back to JavaTypes. idFromClass caches each computed id in
 * the shared typeNameCache, keyed by class name. It takes the id from the annotation introspector
 * when USE_ANNOTATIONS is on, and otherwise falls back to the simple class name. typeFromId reads
 * the prebuilt idToType map.
 */
package unnamed;

import java.util.HashMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeNameIdResolver extends TypeIdResolverBase {
    public final SerializationConfig config2;
    public final HashMap idToType;
    public final ConcurrentHashMap typeNameCache;
    public final boolean caseInsensitive;

    public TypeNameIdResolver(SerializationConfig config2, JavaType javaType, ConcurrentHashMap concurrentHashMap, HashMap hashMap) {
        super(javaType, config2.settings.typeFactory);
        this.config2 = config2;
        this.typeNameCache = concurrentHashMap;
        this.idToType = hashMap;
        // The flag is read once here, so later changes to featureMask do not affect lookups.
        this.caseInsensitive = FeatureFlags.ACCEPT_CASE_INSENSITIVE_VALUES.enabledIn(config2.featureMask);
    }

    @Override // unnamed.TypeIdResolverBase
    public final String getTypeId() {
        // Sorting the known ids gives a stable listing, e.g. [Cat, Dog].
        return new TreeSet(this.idToType.keySet()).toString();
    }

    @Override // unnamed.TypeIdResolverBase
    public final String idFromValue(Object obj) {
        return idFromClass(obj.getClass());
    }

    @Override // unnamed.TypeIdResolverBase
    public final String idFromValueAndType(Class cls, Object obj) {
        // A null value falls back to the declared class; for a non-null value its runtime class
        // wins.
        if (obj == null) {
            return idFromClass(cls);
        }
        return idFromClass(obj.getClass());
    }

    public final String idFromClass(Class cls) {
        if (cls == null) {
            return null;
        }
        String name = cls.getName();
        ConcurrentHashMap concurrentHashMap = this.typeNameCache;
        // Ids are cached by class name, so each class's id is computed once per cache, except when
        // first calls run concurrently.
        String id = (String) concurrentHashMap.get(name);
        if (id == null) {
            Class<?> rawClass = Base64Constants.typeOf(cls).rawClass;
            SerializationConfig config = this.config2;
            if (FeatureFlags.USE_ANNOTATIONS.enabledIn(config.featureMask)) {
                ClassAnnotationInfo classInfo = config.introspectClassAnnotations(rawClass);
                id = config.getAnnotationIntrospector().findTypeName(classInfo.annotatedClass);
            }
            if (id == null) {
                // Fall back to the simple class name
                id = rawClass.getName();
                // 46 is the character '.', so a.b.Outer$Inner yields Outer$Inner, while a class in
                // the default package keeps its full name.
                int lastIndexOf = id.lastIndexOf(46);
                if (lastIndexOf >= 0) {
                    id = id.substring(lastIndexOf + 1);
                }
            }
            concurrentHashMap.put(name, id);
        }
        return id;
    }

    @Override // unnamed.TypeIdResolverBase
    public final JavaType typeFromId(DeserializationContext deserializationContext, String str) {
        if (this.caseInsensitive) {
            // Ids are lowercased before lookup, so in this mode idToType must hold lowercase keys
            // to match.
            str = str.toLowerCase();
        }
        return (JavaType) this.idToType.get(str);
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.format("[%s; id-to-type=%s]", TypeNameIdResolver.class.getName(), this.idToType);
    }
}
