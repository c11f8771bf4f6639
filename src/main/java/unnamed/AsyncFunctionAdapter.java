/*
 * Runs one of several asynchronous steps chosen by the kind number given to the constructor, with
 * owner and other holding that step's inputs. Kind 0 submits a config message to the repository
 * taken from the components' third store. Kind 1 builds a chain over a storage load, and each
 * stage of the chain is itself an adapter of this class whose owner is the trace span current when
 * the stage was built. Kind 2 writes the incoming object to a resolved URI and records a pending
 * key. Every other kind installs its stored span, runs the wrapped transform, and then restores
 * the previous span.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class AsyncFunctionAdapter implements AsyncTransform {
    /**
     * Picks the branch in apply; 0, 1 and 2 have their own cases, and every other value runs the
     * span-propagating default.
     */
    public final int kind;
    /**
     * Meaning depends on kind: components for 0, a list for 1, a Context2 for 2, and a trace span
     * for the default branch.
     */
    public final Object owner;
    public final Object other;

    @Override
    public final ListenableFuture apply(Object object) throws IOException, ExecutionException {
        ListenableFuture g;
        // Only kind 1 reads the incoming object as a snapshot; kind 2 passes it through, and the
        // default branch hands it to the wrapped transform.
        switch (this.kind) {
            case 0:
                SdkComponents components = (SdkComponents) this.owner;
                Callback callback = (Callback) this.other;
                Repository config = (Repository) components.thirdStore.get();
                return config.submit(new ConfigMessage(components, callback));
            case 1:
                List list = (List) this.owner;
                StoreSnapshot snapshot = (StoreSnapshot) object;
                int size = list.size();
                ArrayList arrayList = new ArrayList(size);
                Iterator it = list.iterator();
                if (it.hasNext()) {
                    throw ViewLabelUtils.castFailure(it);
                }
                ResultCollector collector = new ResultCollector(this, arrayList, size);
                int i = TraceSettings.level;
                // The collector is wrapped here so that it later runs under the span that is
                // current now, even if it runs from another call stack.
                AsyncFunctionAdapter collectStep = new AsyncFunctionAdapter(3, ExecutorFactory.currentSpan(), collector);
                InlineExecutor executor = InlineExecutor.INSTANCE;
                ListenableFuture loaded = Futures.e(snapshot.owner.storage.load());
                CaseDispatchFunction dispatch = new CaseDispatchFunction(snapshot, collectStep, executor, 2);
                ChainedFuture f = Futures.f(
                        Futures.g(loaded, new AsyncFunctionAdapter(3, ExecutorFactory.currentSpan(), dispatch), executor),
                        new ResultMapper(), executor);
                ResultCollector finalCollector = new ResultCollector(this, size, arrayList);
                return Futures.g(f, new AsyncFunctionAdapter(3, ExecutorFactory.currentSpan(), finalCollector),
                        executor);
            case 2:
                Context2 context = (Context2) this.owner;
                Key2 key = (Key2) this.other;
                Uri uri = (Uri) Futures.b((ListenableFuture) context.uriFuture);
                context.writeData(uri, object);
                // The key is stored while holding the context's lock, so other code that
                // synchronizes on the same lock sees it in a consistent state.
                synchronized (context.lock) {
                    context.pendingKey = key;
                }
                return Futures.d(object);
            default:
                TraceSpan span = (TraceSpan) this.owner;
                DescriptorOptions c = ExecutorFactory.currentOptions();
                // replaceSpan returns the span it displaced, and that span is restored on both the
                // success path and the failure path below.
                TraceSpan previous = ExecutorFactory.replaceSpan(c, span);
                AsyncTransform transform = (AsyncTransform) this.other;
                try {
                    g = transform.apply(object);
                    // A null result becomes an IllegalStateException, so callers never receive
                    // null in place of a future.
                    if (g == null) {
                        throw new IllegalStateException("AsyncFunction should return a ListenableFuture instead of null.");
                    }
                } catch (Throwable e) {
                    try {
                        // The throwable first goes through rethrowIfFatal and is then rethrown
                        // unchanged; the finally block still puts the previous span back.
                        FatalErrors.rethrowIfFatal(e);
                        throw e;
                    } finally {
                        ExecutorFactory.replaceSpan(c, previous);
                    }
                }
                ExecutorFactory.replaceSpan(c, previous);
                return g;
        }
    }


    /**
     * No range check is made on the kind, so any value other than 0, 1 or 2 takes the default
     * branch of apply.
     */
    public AsyncFunctionAdapter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.other = obj2;
    }

    @Override
    public final String toString() {

        // Only kind 3 prints the wrapped transform; every other kind, including other values that
        // reach the default apply branch, falls back to Object.toString.
        int i = this.kind;
        switch (i) {
            case 3:
                AsyncTransform asyncTransform = (AsyncTransform) this.other;

                return "propagating=[" + asyncTransform + "]";
            default:
                return super.toString();
        }

    }
}
