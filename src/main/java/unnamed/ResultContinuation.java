/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and re-enters
 * submitWithRetry on its ThrottleGate, passing itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
	public Object result;
	public int label;
	public final ThrottleGate owner;

	public ResultContinuation(ThrottleGate owner, ContinuationBase completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.submitWithRetry(null, this);
	}
}
