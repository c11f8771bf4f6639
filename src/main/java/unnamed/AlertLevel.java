package unnamed;

public enum AlertLevel {
	
	WARNING,
	ERROR,
	HIDDEN;
	
	private static final EnumEntryList entries = ArrayValidator.toEnumEntries(values());
	
	
	public static EnumEntryList getEntries() {
		return entries;
	}
	
	
}
