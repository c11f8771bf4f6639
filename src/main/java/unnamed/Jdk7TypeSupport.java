/*
 * The static block sets JDK7_TYPE_SUPPORT to 0 and tries to create an instance of this class
 * reflectively. Any failure, including a non-null instance, only logs a warning, and the class
 * still loads.
 */
package unnamed;

import com.fasterxml.jackson.databind.util.ClassUtil;

public abstract class Jdk7TypeSupport {
    public static final int JDK7_TYPE_SUPPORT;

    static {
        JDK7_TYPE_SUPPORT = 0;
        try {
            if (ClassUtil.createInstance(Jdk7TypeSupport.class, false) != null) {
                throw new ClassCastException();
            }
        }
        catch (Throwable e) {
            java.util.logging.Logger.getLogger(Jdk7TypeSupport.class.getName()).warning("Unable to load JDK7 types (java.nio.file.Path): no Java7 type support added");
        }
    }
}
