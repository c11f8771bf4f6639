/*
 * Pairs a listener with two sets that start empty, one for pending tasks and one for finished
 * tasks.
 */
package unnamed;

import java.util.HashSet;

public final class TaskTracker {
    public final TaskListener listener;
    public final HashSet pendingTasks = new HashSet<>();
    public final HashSet finishedTasks = new HashSet<>();

    public TaskTracker(TaskListener listener) {
        this.listener = listener;
    }
}
