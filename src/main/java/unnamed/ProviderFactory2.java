package unnamed;

import android.content.Context;

/**
 * Each get call creates a new wrapper around the dispatch target. Id 0 treats the target as a
 * Provider2, and any other id treats it as a Context. A target of the wrong type fails with
 * ClassCastException.
 */
public final class ProviderFactory2 implements ExtendedMarker {

	public final int id;
	public final DispatchWrapper source;

	public ProviderFactory2(DispatchWrapper dispatchWrapper, int i) {
		id = i;
		source = dispatchWrapper;
	}

	@Override
	public final Object get() {
		int i = id;
		DispatchWrapper dispatchWrapper = source;
		switch (i) {
			case 0:
				return new ProviderWrapper((Provider2) dispatchWrapper.target);

			default:
				return new ContextHolder((Context) dispatchWrapper.target);
		}
	}
}
