package unnamed;

import java.util.concurrent.ExecutionException;

public final class FutureCombiner implements SuccessListener, FailureListener, Task2 {
    public final TaskResult callback;
    public final int totalCount;
  public final Object lock = new Object();

  public int successCount;
  public int failureCount;
  public int cancelledCount;
  public Exception firstFailure; // The most recently reported underlying failure.
  public boolean anyCancelled;

  public FutureCombiner(int totalCount, TaskResult callback) {
    this.totalCount = totalCount;
    this.callback = callback;
  }

  public final void checkCompletion() {
    // Only report once every task has finished.
    if (successCount + failureCount + cancelledCount == totalCount) {
      if (firstFailure != null) {
        // Report the failure count with the last failure as the cause.
        callback.setException(
            new ExecutionException(
                failureCount + " out of " + totalCount + " underlying tasks failed", firstFailure));
      } else if (anyCancelled) {
        callback.setCanceled();
      } else {
        // All tasks succeeded. Pass a null value as the combined result.
        callback.setResult(null);
      }
    }
  }

  @Override
  public final void execute() {
    synchronized (lock) {
      cancelledCount++;
      anyCancelled = true;
      checkCompletion();
    }
  }

  @Override
  public final void onSuccess(Object result) {
    synchronized (lock) {
      successCount++;
      checkCompletion();
    }
  }

  @Override
  public final void onFailure(Exception t) {
    synchronized (lock) {
      failureCount++;
      firstFailure = t;
      checkCompletion();
    }
  }
}
