/*
 * Callback that receives a result within a Pipeline context.
 */
package unnamed

public interface Continuation<in T> {
    public val context: Pipeline

    public fun resumeWith(result: Result<T>)
}
