/*
 * Registers request items with a PriorityDispatcher at most once each, and can make a request the
 * dispatcher's active one. The registered set blocks duplicate registration in both enqueue
 * methods. startWithCallback acts only while the dispatcher's active priority is 0.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class TaskScheduler {
    public final PriorityDispatcher dispatcher = new PriorityDispatcher();
    public final LinkedHashSet pending;
    public final LinkedHashSet registered;
    public final MultiTaskDispatcher host;

    public TaskScheduler(MultiTaskDispatcher host) {
        this.host = host;
        this.pending = new LinkedHashSet();
        new LinkedHashSet();
        this.registered = new LinkedHashSet();
    }

    public final void enqueue(RequestItem request) {
        // LinkedHashSet.add returns false for an item already present, so a repeat enqueue is
        // ignored. Plain requests register with priority -1.
        boolean isAdded = this.registered.add(request);
        if (isAdded) {
            this.dispatcher.register(this, request, -1);
        }
    }

    public final void enqueueWithPriority(PriorityItem request, int priority) {
        // Only priorities 0 and 1 are accepted. Any other value, for example 2, is reported, and
        // the request is neither recorded nor registered.
        if (priority != 1 && priority != 0) {
            ErrorReporter2.reportError(ViewLabelUtils.concat(priority, "Unsupported priority value: "));
            return;
        }
        boolean isQueued = this.registered.add(request);
        if (isQueued) {
            this.dispatcher.register(this, request, priority);
        }
    }

    public final void startWithCallback(RequestItem request, ResultCallback callback) {
        PriorityDispatcher dispatcher = this.dispatcher;
        // A non-zero active priority means something is already active. This method sets the
        // priority to -1 itself, so a second call returns early until the dispatcher's priority is
        // 0 again.
        if (dispatcher.activePriority != 0) {
            return;
        }
        ActiveRequest activeRequest = dispatcher.resolveActive(-1);
        dispatcher.activeHandler = activeRequest;
        dispatcher.activePriority = -1;
        dispatcher.activeItem = request;
        // With a callback, a DefinitionHandler is attached to the resolved active request if there
        // is one, and an ErrorEvent wrapping the callback is emitted either way.
        if (callback != null) {
            if (activeRequest != null) {
                DefinitionHandler definitionHandler = new DefinitionHandler(callback);
                activeRequest.listeners.register(definitionHandler);
            }
            EventSource events = dispatcher.events;
            ErrorEvent errorEvent = new ErrorEvent(callback);
            events.emit(null, errorEvent);
        }
    }
}
