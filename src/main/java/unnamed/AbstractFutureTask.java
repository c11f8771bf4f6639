/*
 * Chains a transformation onto an input ListenableFuture. When run, it reads the finished input,
 * passes it with the stored function to the subclass's transform, and completes this future
 * through setResult, setException, cancel or setFuture. inputFuture and function are the shared
 * state: run clears inputFuture first and function after transforming, and interruptTask clears
 * both, so a later run does nothing. Cancelling this future cancels the input while it is still
 * held.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class AbstractFutureTask extends FutureBase implements Runnable {

    public static final int UNSET = 0;

    public ListenableFuture inputFuture;
    public Object function;

    /**
     * Both arguments are required; a null for either throws NullPointerException.
     */
    public AbstractFutureTask(ListenableFuture inputFuture, Object function) {
        if (inputFuture == null) throw new NullPointerException();
        this.inputFuture = inputFuture;
        if (function == null) throw new NullPointerException();
        this.function = function;
    }

    public abstract void setResult(Object t);

    @Override
    public final void interruptTask() {
        Future<?> localInputFuture = inputFuture;
        // Only a cancellation (value holding a FutureCancellation) is passed on to the input, with
        // the same interrupt flag; the fields are cleared in every case.
        if (localInputFuture != null & value instanceof FutureCancellation) {
            localInputFuture.cancel(wasInterrupted());
        }
        this.inputFuture = null;
        this.function = null;
    }

    public abstract Object transform(Object f, Object o) throws IOException, ExecutionException;

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {

        ListenableFuture localInputFuture = inputFuture;
        Object localFunction = function;
        // Returns without work if this future was cancelled, or if an earlier run or interruptTask
        // already cleared the fields.
        if (value instanceof FutureCancellation | localInputFuture == null | localFunction == null) {
            return;
        }

        // Clearing inputFuture before reading the result keeps a later interruptTask from
        // cancelling an input that this run is already consuming.
        this.inputFuture = null;
        // A cancelled input is adopted whole with setFuture instead of being unwrapped.
        if (localInputFuture.isCancelled()) {
            setFuture(localInputFuture);
            return;
        }
        Object sourceResult;
        try {
            // An ExecutionException contributes only its cause; any other exception or error is
            // stored as it is.
            sourceResult = FutureHelper.getDone(localInputFuture);
        } catch (CancellationException cancelled) {
            cancel(false);
            return;
        } catch (ExecutionException exception) {
            setException(exception.getCause());
            return;
        } catch (Exception exception) {
            setException(exception);
            return;
        } catch (Error error) {
            setException(error);
            return;
        }
        Object result;
        try {
            result = transform(localFunction, sourceResult);
        } catch (Throwable t) {
            // An InterruptedException restores the thread's interrupt flag before it is recorded,
            // and function is cleared in finally even if setException throws.
            try {
                if (t instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                setException(t);
            } finally {
                function = null;
            }
            return;
        }
        function = null;
        setResult(result);
    }

    @Override
    public final String pendingToString() {
        Future<?> localInputFuture = inputFuture;
        Object localFunction = function;
        // Shows the input and the function while pending; without a function it falls back to the
        // superclass text, and returns null when that is null too.
        String superString = super.pendingToString();
        String resultString = "";
        if (localInputFuture != null) {
            resultString += "inputFuture=[" + localInputFuture + "], ";
        }
        if (localFunction != null) {
            return resultString + "function=[" + localFunction + "]";
        } else if (superString != null) {
            return resultString + superString;
        }
        return null;
    }
}
