/*
 * Adapts a SuspendBlock into a suspend call, chosen by mode. Mode 0 returns the block's adapted
 * value directly. Any other mode treats that value as a CoroutineFlow and suspends the caller
 * until the flow reports back.
 */
package unnamed;

public final class SuspendLambdaCall extends SuspendLambdaBase {
    public final int mode;
    public final SuspendBlock block;

    public SuspendLambdaCall(CoroutineOwner continuation, CoroutineMeta owner, ResultConverter specialData, SuspendBlock invoke, int mode) {
        super(continuation, owner, specialData);
        this.mode = mode;
        this.block = invoke;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object callSuspend(CoroutineReceiver scope, Object[] args) {
        switch (this.mode) {
            case 0:
                return this.block.adapt(scope);
            default:
                CoroutineFlow coroutineFlow = (CoroutineFlow) this.block.adapt(scope);
                // The last argument is the caller's continuation, and a cancellable suspension
                // wraps its intercepted form. Cancelling triggers a CancellationHandler on the
                // flow, and the enqueued ResumeHandler resumes the caller. getResult yields
                // COROUTINE_SUSPENDED or an already available value, passed back unchanged either
                // way.
                Continuation continuation = (Continuation) args[args.length - 1];
                try {
                    CancellableSuspension cancellableSuspension = new CancellableSuspension(1, IntrinsicsUtils.intercepted(continuation));
                    cancellableSuspension.initCancellability();
                    cancellableSuspension.invokeOnCancellation(new CancellationHandler(coroutineFlow, 2));
                    coroutineFlow.enqueue(new ResumeHandler(cancellableSuspension));
                    Object q = cancellableSuspension.getResult();
                    if (q == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return q;
                    }
                    return q;
                } catch (Exception e) {
                    return AccessibilityUtils.suspendAndThrow(e, continuation);
                }
        }
    }
}
