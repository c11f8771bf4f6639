/*
 * Implements one async transform whose behaviour is picked by the kind code given at construction.
 * The three untyped arguments are cast to whatever types that case expects. Kind 0 compares the
 * identities of two keys. If they differ, it chains a new async step on the new key through the
 * context's executor; if they match, it returns the input at once. Kind 1 and every other kind
 * submit an adapter to a transformer's delegate on a given executor. The constructor takes the
 * arguments before the kind, so callers must order them to suit the case they pick.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CaseDispatchFunction implements AsyncTransform {
    public final int kind;
    
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final ListenableFuture apply(Object input) throws ExecutionException {
        switch (this.kind) {
            case 0:
                Context2 context = (Context2) this.firstArg;
                Key2 oldKey = (Key2) this.secondArg;
                Key2 newKey = (Key2) this.thirdArg;
                ListenableFuture listenableFuture;
                // Only a change of key identity starts new work. With equal identities the input
                // comes back as an already completed future.
                if (!Futures.identityOf(oldKey).equals(Futures.identityOf(newKey))) {
                    AsyncFunctionAdapter asyncFunctionAdapter = new AsyncFunctionAdapter(2, context, newKey);
                    int i = TaskConfig.MODE;
                    TaskContext executorFactory = ExecutorFactory.create();
                    listenableFuture = Futures.transformWith(newKey, new AsyncFunctionAdapter(3, executorFactory, asyncFunctionAdapter), (ExecutorRef) context.executor);
                    synchronized (context.lock) {
                    }
                } else {
                    listenableFuture = Futures.immediateFuture(input);
                }
                return listenableFuture;
            case 1:
                Transformer transformer = (Transformer) this.firstArg;
                AsyncFunctionAdapter asyncFunctionAdapter2 = (AsyncFunctionAdapter) this.secondArg;
                Executor executor = (Executor) this.thirdArg;
                return transformer.delegate.submitAsync(asyncFunctionAdapter2, executor);
            // Any kind other than 0 and 1 ends up here, and it reaches the transformer through a
            // holder instead of directly.
            default:
                Void voidR = (Void) input;
                TransformerHolder holder = (TransformerHolder) this.firstArg;
                AsyncFunctionAdapter asyncFunctionAdapter3 = (AsyncFunctionAdapter) this.secondArg;
                Executor executor2 = (Executor) this.thirdArg;
                return holder.transformer.delegate.submitAsync(asyncFunctionAdapter3, executor2);
        }
    }

    public CaseDispatchFunction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }
}
