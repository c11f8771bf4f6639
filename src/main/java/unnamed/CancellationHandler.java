/*
 * Adapts a job to a callback: invoking it with a Throwable cause cancels the job and returns
 * UnitValue.INSTANCE. Every mode, including unknown values, takes the same path, and the cause is
 * cast but not passed on.
 */
package unnamed;

public final class CancellationHandler implements Continuation2 {

    public final int mode;
    public final CoroutineFlow job;

    public CancellationHandler(CoroutineFlow job2, int i) {
      this.mode = i;
        this.job = job2;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                // The cast throws ClassCastException if obj is non-null and not a Throwable.
                Throwable cause = (Throwable) obj;
                this.job.cancel();
                break;
            }
            case 1: {
                Throwable cause = (Throwable) obj;
                this.job.cancel();
                break;
            }
            default: {
                Throwable cause = (Throwable) obj;
                this.job.cancel();
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
