/*
 * Runs after a ResultFuture completes, with the work chosen by kind. Kind 0 only reads the result
 * and discards it. Any other kind treats the result as a SessionToken and records its Snapshot in
 * the shared FlagCommitter if none is stored yet. It then notifies the session listener when the
 * stored snapshot belongs to a different account, and otherwise, once the holder is committed,
 * starts an asynchronous lookup of the token with a fallback attached.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureCallbackTask implements Runnable {
    public final FlagCommitter holder;
    public final ResultFuture future;
    public final int kind;
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                try {
                    // Reading the finished result is the whole job of this kind; nothing is
                    // stored.
                    FutureResults.getDone(future);
                } catch (Exception ex) {
                    // failures are ignored
                }
                return;
            }
            default: {
                try {
                    // The result must be a SessionToken; another type throws ClassCastException,
                    // which the catch below does not cover.
                    SessionToken token = (SessionToken) FutureResults.getDone(future);
                    Snapshot snapshot = new Snapshot(token, new ViewBounds(6, 2, 6));
                    boolean committed = holder.committed;
                    // A committed holder skips the unlocked read, so the locked block below always
                    // runs for it.
                    Snapshot previous = committed ? null : holder.snapshot;
                    if (previous == null) {
                        synchronized (holder) {
                            // the stored snapshot is read again under the lock
                            if (previous == null) {
                                previous = holder.snapshot;
                            }
                            if (previous == null) {
                                // Only the first snapshot is stored and counted; later tokens are
                                // compared against it instead.
                                holder.snapshot = snapshot;
                                ((AtomicInteger) holder.counter.value).incrementAndGet();
                            }
                        }
                    }
                    // Example: a stored accountId that differs from the new token's notifies the
                    // session listener, if one is provided, and starts no lookup. Equal ids, or a
                    // first store, fall through.
                    if (previous != null && !previous.accountId.equals(snapshot.accountId)) {
                        Callback listener = (Callback) holder.registry.sessionProvider.get();
                        if (listener != null) {
                            listener.onComplete();
                        }
                        return;
                    }
                    // committed is read again rather than reusing the earlier value, so a commit
                    // between the two reads still starts the lookup.
                    if (holder.committed) {
                        LookupService lookupService = (LookupService) holder.registry.analyticsProvider.get();
                        String sessionToken = token.getToken();
                        ListenableFuture lookup = LookupService.toFuture(lookupService.holder.lookup(sessionToken));
                        ProfileUpdateFunction fallback = new ProfileUpdateFunction(0, holder);
                        TaskExecutor executor = holder.registry.getClient();
                        ListenerWrapper wrapper = new ListenerWrapper(lookup, Throwable.class, fallback);
                        // The wrapper pairs the lookup with ProfileUpdateFunction for Throwable
                        // failures and runs on an executor built from the registry client.
                        lookup.addListener(wrapper, Executors2.createExecutor(executor, wrapper));
                    }
                    return;
                } catch (ExecutionException | CancellationException ex) {
                    // failures are ignored
                    return;
                }
            }
        }
    }

    public FutureCallbackTask(FlagCommitter holder, ResultFuture future, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.future = future;
    }
}
