/*
 * Q0 takes the owner's delegate g, passes it to kj5.g, then calls its Q0.
 */
package unnamed;

public abstract class DelegatingAction extends pa0 {

	public DelegatingAction(kj5 owner) {
		super(owner);
	}

	@Override
	public final void Q0() {
		gj5 delegate = ((kj5) a).g;
		kj5.g(delegate);
		delegate.Q0();
	}
}
