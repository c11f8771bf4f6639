/*
 * Tracks an enabled flag over a list of ActiveRequest items and keeps each item's active flag
 * equal to requested AND enabled. Subclasses get empty hooks for enabling and for adding or
 * removing items, and must implement refresh.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ToggleGroup {
    public final CopyOnWriteArrayList changeListeners;
    public final ArrayList checkables = new ArrayList();
    public boolean enabled;

    public ToggleGroup(boolean z) {
        this.enabled = z;
        this.changeListeners = new CopyOnWriteArrayList();
    }

    public void onEnabled() {
    }

    public void onItemAdded(CancelHandler actionProviding) {
    }

    public void onItemRemoved(CancelHandler actionProviding) {
    }

    public final void setEnabled(boolean z) {
        boolean z2;
        this.enabled = z;
        // Example: with requested true, switching enabled to false makes active false. The
        // dispatcher is updated only for items whose flag actually flips.
        for (ActiveRequest activeRequest : (ArrayList<ActiveRequest>) this.checkables) {
            if (activeRequest.requested && this.enabled) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (activeRequest.active != z2) {
                activeRequest.active = z2;
                TaskScheduler taskScheduler = activeRequest.scheduler;
                // Items without a scheduler or dispatcher just have their flag changed.
                if (taskScheduler != null) {
                    PriorityDispatcher priorityDispatcher = taskScheduler.dispatcher;
                    if (priorityDispatcher != null) {
                        priorityDispatcher.update();
                    }
                }
            }
        }
    }

    public abstract void refresh();
}
