/*
 * Gathers the instance methods of a class into a map keyed by MethodKey and attaches annotations
 * to each. Methods from the given supertypes are gathered first and are stored without a Method,
 * carrying only their annotations. Methods declared on the class itself then fill in the Method or
 * merge into the existing entries. Static, synthetic and bridge methods, and methods with more
 * than two parameters, are skipped throughout. Without an annotation source, supertype scanning
 * does nothing and new entries get the default annotation handler.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class MethodAnnotationCollector extends AnnotationGathererBase {

   public final ClassResolver resolver;
   public final boolean collectAnnotations;

   public MethodAnnotationCollector(AbstractEmptyType abstractEmptyType, ClassResolver classResolver, boolean z) {
      super(abstractEmptyType);
      // The resolver is kept only when an annotation source is given; otherwise it stays null.
      this.resolver = abstractEmptyType == null ? null : classResolver;
      this.collectAnnotations = z;
   }

   public static boolean isCollectableMethod(Method method) {
      return !Modifier.isStatic(method.getModifiers())
            && !method.isSynthetic()
            && !method.isBridge()
            && method.getParameterTypes().length <= 2;
   }

   public final void collectMethods(AnnotatedOwner owner, Class cls, LinkedHashMap map, Class superType) {
      // Supertypes run first, so their annotation-only entries already exist when the class's own
      // methods look them up.
      if (superType != null) {
         this.collectInheritedMethods(owner, cls, map, superType);
      }

      if (cls != null) {
         for (Method method : ClassHelper.declaredMethods(cls)) {
            if (isCollectableMethod(method)) {
               MethodKey methodKey = new MethodKey(method);
               MethodEntry entry = (MethodEntry) map.get(methodKey);
               if (entry == null) {
                  AnnotationSet annotationSet = (AbstractEmptyType) this.annotationSource == null
                              ? DefaultAnnotationHandler.INSTANCE
                              : this.annotationsFrom(method.getDeclaredAnnotations());
                  map.put(methodKey, new MethodEntry(owner, method, annotationSet));
               } else {
                  // Own-class annotations merge into an existing entry only when this flag is set;
                  // otherwise the entry keeps the annotations it was created with.
                  if (this.collectAnnotations) {
                     entry.annotations = this.mergeAnnotations(entry.annotations, method.getDeclaredAnnotations());
                  }

                  Method existing = entry.method;
                  // An entry made by the supertype scan has no Method yet, so the first real
                  // declaration fills it in and keeps the owner recorded when the entry was
                  // created.
                  if (existing == null) {
                     entry.method = method;
                  } else if (Modifier.isAbstract(existing.getModifiers()) && !Modifier.isAbstract(method.getModifiers())) {
                     // a concrete method replaces an abstract one found earlier
                     entry.method = method;
                     entry.owner = owner;
                  }
               }
            }
         }
      }
   }

   public final void collectInheritedMethods(AnnotatedOwner abstractAnnotatedMember, Class cls, LinkedHashMap map, Class superType) {
      if ((AbstractEmptyType) this.annotationSource != null) {
         Annotation[] annotationArr = ClassHelper.EMPTY_ANNOTATIONS;
         List list;
         // The list stays empty when superType is missing, equals the class itself, or is Object,
         // so nothing is scanned.
         if (superType != null && superType != cls && superType != Object.class) {
            ArrayList superTypes = new ArrayList(8);
            list = superTypes;
            ClassHelper.addSuperTypes(superType, cls, superTypes);
         } else {
            list = Collections.EMPTY_LIST;
         }

         Iterator iterator = list.iterator();

         while (iterator.hasNext()) {
            for (Method method : ((Class) iterator.next()).getDeclaredMethods()) {
               if (isCollectableMethod(method)) {
                  MethodKey methodKey = new MethodKey(method);
                  MethodEntry entry = (MethodEntry) map.get(methodKey);
                  Annotation[] annotationArr2 = method.getDeclaredAnnotations();
                  if (entry == null) {
                     map.put(methodKey, new MethodEntry(abstractAnnotatedMember, null, this.annotationsFrom(annotationArr2)));
                  } else {
                     // Supertype annotations always merge here, whatever collectAnnotations says.
                     entry.annotations = this.mergeAnnotations(entry.annotations, annotationArr2);
                  }
               }
            }
         }
      }
   }
}
