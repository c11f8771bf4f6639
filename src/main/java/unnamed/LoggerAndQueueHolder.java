/*
 * Multipurpose holder whose state, queue and flag fields mean different things per kind, so each
 * method must run only on the kind whose constructor filled the fields it casts. Kind 4 is a
 * logger factory caching one DelegatingLogger per name. Kind 6 is a callback queue guarded by the
 * state object. Kind 1 compares type nodes under two type mappings, and kind 2 holds JSR-305
 * settings and prints them. Kinds 3 and 5 and the default branch only set fields that no method
 * here casts.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.ILoggerFactory;

public final class LoggerAndQueueHolder implements EquivalenceChecker, ILoggerFactory {
    public final int kind;
    public Object state;
    public Object queue;
    public boolean flag;

    public LoggerAndQueueHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.flag = false;
                this.state = new HashMap();
                this.queue = new LinkedBlockingQueue();
                return;
            case 6:
                // A bare monitor object for enqueue and drain; the deque is created on first
                // enqueue.
                this.state = new Object();
                return;
            default:
                Intent intent = new Intent("android.intent.action.VIEW");
                this.state = intent;
                this.queue = new CharAdapters(23);
                this.flag = true;
                return;
        }
    }

    public LoggerAndQueueHolder(TypeMapping from, TypeMapping to, boolean z) {
        this.kind = 1;
        this.flag = z;
        this.state = from;
        this.queue = to;
    }

    public LoggerAndQueueHolder(ValidationFlag flag) {
        this.kind = 5;
        this.state = new ArrayList();
        this.queue = new ArrayList();
        this.flag = flag.enabled;
    }

    public LoggerAndQueueHolder(Jsr305State state, CallbackWrapper getReportLevelForAnnotation) {
        this.kind = 2;
        this.state = state;
        this.queue = getReportLevelForAnnotation;
        // Example: if jsr305 is not disabled but the callback maps the default annotation to
        // IGNORE, flag is still true; flag is false only when neither holds.
        this.flag = state.disabled || getReportLevelForAnnotation.invoke(AnnotationNames.DEFAULT_ANNOTATION) == ReportLevelKind.IGNORE;
    }

    public LoggerAndQueueHolder(boolean z) {
        this.kind = 3;
        this.flag = z;
    }

    /**
     * Synchronized so concurrent first requests for a name share one logger, and later calls
     * return the cached one; all loggers share the queue and the flag.
     */
    @Override
    public synchronized Logger5 getLogger(String name) {
        DelegatingLogger delegatingLogger;
        delegatingLogger = (DelegatingLogger) ((HashMap) this.state).get(name);
        if (delegatingLogger == null) {
            delegatingLogger = new DelegatingLogger(name, (LinkedBlockingQueue) this.queue, this.flag);
            ((HashMap) this.state).put(name, delegatingLogger);
        }
        return delegatingLogger;
    }

    public void enqueue(TaskCallback callback) {
        synchronized (this.state) {
            if (((ArrayDeque)this.queue) == null) {
                this.queue = new ArrayDeque();
            }
            ((ArrayDeque)this.queue).add(callback);
        }
    }

    public void drain(Task task) {
        synchronized (this.state) {
            // Returns at once if nothing was ever enqueued or another drain is active; flag marks
            // the active drainer.
            if (((ArrayDeque)this.queue) == null || this.flag) {
                return;
            }
            this.flag = true;
        }
        // Callbacks run outside the lock in FIFO order, so one may enqueue more and this loop runs
        // it too; flag is cleared only when a locked poll finds the deque empty. Example: with two
        // callbacks queued, both run, the third poll returns null, and the drain ends.
        while (true) {
            TaskCallback callback;
            synchronized (this.state) {
                callback = (TaskCallback) ((ArrayDeque)this.queue).poll();
                if (callback == null) {
                    this.flag = false;
                    return;
                }
            }
            callback.onComplete(task);
        }
    }


    @Override
    public boolean areEquivalent(TypeNode first, TypeNode second) {
        boolean discard = this.flag;
        TypeMapping from = (TypeMapping) this.state;
        TypeMapping to = (TypeMapping) this.queue;
        // Equal nodes short-circuit; otherwise only a pair of type-parameter descriptors is
        // compared further, with the flag and both mappings passed on.
        if (first.equals(second)) {
            return true;
        }
        Descriptor firstDescriptor = first.getDescriptor();
        Descriptor secondDescriptor = second.getDescriptor();
        if ((firstDescriptor instanceof TypeParameterNode) && (secondDescriptor instanceof TypeParameterNode)) {
            return IntegerAdapters.checker.compareParameters((TypeParameterNode) firstDescriptor, (TypeParameterNode) secondDescriptor, discard, new EquivalencePair(from, to));
        }
        return false;
    }



    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                Jsr305State jsr305State = (Jsr305State) this.state;
                CallbackWrapper l = ((CallbackWrapper) this.queue);
                StringBuilder sb = new StringBuilder("JavaTypeEnhancementState(jsr305=");
                sb.append(jsr305State);
                sb.append(", getReportLevelForAnnotation=");
                sb.append(l);
                sb.append(")");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
