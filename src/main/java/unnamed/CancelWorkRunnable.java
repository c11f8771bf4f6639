/*
 * Cancels background work between paired c(), l() and i() calls on the work database and reports
 * the outcome on a future. A type of 0 treats input as a UUID naming one work item; any other type
 * passes input as a String to findIds and cancels every id it returns. For each id,
 * cancelWorkRecursively marks the item and its dependents cancelled, stops a running or queued
 * worker under the processor lock and tells every scheduler. SchedulingHelper.schedule then runs
 * with the configuration, database and schedulers.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public final class CancelWorkRunnable implements Runnable {
	public final Object input;
	public final WorkRuntime manager;
	public final int type;
	public final BaseSeekBarHelper future;

	public CancelWorkRunnable(WorkRuntime manager, Object input, int type) {
		this.type = type;
		this.manager = manager;
		this.input = input;
		this.future = new BaseSeekBarHelper(4);
	}

	/**
	 * Walks dependents breadth-first with a queue: SUCCEEDED and FAILED items keep their state,
	 * and all others become CANCELLED. An item reachable through two parents is visited twice,
	 * which only writes the same state again.
	 */
	public static void cancelWorkRecursively(WorkRuntime manager, String id) {
		WorkDatabase workDatabase = manager.database;
		TransportContext workSpecDao = workDatabase.s();
		AdapterFactory workSpecDependencyDao = workDatabase.n();
		LinkedList linkedList = new LinkedList();
		linkedList.add(id);
		while (!linkedList.isEmpty()) {
			String workId = (String) linkedList.remove();
			WorkState state = workSpecDao.getState(workId);
			if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
				workSpecDao.setState(WorkState.CANCELLED, workId);
			}
			linkedList.addAll(workSpecDependencyDao.getDependentIds(workId));
		}
		WorkProcessor processor = manager.processor;
		synchronized (processor.lock) {
			Logger4 logger = Logger4.get();
			int logId = WorkProcessor.LOG_ID;
			logger.debug();
			// Only the root id is recorded and stopped here; its dependents receive just the state
			// change made above.
			processor.cancelledIds.add(id);
			WorkerTask worker = (WorkerTask) processor.foregroundWorkers.remove(id);
			int notForeground = 1;
			boolean wasForeground = worker != null;
			// Foreground workers are checked first, and queuedWorkers is searched only when none
			// was found there; interrupt is called even if both lookups return null.
			if (!(worker == null)) {
				notForeground = 0;
			}
			if (notForeground != 0) {
				worker = (WorkerTask) processor.queuedWorkers.remove(id);
			}
			WorkProcessor.interrupt(id, worker);
			if (wasForeground) {
				processor.onForegroundWorkerRemoved();
			}
		}
		for (WorkScheduler scheduler : (List<WorkScheduler>) manager.schedulers) {
			scheduler.cancel(id);
		}
	}

	public final void execute() {
		int type = this.type;
		Object input = this.input;
		WorkRuntime manager = this.manager;
		switch (type) {
			case 0: {
				TransactionalDatabase workDatabase = manager.database;
				workDatabase.c();
				try {
					cancelWorkRecursively(manager, ((UUID) input).toString());
					workDatabase.l();
				} finally {
					workDatabase.i();
				}
				// Both branches reschedule afterwards.
				SchedulingHelper.schedule(manager.configuration, manager.database, manager.schedulers);
				return;
			}
			default: {
				WorkDatabase workDatabase2 = manager.database;
				workDatabase2.c();
				try {
					for (String workId : (ArrayList<String>) workDatabase2.s().findIds((String) input)) {
						cancelWorkRecursively(manager, workId);
					}
					workDatabase2.l();
				} finally {
					workDatabase2.i();
				}
				SchedulingHelper.schedule(manager.configuration, manager.database, manager.schedulers);
				return;
			}
		}
	}

	@Override
	public final void run() {
		BaseSeekBarHelper future = this.future;
		try {
			execute();
			// Any Throwable, errors included, is caught and stored as a Failure rather than
			// escaping the thread that runs this.
			future.setState(BaseSeekBarHelper.SUCCESS);
		} catch (Throwable error) {
			future.setState(new Failure(error));
		}
	}
}
