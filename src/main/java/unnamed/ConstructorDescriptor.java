/*
 * Builds a constructor's descriptor string: each parameter type goes through the class-descriptor
 * function, joined with no separator, between "<init>(" and ")V".
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorDescriptor extends ParcelWriter {
    public final Constructor constructor;

    public ConstructorDescriptor(Constructor constructor) {
        super();
        this.constructor = constructor;
    }

    @Override
    public final String getTag() {
        Class[] parameterTypes = constructor.getParameterTypes();
        return CollectionUtils2.joinToString(parameterTypes, "", "<init>(", ")V", DescriptorFunctions.CLASS_DESCRIPTOR, 24);
    }
}
