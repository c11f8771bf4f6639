package unnamed;

/**
 * Wraps another jn4 and forwards every call to it. The one change is in writeTypePrefix, which
 * first stores the fixed value into the buffer's data field, so the delegate writes its prefix for
 * that value instead of whatever the buffer held.
 */
public final class DelegatingValue extends jn4 {

	public final jn4 delegate;
	public final Object value;

	public DelegatingValue(jn4 delegate, Object value) {
		this.delegate = delegate;
		this.value = value;
	}

	@Override
	public final jn4 withDefaultImpl(fu defaultImpl) {
		// Cannot be given a default implementation; callers always get
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	@Override
	public final String getPropertyName() {
		return delegate.getPropertyName();
	}

	@Override
	public final TypeInclusion getInclusion() {
		return delegate.getInclusion();
	}

	@Override
	public final PooledBuffer writeTypePrefix(JsonGenerator2 g, PooledBuffer p) {
		p.data = value;
		return delegate.writeTypePrefix(g, p);
	}

	@Override
	public final PooledBuffer writeTypeSuffix(JsonGenerator2 g, PooledBuffer p) {
		return delegate.writeTypeSuffix(g, p);
	}
}
