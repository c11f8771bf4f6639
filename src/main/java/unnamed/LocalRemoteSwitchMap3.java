package unnamed;

public abstract class LocalRemoteSwitchMap3 {
	public static final int[] $SwitchMap$unnamed$SourceLocation;
	
	static {
		int[] is = new int[SourceLocation.values().length];
		try {
			is[SourceLocation.LOCAL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is[SourceLocation.REMOTE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$unnamed$SourceLocation = is;
	}
	
}
