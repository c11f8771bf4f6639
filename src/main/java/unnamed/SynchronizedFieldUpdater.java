package unnamed;

/**
 * Field updater that emulates compare-and-set by synchronizing on the TaskFuture itself. Each
 * compareAndSet method compares by reference and writes only when the current field is the
 * expected object; otherwise it returns false and leaves the field unchanged.
 */
public final class SynchronizedFieldUpdater extends ClassRegistry {

	@Override
	public final void setNextB(WaiterEntry waiter, WaiterEntry b) {
		// Plain write without the lock, unlike the three compare-and-set methods; the same applies
		// to setThreadA.
		waiter.b = b;
	}

	@Override
	public final void setThreadA(WaiterEntry waiter, Thread thread) {
		waiter.a = thread;
	}

	@Override
	public final boolean compareAndSetB(TaskFuture taskFuture, ListenerEntry expected, ListenerEntry b) {
		synchronized (taskFuture) {
			if (taskFuture.b != expected) return false;
			taskFuture.b = b;
		}
		return true;
	}

	@Override
	public final boolean compareAndSetA(TaskFuture taskFuture, Object expected, Object a) {
		synchronized (taskFuture) {
			if (taskFuture.a != expected) return false;
			taskFuture.a = a;
		}
		return true;
	}

	@Override
	public final boolean compareAndSetC(TaskFuture taskFuture, WaiterEntry expected, WaiterEntry c) {
		synchronized (taskFuture) {
			if (taskFuture.c != expected) return false;
			taskFuture.c = c;
		}
		return true;
	}
}
