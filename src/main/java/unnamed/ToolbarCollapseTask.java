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
        // Task 0 collapses the expanded action view; any other id calls the toolbar's m()
        switch (taskId) {
            case 0 -> {
                ToolbarMenuHolder toolbarMenuHolder = toolbar.M;
                ActionMenuItem actionMenuItem = null;
                if (toolbarMenuHolder == null) {
                    actionMenuItem = null;
                } else {
                    actionMenuItem = toolbarMenuHolder.currentItem;
                }
                if (actionMenuItem != null) {
                    actionMenuItem.collapseActionView();
                    return;
                }
                return;
            }
            default -> {
                toolbar.m();
                return;
            }
        }
    }
}
