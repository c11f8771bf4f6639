/*
 * Builds a ListenableWorker from a class name through reflection, using its (Context,
 * WorkerParameters) constructor. Loading and construction failures are logged and yield null. An
 * instance already marked as used also yields null.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class WorkerCreator {
    static {
        Logger4.tag("WorkerFactory");
    }

    public WorkerCreator() {
    }

    public static ListenableWorker createWorker(Context context, String string, WorkerParameters workerParameters) {
        Class<? extends ListenableWorker> clazz = null;
        try {
            // asSubclass throws for a class that is not a ListenableWorker, so such a class is
            // logged and never constructed.
            clazz = Class.forName(string).asSubclass(ListenableWorker.class);
        } catch (Throwable throwable) {
            Logger4.get().log(new Throwable[]{throwable});
        }
        ListenableWorker listenableWorker = null;
        if (clazz != null) {
            try {
                listenableWorker = clazz.getDeclaredConstructor(new Class[]{Context.class, WorkerParameters.class}).newInstance(new Object[]{context, workerParameters});
            } catch (Throwable throwable) {
                Logger4.get().log(new Throwable[]{throwable});
            }
        }
        // mUsed already set on a new instance means it has been invoked before; it is logged and
        // dropped so the caller gets null.
        if (listenableWorker != null && listenableWorker.mUsed) {
            Logger6.error(TextUtil.concat("WorkerFactory (", WorkerCreator.class.getName(), ") returned an instance of a ListenableWorker (", string, ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."));
            listenableWorker = null;
        }
        return listenableWorker;
    }
}
