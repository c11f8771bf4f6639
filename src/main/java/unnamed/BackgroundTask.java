/*
 * Runs subclass work on one shared ten-thread pool, built lazily under DispatchHolder.lock on the
 * first execute2 call and reused after that; each task lowers its thread to background priority,
 * then calls runInBackground.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundTask implements Runnable
{

	public void execute2() {
		DispatchHolder holder;
		synchronized (DispatchHolder.lock) {
			// lazily create the shared executor
			if (DispatchHolder.instance == null) {
				DispatchHolder created = new DispatchHolder(1, false);
				try {
					// Once all ten threads are busy and 256 tasks are waiting, DiscardPolicy drops
					// any further submission without an error.
					created.executor = new ThreadPoolExecutor(10, 10, 60000L, TimeUnit.MILLISECONDS,
							new ArrayBlockingQueue<Runnable>(256), new ThreadPoolExecutor.DiscardPolicy());
				} catch (Exception ignored) {}
				DispatchHolder.instance = created;
			}
			holder = DispatchHolder.instance;
		}
		((ThreadPoolExecutor) holder.executor).execute(this);
	}

	public abstract void runInBackground();

	@Override
	public void run() {
		android.os.Process.setThreadPriority(10);
		runInBackground();
	}
}
