/*
 * Base for a task run against an ApiClient, carrying an error code fixed at construction;
 * subclasses decide whether a client accepts them, run the call, and report a failed Status or an
 * exception.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiTask
{
    public final int errorCode;
    
    public ApiTask(final int errorCode) {
        this.errorCode = errorCode;
    }
    
    /**
     * Builds a status with code 19 whose message joins the exception's simple class name and
     * localized message, for example DeadObjectException: null when there is no message.
     */
    public static Status toStatus(final RemoteException ex) {
        final StringBuilder maesg = new StringBuilder();
        maesg.append(ex.getClass().getSimpleName());
        maesg.append(": ");
        maesg.append(ex.getLocalizedMessage());
        return new Status(19, maesg.toString(), null, null);
    }
    
    public abstract boolean accepts(final ApiClient client);
    
    public abstract void doExecute(final ApiClient client) throws DeadObjectException;
    
    public abstract void setFailedResult(final Status status);
    
    public abstract void setFailure(final Exception exception);
    
    public abstract void notifyListener(final LegacyEdgeController controller, final boolean active);
    
    public abstract RolloutStatus[] getRequiredFeatures(final ApiClient client);
}
