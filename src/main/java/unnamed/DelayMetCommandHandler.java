/*
 * Coordinates one piece of scheduled work identified by workSpecId and startId. startWork takes a
 * wake lock and loads the work spec; it then starts the work at once or asks the
 * ConstraintsTracker to wait for the spec's constraints. When a constraints report names this id,
 * onConstraintsChanged moves state from 0 to 1 and starts the work. A missing spec or
 * onAllConstraintsMet leads to stopWork, which moves state to 2 and enqueues a stop intent,
 * possibly followed by a schedule intent. onValueChanged cleans up and enqueues follow-up intents.
 * Every state change happens under lock, and state only moves forward through 0, 1 and 2.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DelayMetCommandHandler implements ConstraintsCallback, BooleanSettingListener {
    /**
     * Matches the 0 that the constructor stores in state.
     */
    public static final int INITIAL_STATE;

    public final Context       context;
    public final IntentSender2 processor;
    public final int           startId;
    public final String        workSpecId;
    public final ConstraintsTracker constraintsTracker;
    /**
     * Set by startWork from the work spec. onValueChanged reads it to decide whether to send a
     * constraints-changed intent.
     */
    public       boolean       hasConstraints;
    public final Object        lock;
    /**
     * 0 before any start, 1 once a start was attempted, 2 once stopWork has run; read and written
     * only while holding lock.
     */
    public       int           state;
    /**
     * Null until startWork runs. cleanUp releases it only while it is held.
     */
    public       PowerManager.WakeLock wakeLock;

    static {
        INITIAL_STATE = 0;
        Logger4.tagWithPrefix("DelayMetCommandHandler");
    }

    public DelayMetCommandHandler(final Context context, final int startId, final String workSpecId, final IntentSender2 processor) {
        this.context    = context;
        this.startId    = startId;
        this.processor  = processor;
        this.workSpecId = workSpecId;
        // The tracker is handed this handler, so its constraint reports come back through the
        // ConstraintsCallback methods.
        this.constraintsTracker = new ConstraintsTracker(context, processor.holder, this);
        this.hasConstraints     = false;
        this.state              = 0;
        this.lock = new Object();
    }

    @Override
    public final void onAllConstraintsMet(final ArrayList arrayList) {
        this.stopWork();
    }

    @Override
    public final void onConstraintsChanged(final List list) {
        // Reports about other work specs are ignored. This check runs before the lock is taken.
        if (!list.contains(this.workSpecId)) {
            return;
        }
        synchronized (this.lock) {
            // Only the first report for this id starts the work. In state 1 or 2 it just logs, so
            // the work is never started twice by this handler.
            if (this.state == 0) {
                this.state = 1;
                Logger4.get().debug();
                final IntentSender2 processor = this.processor;
                // If the processor accepts the work, this handler registers with the scheduler for
                // the id. If not, cleanUp resets the tracker, cancels the id and releases the wake
                // lock.
                if (processor.workProcessor.startWork(this.workSpecId, null)) {
                    processor.scheduler.addExecutionListener(this.workSpecId, this);
                } else {
                    this.cleanUp();
                }
            } else {
                Logger4.get().debug();
            }
        }
    }

    public final void cleanUp() {
        synchronized (this.lock) {
            this.constraintsTracker.reset();
            this.processor.scheduler.cancel(this.workSpecId);
            // wakeLock is null if startWork never ran, and may already be released. The isHeld
            // check keeps a second release from throwing.
            if (this.wakeLock != null && this.wakeLock.isHeld()) {
                final Logger4 value = Logger4.get();
                Objects.toString(this.wakeLock);
                value.debug();
                this.wakeLock.release();
            }
        }
    }

    @Override
    public final void onValueChanged(final String s, final boolean b) {
        Logger4.get().debug();
        // Cleanup runs first, so the wake lock is released before any follow-up intent is queued.
        this.cleanUp();
        final int startId = this.startId;
        final IntentSender2 processor = this.processor;
        final Context context = this.context;
        // When b is true, SystemAlarmService is asked to schedule this work id. When b is false,
        // nothing is sent for the id itself.
        if (b) {
            final Intent intent = new Intent(context, SystemAlarmService.class);
            intent.setAction("ACTION_SCHEDULE_WORK");
            intent.putExtra("KEY_WORKSPEC_ID", this.workSpecId);
            processor.enqueue(new RunnableTask2(processor, intent, startId,3));
        }
        // If the spec had constraints, an ACTION_CONSTRAINTS_CHANGED intent without an id is
        // queued as well; one call can send both intents.
        if (this.hasConstraints) {
            final Intent intent2 = new Intent(context, SystemAlarmService.class);
            intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
            processor.enqueue(new RunnableTask2(processor, intent2, startId,3));
        }
    }

    public final void startWork() {
        // The wake lock tag is workSpecId, then startId in parentheses; for example, id abc with
        // start id 3 gives "abc (3)".
        final StringBuilder sb = new StringBuilder();
        sb.append(this.workSpecId);
        sb.append(" (");
        sb.append(this.startId);
        sb.append(")");
        this.wakeLock = WakeLocks.newWakeLock(this.context, sb.toString());
        final Logger4 value = Logger4.get();
        Objects.toString(this.wakeLock);
        value.debug();
        // The lock stays held until cleanUp releases it.
        this.wakeLock.acquire();
        final ConnectivityEvent workSpec = this.processor.workManager.database.workSpecDao().getWorkSpec(this.workSpecId);
        // A spec missing from the database cannot run, so the handler goes straight to stopWork
        // while still in state 0.
        if (workSpec == null) {
            this.stopWork();
            return;
        }
        final boolean requiresConstraints = workSpec.requiresConstraints();
        this.hasConstraints = requiresConstraints;
        // Without constraints, the handler feeds its own id to onConstraintsChanged, which starts
        // the work right away on this thread.
        if (!requiresConstraints) {
            Logger4.get().debug();
            this.onConstraintsChanged(Collections.singletonList(this.workSpecId));
            return;
        }
        // Otherwise the tracker watches this one spec and reports back through the callbacks.
        this.constraintsTracker.track(Collections.singletonList(workSpec));
    }

    public final void stopWork() {
        synchronized (this.lock) {
            // Runs at most once. The first call moves state to 2 from either 0 or 1, and later
            // calls only log.
            if (this.state < 2) {
                this.state = 2;
                Logger4.get().debug();
                final Context context = this.context;
                final String workSpecId = this.workSpecId;
                final Intent intent = new Intent(context, SystemAlarmService.class);
                intent.setAction("ACTION_STOP_WORK");
                intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
                final IntentSender2 processor = this.processor;
                // The stop intent is queued first. If the processor still has the id enqueued, a
                // schedule intent for the same id follows it.
                processor.enqueue(new RunnableTask2(processor, intent, this.startId,3));
                if (this.processor.workProcessor.isEnqueued(this.workSpecId)) {
                    Logger4.get().debug();
                    final Context context2 = this.context;
                    final String workSpecId2 = this.workSpecId;
                    final Intent intent2 = new Intent(context2, SystemAlarmService.class);
                    intent2.setAction("ACTION_SCHEDULE_WORK");
                    intent2.putExtra("KEY_WORKSPEC_ID", workSpecId2);
                    final IntentSender2 processor2 = this.processor;
                    processor2.enqueue(new RunnableTask2(processor2, intent2, this.startId,3));
                }
                else {
                    Logger4.get().debug();
                }
            }
            else {
                Logger4.get().debug();
            }
        }
    }
}
