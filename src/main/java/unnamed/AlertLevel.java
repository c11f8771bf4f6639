/*
 * Enum of three alert levels; getEntries returns one Kotlin EnumEntries list built once from
 * values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlertLevel {
	
	WARNING,
	ERROR,
	HIDDEN;
	
	private static final EnumEntries<AlertLevel> entries = EnumEntriesKt.enumEntries(values());
	
	
	public static EnumEntries<AlertLevel> getEntries() {
		return entries;
	}
	
	
}
