/*
 * Failure result holding a status through Result2 and a required, non-null cause.
 */
package unnamed;

public final class ThrowableResult extends Result2 {
  public final Throwable cause;

  public ThrowableResult(Throwable cause, int status) {
    super(status);

    if (cause == null) {
      throw new NullPointerException();
    } else {
      this.cause = cause;
    }
  }
}
