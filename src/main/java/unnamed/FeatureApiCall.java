/*
 * Runs one remote call for a feature and sends its outcome to a TaskSource. doExecute takes the
 * RemoteCallback stored in the wrapped request's payload and passes it the callback's feature and
 * the task source. Remote failures become a Status and then an ApiException or
 * ResolvableApiException. Runtime failures and setFailure go to the task source unchanged, while
 * dead-object failures are rethrown. notifyListener records a result flag in a shared map and
 * schedules follow-up work on the task source's executor.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.util.Map;

/**
 * An {@link ApiTask} that runs a remote call and reports its outcome to a {@link TaskSource}.
 */
public final class FeatureApiCall extends ApiTask {

    public final TaskSource taskSource;

    public final SourceContext featureRequest;
    public final FloatAdapters listenerHolder;

    public FeatureApiCall(
            int featureId,
            SourceContext featureRequest,
            TaskSource lockTaskSource,
            FloatAdapters listenerHolder) {
        super(featureId);
        this.featureRequest = featureRequest;
        this.taskSource = lockTaskSource;
        this.listenerHolder = listenerHolder;
        // With id 2, a request set to auto-resolve is rejected: the message is logged and throw
        // null raises NullPointerException, so construction fails.
        if (featureId == 2) {
            if (featureRequest.autoResolve) {
                ErrorUtils.log("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
                throw null;
            }
        }
    }

    @Override
    public final RolloutStatus[] getRequiredFeatures(CallContext callback) {
        // The request's payload must be a RolloutStatus array, or the cast throws.
        final RolloutStatus[] foo = (RolloutStatus[]) this.featureRequest.payload;
        return foo;
    }

    /**
     * Acceptance mirrors the request's autoResolve flag and ignores the call context.
     */
    @Override
    public final boolean accepts(CallContext callback) {
        return featureRequest.autoResolve;
    }

    @Override
    public final void doExecute(CallContext callback) {
        final TaskSource lockTaskSource = taskSource;
        try {
            final DeviceData feature = callback.feature;

            // The remote callback receives the task source itself and is given no return path
            // other than it.
            RemoteCallback remoteCallback = (RemoteCallback) ((SourceContext) this.featureRequest.wrapped).payload;
            remoteCallback.accept(feature, lockTaskSource);
        } catch (DeadObjectException e) {
            // passed on to the caller unchanged, without declaring the checked exception
            throw sneakyThrow(e);
        } catch (RemoteException e) {
            // A remote failure is turned into a Status and goes through the same path as any other
            // failed result.
            final Status status = toStatus(e);
            setFailedResult(status);
        } catch (RuntimeException e) {
            // Runtime errors skip the Status conversion and reach the task source unchanged.
            lockTaskSource.setException(e);
        }
    }

    @Override
    public final void setFailedResult(Status jobStatus) {
        // getClass() on listenerHolder throws NullPointerException if it is null, before any
        // exception is built.
        listenerHolder.getClass();

        final Exception baseAppResultWithLatencies;
        // A non-null c on the status selects ResolvableApiException; otherwise a plain
        // ApiException is used.
        if (jobStatus.c != null) {
            baseAppResultWithLatencies = new ResolvableApiException(jobStatus);
        } else {
            baseAppResultWithLatencies = new ApiException(jobStatus);
        }
        taskSource.setException(baseAppResultWithLatencies);
    }

    @Override
    public final void notifyListener(LegacyEdgeController taskCompletionSource, boolean val) {
        ((Map) taskCompletionSource.results).put(this.taskSource, Boolean.valueOf(val));
        // The flag is stored in the shared results map first, so the task posted to the executor
        // can find it under this task source.
        final TaskSource domainManagerConfig = this.taskSource;
        domainManagerConfig.executor.execute(new LegacyEdgeController(24, taskCompletionSource, domainManagerConfig));
    }

    @Override
    public final void setFailure(Exception e) {
        final TaskSource lockTaskSource = this.taskSource;
        lockTaskSource.setException(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without being declared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
