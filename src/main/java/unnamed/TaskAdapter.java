/*
 * Adds nothing to BaseTaskHandler; its constructor only forwards the source message.
 */
package unnamed;

public final class TaskAdapter extends BaseTaskHandler {

	public TaskAdapter(GeneratedMessageBase source) {
		super(source);
	}
}
