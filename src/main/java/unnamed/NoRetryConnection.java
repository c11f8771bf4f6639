/*
 * Wraps an OkHttp Request as a CancellableTask that is already finished. isDone always reports
 * true and getState returns the wrapped request, while getParent, cancel, getRequest and
 * getResponse each throw IllegalStateException, so callers that see isDone as true must not call
 * them.
 */
package unnamed;

import okhttp3.Connection;
import okhttp3.Request;

/**
 * Handle to a connection that is already established; it can't be retried,
 * cancelled or connected again.
 */
public final class NoRetryConnection implements CancellableTask {
	public final Request connection;
	
	
	public NoRetryConnection(Request connection) {
		this.connection = connection;
	}
	
	
	@Override
	public final CancellableTask getParent() {
		throw new IllegalStateException("unexpected retry");
	}
	
	
	@Override
	public final Request getState() {
		return connection;
	}
	
	
	@Override
	public final boolean isDone() {
		return true;
	}
	
	
	@Override
	public final void cancel() {
		throw new IllegalStateException("unexpected cancel");
	}
	
	
	@Override
	public final Connection getRequest() {
		throw new IllegalStateException("already connected");
	}
	
	
	@Override
	public final Connection getResponse() {
		throw new IllegalStateException("already connected");
	}
	
	
}
