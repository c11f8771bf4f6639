/*
 * Forwards results to the dispatcher's callbacks: canHandle always reports SUCCESS and returns
 * true, and handle passes on whatever result it receives.
 */
package unnamed;

import android.os.Bundle;

public final class LoaderTask extends PendingTask {
    /**
     * The same dispatcher is also passed to the superclass constructor.
     */
    public final EventDispatcher service;

    public LoaderTask(EventDispatcher service, int canDisplayEvent, Bundle presenter) {
        super(service, canDisplayEvent, presenter);
        this.service = service;
    }

    @Override
    public boolean canHandle() {
        StatusResult success = StatusResult.SUCCESS;
        this.service.callbacks.onResult(success);
        return true;
    }

    @Override
    public void handle(StatusResult result) {
        EventDispatcher dispatcher = this.service;
        dispatcher.callbacks.onResult(result);
        System.currentTimeMillis();
    }
}
