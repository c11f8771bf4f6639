/*
 * Builds two 93-entry tables indexed by character code, up to the backslash at 92. One holds the
 * escape text for each code that needs escaping, and the other holds a flag byte for it; codes
 * that need no escaping get null and 0.
 */
package unnamed;

public abstract class JsonEscapes
{
	public static final String[] ESCAPE_TABLE;
	public static final byte[] ESCAPE_FLAGS;

	static {
		String[] table = new String[93];
		int index = 0;
		// control characters are written as \\u00XX
		for (int code = 0; code < 32; code++) {
			// Example: code 31 gives the digits 0, 0, 1 and f (15 + 87 is 'f').
			table[code] = "\\u" + hexDigit(code >> 12) + hexDigit(code >> 8) + hexDigit(code >> 4) + hexDigit(code);
		}
		table[34] = "\\\"";
		table[92] = "\\\\";
		table[9] = "\\t";
		table[8] = "\\b";
		table[10] = "\\n";
		table[13] = "\\r";
		table[12] = "\\f";
		ESCAPE_TABLE = table;
		byte[] flags = new byte[93];
		for (; index < 32; index++) {
			flags[index] = (byte) 1;
		}
		flags[34] = (byte) '"';
		flags[92] = (byte) 92;
		flags[9] = (byte) 't';
		flags[8] = (byte) 'b';
		flags[10] = (byte) 'n';
		flags[13] = (byte) 'r';
		flags[12] = (byte) 'f';
		ESCAPE_FLAGS = flags;
	}

	public static final char hexDigit(int value) {
		int digit = value & 15;
		return (char) (digit < 10 ? digit + 48 : digit + 87);
	}
}
