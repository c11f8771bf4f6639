/*
 * A name made of a simple name and an optional namespace; equality, hashing and display all use
 * both parts. The factory methods map empty input to the shared EMPTY instance. They pass other
 * simple names through a name cache before construction. The constructor itself turns a null
 * simple name into "", so simpleName is never null.
 */
package unnamed;

import java.io.Serializable;
import java.lang.annotation.Annotation;

public final class PropertyName implements Serializable {

    public static final PropertyName EMPTY = new PropertyName("", null);

    /**
     * Built from a new String instance, so it is a separate object from EMPTY yet compares equal
     * to it.
     */
    public static final PropertyName NO_NAME = new PropertyName(new String(""), null);

    public InternedNames internedNames;

    public final String simpleName;

    public final String namespace;

    public PropertyName(String simpleName, String namespace) {
        Annotation[] emptyAnnotations = ClassUtil.EMPTY_ANNOTATIONS;
        if (simpleName == null) {
            simpleName = "";
        }
        this.simpleName = simpleName;
        this.namespace = namespace;
    }

    public static PropertyName withSimpleName(String str) {

        // Null or "" gives EMPTY; the namespace is always null here.
        return (str == null || str.length() == 0) ? EMPTY : new PropertyName(NameCache.INSTANCE.intern(str), null);
    }

    public static PropertyName construct(String simpleName, String namespace) {

        if (simpleName == null) {
            simpleName = "";
        }
        // EMPTY is returned only when there is no namespace; for example, construct("", "ns")
        // builds a new name with an empty simple name.
        return (namespace == null && simpleName.length() == 0) ? EMPTY : new PropertyName(NameCache.INSTANCE.intern(simpleName), namespace);
    }

    public final boolean isEmpty() {

        // A name with a namespace is never empty, even when its simple name is.
        return namespace == null && simpleName.isEmpty();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj != null) {
            if (obj.getClass() != PropertyName.class) {
                return false;
            }
            PropertyName other = (PropertyName) obj;
            String str = other.simpleName;
            String str2 = this.simpleName;
            if (str2 == null) {
                if (str != null) {
                    return false;
                }
            } else if (!str2.equals(str)) {
                return false;
            }
            String str3 = other.namespace;
            String str4 = this.namespace;
            if (str4 != null) {
                return str4.equals(str3);
            }
            if (str3 != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {

        String str = this.namespace;
        int hashCode = this.simpleName.hashCode();
        // XOR with the namespace hash means a name without a namespace hashes like its simple name
        // alone, so ("a", null) gives "a".hashCode().
        return str == null ? hashCode : hashCode ^ str.hashCode();
    }

    @Override
    public final String toString() {
        if (this.namespace == null) {
            return this.simpleName;
        }
        // For example, simple name "id" with namespace "urn" prints "{urn}id".
        return "{" + this.namespace + "}" + this.simpleName;
    }
}
