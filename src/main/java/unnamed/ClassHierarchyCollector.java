/*
 * Walks a type and its declared subtypes recursively, asking a SubtypeIntrospector for each type's
 * name and subtypes, and gathers the entries found. resolveTypes collects into a HashMap keyed per
 * raw class, so each class appears once and a named entry can replace an unnamed one.
 * resolveDeclaredTypes collects named entries into a LinkedHashMap keyed by name, plus a set of
 * every visited class, and then buildResult appends the classes that never got a name. Both start
 * from the main raw class and the subtypes declared on the annotated member, in different orders.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ClassHierarchyCollector extends ArrayUtils implements Serializable {
    /**
     * An unnamed entry takes the introspector's name for the class if it has one. The map key is
     * always an unnamed entry for the class. A class already present is never walked again,
     * because it is stored before its subtypes are visited, and this also ends recursion on cyclic
     * hierarchies.
     */
    public static void collectInto(ClassMetadata serializer, TypeEntry type, TypeConfig config,
            SubtypeIntrospector resolver, HashMap<TypeEntry, TypeEntry> result) {
        String typeName;
        boolean named = type.hasName();
        if (!named && (typeName = resolver.findTypeName(serializer)) != null) {
            type = new TypeEntry(type.type, typeName);
        }
        TypeEntry key = new TypeEntry(type.type, null);
        if (result.containsKey(key)) {
            // An existing name is kept, and only an unnamed stored entry is upgraded: stored
            // Dog/null plus incoming Dog/"dog" stores the named one, while stored Dog/"a" keeps
            // "a" against Dog/"b".
            if (!type.hasName() || result.get(key).hasName()) {
                return;
            }
            result.put(key, type);
            return;
        }
        result.put(key, type);
        List<TypeEntry> subtypes = resolver.findSubtypes(serializer);
        if (subtypes == null || ((ArrayList) subtypes).isEmpty()) {
            return;
        }
        ArrayList arrayList = (ArrayList) subtypes;
        for (int i = 0; i < arrayList.size(); i++) {
            TypeEntry subtype = (TypeEntry) arrayList.get(i);
            collectInto(ClassMetadataResolver.resolve(config, subtype.type), subtype, config, resolver, result);
        }
    }

    /**
     * Named entries go into result by name. A repeated name overwrites the value but keeps its
     * first insertion position. seen records every class visited, and subtypes are walked only the
     * first time a class is added, so repeats and cycles stop there.
     */
    public static void collectUnique(ClassMetadata serializer, TypeEntry type,
            TypeConfig config, HashSet<Class<?>> seen, LinkedHashMap<String, TypeEntry> result) {
        String typeName;
        SubtypeIntrospector introspector = config.getIntrospector();
        boolean named = type.hasName();
        if (!named && (typeName = introspector.findTypeName(serializer)) != null) {
            type = new TypeEntry(type.type, typeName);
        }
        if (type.hasName()) {
            result.put(type.name, type);
        }
        if (seen.add(type.type)) {
            List<TypeEntry> subtypes = introspector.findSubtypes(serializer);
            if (subtypes == null || ((ArrayList) subtypes).isEmpty()) {
                return;
            }
            ArrayList arrayList = (ArrayList) subtypes;
            for (int i = 0; i < arrayList.size(); i++) {
                TypeEntry subtype = (TypeEntry) arrayList.get(i);
                collectUnique(ClassMetadataResolver.resolve(config, subtype.type), subtype, config, seen, result);
            }
        }
    }

    /**
     * Starts with the named entries in insertion order and removes their classes from seen. The
     * classes left over follow in HashSet order. For example, with an abstract base Animal, Dog
     * named "dog" and Cat unnamed, the result is the dog entry followed by Cat/null.
     */
    public static ArrayList buildResult(Class<?> baseType,
            HashSet<Class<?>> seen, LinkedHashMap<String, TypeEntry> result) {
        ArrayList arrayList = new ArrayList(result.values());
        Iterator<TypeEntry> it = result.values().iterator();
        while (it.hasNext()) {
            seen.remove(it.next().type);
        }
        // Unnamed leftovers are added, except an abstract base type
        for (Class<?> cls : seen) {
            if (cls != baseType || !Modifier.isAbstract(cls.getModifiers())) {
                arrayList.add(new TypeEntry(cls, null));
            }
        }
        return arrayList;
    }

    /**
     * When mainType is null, annotated must be non-null because it supplies the raw class.
     * Member-declared subtypes are walked before the root, so for a class reached both ways their
     * name is kept over a later one. Result order follows HashMap iteration.
     */
    public final ArrayList<TypeEntry> resolveTypes(TypeConfig config, MemberMetadata annotated, ResolvedType mainType) {
        SubtypeIntrospector introspector = config.getIntrospector();
        Class<?> rawType = mainType == null ? annotated.getRawType() : mainType.rawClass;
        HashMap hashMap = new HashMap();
        if (annotated != null) {
            List subtypes = introspector.findSubtypes(annotated);
            if (subtypes != null) {
                for (TypeEntry subtype : (ArrayList<TypeEntry>) subtypes) {
                    collectInto(ClassMetadataResolver.resolve(config, subtype.type), subtype, config, introspector, hashMap);
                }
            }
        }
        TypeEntry rootEntry = new TypeEntry(rawType, null);
        collectInto(ClassMetadataResolver.resolve(config, rawType), rootEntry, config, introspector, hashMap);
        return new ArrayList<TypeEntry>(hashMap.values());
    }

    /**
     * mainType must be non-null here. The root hierarchy is walked before the member's subtypes,
     * so a name found in both ends up holding the member-declared entry, in the root's original
     * position.
     */
    public final ArrayList<TypeEntry> resolveDeclaredTypes(TypeConfig config, MemberMetadata annotated,
            ResolvedType mainType) {
        SubtypeIntrospector introspector = config.getIntrospector();
        Class<?> rawType = mainType.rawClass;
        HashSet hashSet = new HashSet();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        TypeEntry rootEntry = new TypeEntry(rawType, null);
        collectUnique(ClassMetadataResolver.resolve(config, rawType), rootEntry, config, hashSet, linkedHashMap);
        if (annotated != null) {
            List subtypes = introspector.findSubtypes(annotated);
            if (subtypes != null) {
                for (TypeEntry subtype : (ArrayList<TypeEntry>) subtypes) {
                    collectUnique(ClassMetadataResolver.resolve(config, subtype.type), subtype, config, hashSet, linkedHashMap);
                }
            }
        }
        return buildResult(rawType, hashSet, linkedHashMap);
    }

    public ClassHierarchyCollector() {
        super(0);
    }
}
