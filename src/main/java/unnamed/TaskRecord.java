/*
 * Plain holder pairing a UUID and a tag set with a WorkSpec.
 */
package unnamed;

import java.util.HashSet;
import java.util.UUID;
import androidx.work.impl.model.WorkSpec;

public final class TaskRecord {
	public UUID uuid;

	public HashSet tags;

	public WorkSpec state;
}
