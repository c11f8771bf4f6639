/*
 * Turns a string into an object through a reflected one-string constructor or static one-string
 * method. The constructor used fixes kind, and invoke switches on it. The base class gets -1, the
 * declaring class and null. Any throwable from the call is rethrown as is, undeclared and
 * unwrapped. The reflective wrapper itself, such as an InvocationTargetException holding the
 * target's error, reaches the caller.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public final class ReflectiveBinder extends BaseTypeAdapter {
    public final Executable executable;
    // 0: constructor taking the string, 1: static method taking the string
    public final int kind;

    public ReflectiveBinder(Constructor<?> ctor) {
        super(-1, ctor.getDeclaringClass(), null);
        this.kind = 0;
        this.executable = ctor;
    }

    public ReflectiveBinder(Method method) {
        super(-1, method.getDeclaringClass(), null);
        this.kind = 1;
        this.executable = method;
    }

    @Override
    public final Object invoke(DecodeContext context, String str) {
        try {
            switch (this.kind) {
                case 0:
                    return ((Constructor) this.executable).newInstance(str);
                default:
                    // The null receiver fits only a static method; any kind other than 0 takes
                    // this path.
                    return ((Method) this.executable).invoke((Object) null, new Object[]{str});
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only lets this statement end the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
