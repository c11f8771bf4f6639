/*
 * Implements the accessors on top of two abstract hooks. Source and value are read from the
 * FlowContext that getState returns, and metadata is always null.
 */
package unnamed;

public abstract class BaseRequestHandler extends RequestBase implements Fetchable, Cancellable {
    public abstract FlowContext getState();
    public abstract RequestHeader createHeader();
    @Override
    public final boolean isFinished() {
        // createHeader is called and its result discarded, and the answer is false whatever it
        // returns.
        createHeader();
        return false;
    }
    @Override
    public final ClassBase getSource() { return getState().source; }
    @Override
    public final MethodInvoker getMetadata() {
        return null;
    }
    @Override
    public final Object getValue() {
        return getState().value;
    }
}
