/*
 * Table giving each ScopeKind ordinal a switch case number: CLASS 1, PACKAGE 2, LOCAL 3. A
 * constant missing at runtime is skipped, and other ordinals stay 0.
 */
package unnamed;

public abstract class ScopeKindSwitchMap {
	public static final int[] $SwitchMap$unnamed$ScopeKind;
	
	static {
		int[] is = new int[ScopeKind.values().length];
		try {
			is[ScopeKind.CLASS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is[ScopeKind.PACKAGE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is[ScopeKind.LOCAL.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$unnamed$ScopeKind = is;
	}
	
}
