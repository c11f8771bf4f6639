package unnamed;

import android.window.OnBackInvokedDispatcher;

/**
 * Dispatches back presses to the {@link ToggleGroup}s added via {@link #addCallback}. Callbacks
 * added later are put in front of earlier ones.
 */
public final class BackPressDispatcher {
	public final Runnable fallbackCallback;

	public final SynchronizedLazy dispatcherLazy;

	/**
	 * Create a new BackPressDispatcher.
	 * @param fallbackCallback callback stored with this dispatcher
	 */
	public BackPressDispatcher(Runnable fallbackCallback) {
		this.fallbackCallback = fallbackCallback;
		// The dispatcher is built lazily on first use through getDispatcherImpl, not in the
		// constructor.
		DispatcherInitializer initializer = new DispatcherInitializer(5, this);
		dispatcherLazy = new SynchronizedLazy(initializer);
	}

	/**
	 * Add a new {@link ToggleGroup} to this dispatcher for the given {@link LifecycleOwner}. Nothing
	 * is added when the owner's lifecycle is already destroyed. The registration observes the
	 * lifecycle, and the observer is removed again through a closeable kept by the callback.
	 */
	public final void addCallback(LifecycleOwner owner, ToggleGroup onBackPressedCallback) {
		LifecycleBase lifecycle = owner.getLifecycle();
		// The cast requires the owner's lifecycle to be a LifecycleRegistry. Destroyed owners
		// register nothing.
		if (((LifecycleRegistry) lifecycle).state == LifecycleState.DESTROYED) return;

		LifecycleCallbackObserver onBackPressedCancellable =
				new LifecycleCallbackObserver(owner, onBackPressedCallback);
		ActiveRequest onBackPressedLifecycleCallback = new ActiveRequest(onBackPressedCallback, onBackPressedCancellable);
		onBackPressedCallback.checkables.add(onBackPressedLifecycleCallback);
		// The new request starts inactive.
		onBackPressedLifecycleCallback.setActive(false);

		DispatcherImpl dispatcher = getDispatcherImpl();
		TaskScheduler tasks = dispatcher.scheduler;
		// If the request is already pending, registration is skipped, but the lifecycle observer
		// below is still added.
		if (tasks.pending.add(onBackPressedLifecycleCallback)) {
			PriorityDispatcher priority = tasks.dispatcher;
			// A handler may belong to only one scheduler. A second registration throws instead of
			// being queued twice.
			if (onBackPressedLifecycleCallback.registeredScheduler != null) {
				String message = "Handler '" + onBackPressedLifecycleCallback + "' is already registered with a dispatcher";
				throw new IllegalArgumentException(message.toString());
			}

			// addFirst makes the latest callback the first to handle a back press.
			priority.handlers.addFirst(onBackPressedLifecycleCallback);
			onBackPressedLifecycleCallback.registeredScheduler = tasks;
			priority.refresh();
		}

		LifecycleBinding lifecycleBinding = new LifecycleBinding(onBackPressedLifecycleCallback, this, lifecycle);
		lifecycle.addObserver(lifecycleBinding);
		// The closeable kept in changeListeners is the only path that removes this observer from
		// the lifecycle.
		AutoCloseable cancellable = () -> lifecycle.removeObserver(lifecycleBinding);
		onBackPressedCallback.changeListeners.add(cancellable);
	}

	public final DispatcherImpl getDispatcherImpl() {
		return (DispatcherImpl) this.dispatcherLazy.getValue();
	}

	/**
	 * Trigger a call to the currently added {@link ToggleGroup}s.
	 */
	public final void dispatchOnBackPressed() {
		getDispatcherImpl().onBackPressed();
	}

	/**
	 * Attaches the given dispatcher twice, wrapped with priorities 0 and 1000000.
	 */
	public final void registerOnBackInvokedCallbacks(OnBackInvokedDispatcher invoker) {
		getDispatcherImpl().scheduler.attach(new PriorityItem(invoker, 0), 1);
		getDispatcherImpl().scheduler.attach(new PriorityItem(invoker, 1000000), 0);
	}
}
