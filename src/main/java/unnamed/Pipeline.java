/*
 * Declares a pipeline contract: apply runs a two-argument function on a source, and chain and
 * merge return further pipelines.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface Pipeline {
    public Object apply(Object source, Function2 fn);


    public CoroutineContext.Element asObservable(CoroutineContext.Key scheduler);

    public Pipeline chain(CoroutineContext.Key next);

    public Pipeline merge(Pipeline other);
}
