package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseTask implements Runnable {
    public final Toolbar toolbar;

    public ToolbarCollapseTask(Toolbar toolbar, int i) {
        this.taskId = i;
        this.toolbar = toolbar;
    }

    public final int taskId;

    @Override
    public final void run() {
        // Task 0 collapses the expanded action view; any other id shows the toolbar's overflow menu
        switch (taskId) {
            case 0 -> {
                toolbar.collapseActionView();
                return;
            }
            default -> {
                toolbar.showOverflowMenu();
                return;
            }
        }
    }
}
