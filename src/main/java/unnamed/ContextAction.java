/*
 * A callback that takes a coroutine scope and a continuation and returns an object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public interface ContextAction {
    Object invoke(CoroutineScope scope, Continuation continuation);
}
