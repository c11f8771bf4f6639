/*
 * Records at class load whether java.lang.ClassValue can be loaded. classValueState becomes 1 if
 * Class.forName succeeds and 0 if it throws any Throwable.
 */
package unnamed;

public abstract class ClassValueSupport {
   public static final int classValueState;
   static {
      Object result;
      try {
         result = Class.forName("java.lang.ClassValue");
      } catch (Throwable e) {
         result = new kotlin.Result.Failure(e);
      }

      if (!(result instanceof kotlin.Result.Failure)) {
         result = Boolean.TRUE;
      }

      Boolean fallback = Boolean.FALSE;
      Boolean supported = (Boolean) (result instanceof kotlin.Result.Failure ? fallback : result);
      classValueState = supported ? 1 : 0;
   }
}
