/*
 * Fallback annotation handler, shared as one singleton. It claims no annotations, but it can still
 * wrap a given annotation together with its annotation type in an AnnotationWrapper. It also
 * supplies a fixed default visibility and the shared default naming strategy from Factories.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class DefaultAnnotationHandler extends Factories {
   public static final DefaultAnnotationHandler INSTANCE;

   @Override
   public final Factories wrapAnnotation(Annotation jsonAnnotation) {
      Class annotationType = jsonAnnotation.annotationType();
      AnnotationWrapper it = new AnnotationWrapper();
      it.annotationType = annotationType;
      it.annotation = jsonAnnotation;
      return it;
   }

   @Override
   public final DispatchHolder getDefaultVisibility() {
      return new DispatchHolder(9, false);
   }

   @Override
   public final NamingStrategy getDefaultNamingStrategy() {
      return Factories.defaultNamingStrategy;
   }

   @Override
   public final boolean handlesAnnotation(Annotation annotation) {
      // Always returns false, whatever annotation it is given.
      return false;
   }

   static {
      DefaultAnnotationHandler instance = new DefaultAnnotationHandler();
      INSTANCE = instance;
   }
}
