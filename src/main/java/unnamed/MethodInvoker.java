/*
 * Describes a reflective member whose signature can be inspected and which can be invoked with an
 * argument array. Reflection failures surface as checked exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Interface for method invocation with reflection
 */
public interface MethodInvoker {
    Type getReturnType();
    List getParameters();
    boolean isVarArgs();
    Member getMember();
    Object invoke(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;
}
