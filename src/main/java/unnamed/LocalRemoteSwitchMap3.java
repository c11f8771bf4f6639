/*
 * Table mapping each DataSource ordinal to a switch case number, LOCAL to 1 and REMOTE to 2; other
 * ordinals stay 0.
 */
package unnamed;

public abstract class LocalRemoteSwitchMap3 {
	public static final int[] $SwitchMap$unnamed$DataSource;
	
	static {
		int[] is = new int[DataSource.values().length];
		try {
			is[DataSource.LOCAL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is[DataSource.REMOTE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$unnamed$DataSource = is;
	}
	
}
