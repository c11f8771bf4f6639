/*
 * Holds a Provider2 that may be set later. Until value stops being the shared uninitialized stub,
 * subscribers are chained onto initializer under the object's lock. Once a value is present,
 * subscribe calls the subscriber directly.
 */
package unnamed;

public final class LazyValue4 implements Provider2 {

  public static final ErrorReporter initializingFactory = new ErrorReporter(11);

  public static final StubProvider uninitialized = new StubProvider(5);

  public AvailabilityHandler initializer;

  /**
   * Volatile so that the unlocked read in subscribe sees a value published by another thread. It
   * is compared by identity with uninitialized.
   */
  public volatile Provider2 value;

  public LazyValue4(ErrorReporter initSubscribe, Provider2 initValue) {
    this.initializer = initSubscribe;
    this.value = initValue;
  }

  public final void subscribe(AvailabilityHandler subscriber) {
    Provider2 currentValue = this.value;
    StubProvider uninitialized = LazyValue4.uninitialized;
    if (currentValue != uninitialized) {
      // if already initialized, don't bother locking
      subscriber.onAvailable(currentValue);
      return;
    }
    Provider2 lockedValue;
    Provider2 initializationStep;
    synchronized (this) {
      lockedValue = this.value; // lock is required to read
      if (lockedValue != uninitialized) {
        initializationStep = lockedValue;
      } else {
        // queue the subscriber until a value arrives
        AvailabilityHandler previous = this.initializer;
        // Each waiting subscriber wraps the earlier chain, so the chain grows by one handler per
        // call.
        this.initializer = new ChainedHandler(4, previous, subscriber);
        initializationStep = null;
      }
    }
    if (initializationStep != null) {
      // for already initialized case
      subscriber.onAvailable(lockedValue);
    }
  }

  @Override
  public final Object get() {
    // Delegates to the current provider, including the stub before a value is set.
    return value.get();
  }
}
