/*
 * Describes a class at runtime: its members, names, type parameters, subclasses, abstract and
 * sealed flags, and instance test.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ReflectedClass extends d62, m52, c62 {
    List getMembers();

    @Override
    boolean equals(Object p0);

    String getSimpleName();

    String getQualifiedName();

    List getTypeParameters();

    @Override
    int hashCode();

    Collection getSubclasses();

    boolean isAbstract();

    boolean isSealed();

    boolean isInstance(Object value);
}
