/*
 * Resolves, once at class load, coroutine class names used for stack traces, plus a synthetic
 * "_COROUTINE." marker frame. Each getCanonicalName call is wrapped so a thrown error becomes a
 * ResultFailure.
 */
package unnamed;

public abstract class CoroutineStackTraceHelper {
    public static final int DEFAULT_FLAG = 0;

    static {
        Object failure;
        Throwable th = new Exception();
        String simpleName = CoroutineMarker.class.getSimpleName();
        StackTraceElement stackTraceElement = th.getStackTrace()[0];
        // The marker frame takes file and line from the top frame of a fresh exception.
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        try {
            failure = ContinuationImpl.class.getCanonicalName();
        } catch (Throwable th2) {
            failure = new ResultFailure(th2);
        }
        // A non-null failure means the lookup threw, so a fixed name replaces it and the String
        // cast always succeeds.
        if (AbstractEmptyType.getFailure(failure) != null) {
            failure = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        String baseContinuationImplClass = (String) failure;
        try {
            failure = CoroutineStackTraceHelper.class.getCanonicalName();
        } catch (Throwable th3) {
            failure = new ResultFailure(th3);
        }
        if (AbstractEmptyType.getFailure(failure) != null) {
            failure = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
        String stackTraceRecoveryClassName = (String) failure;
    }
}
