/*
 * Base for reflected members that carry an owning context and an optional annotation map.
 * Subclasses supply the underlying Member, the declaring class, value access and a copy with other
 * annotations. The lookup methods read the map held in the holder's target field and treat a null
 * holder or a null map as having no annotations, so they return false or null instead of failing.
 */
package unnamed;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.util.HashMap;

public abstract class AnnotatedMemberBase extends AnnotatedBase2 implements Serializable {
    public final transient AnnotatedOwner context;
    public final transient DispatchHolder annotations;

    public AnnotatedMemberBase(AnnotatedOwner context, DispatchHolder annMap) {
        super(0);
        this.context = context;
        this.annotations = annMap;
    }

    /**
     * Does nothing when the subclass reports no underlying member; force is passed straight to the
     * accessibility helper.
     */
    public final void fixAccess(boolean force) {
        Member member = getMember();
        if (member != null) {
            ClassUtil.makeAccessible(member, force);
        }
    }

    /**
     * Yields the form "ClassName#memberName", for example "com.x.Foo#bar".
     */
    public String describe() {
        return getDeclaringClass().getName() + "#" + getName();
    }

    public final boolean hasAnnotation(Class<? extends Annotation> acls) {
        DispatchHolder annotationMap = this.annotations;
        if (annotationMap == null) {
            return false;
        }
        if (((HashMap) annotationMap.target) == null) {
            return false;
        }
        return ((HashMap) annotationMap.target).containsKey(acls);
    }

    /**
     * Returns at the first listed class found as a key in the map; an empty array gives false.
     */
    public final boolean hasAnnotations(Class<?>[] acls) {
        boolean found = false;
        DispatchHolder annotationMap = this.annotations;

        if (annotationMap != null) {

            if (((HashMap) annotationMap.target) != null) {

                int length = acls.length;
                for (int currentAnnClassIndex = 0; currentAnnClassIndex < length; currentAnnClassIndex++) {
                    if (((HashMap) annotationMap.target).containsKey(acls[currentAnnClassIndex])) {
                        found = true;
                        return found;
                    }
                }
            }
        }
        return found;
    }

    /**
     * Unlike hasAnnotation, this checks only for a null holder and leaves the map lookup to the
     * holder itself.
     */
    @Override
    public final Annotation getAnnotation(Class acls) {
        DispatchHolder annotationMap = this.annotations;
        if (annotationMap == null) {
            return null;
        }

        Annotation ann = annotationMap.getAnnotation(acls);
        return ann;
    }


    public abstract AnnotatedBase2 withAnnotations(DispatchHolder annotationMap2);

    public abstract Class<?> getDeclaringClass();

    public abstract Member getMember();

    public abstract Object getValue(Object obj);
}
