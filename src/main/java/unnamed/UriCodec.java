/*
 * Percent-decodes and percent-encodes URI paths with a charset read once from a system property,
 * UTF-8 by default. decode allocates output only once it meets a '%' or ';'. encode first scans
 * for a character that needs escaping and returns its input unchanged when it finds none.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Utility class to perform URI encoding/decoding right.
 *
 */
public abstract class UriCodec implements Cloneable {
	
	/**
	 * If this names an unsupported charset, decode falls back to the platform default and encode
	 * throws on non-ASCII input.
	 */
	public static final String charset = System.getProperty("org.eclipse.jetty.util.URI.charset",
			"UTF-8");
	

	/* ------------------------------------------------------------ */
	/**
	 * Decode a URI path and strip parameters
	 */
	public static String decode(final String raw) {
		if (raw == null)
			return null;
		
		final int len = raw.length();
		char[] chars = null;
		byte[] bytes = null;
		int bpos = 0;
		int cpos = 0;
		String charset = UriCodec.charset;

		LOOP: for (int i = 0; i < len; i++) {
			char c = raw.charAt(i);
			// A '%' in one of the last two positions has no room for two hex digits and is kept as
			// a literal, so "a%4" is returned as is.
			if (c == '%' && i + 2 < len) {
				if (chars == null) {
					chars = new char[len];
					bytes = new byte[len];
					raw.getChars(0, i, chars, 0);
				}
				
				int code = 0;
				for (int digit = 0; digit < 2; digit++) {
					char hex = raw.charAt(i + 1 + digit);
					// value of a 0-9, A-F or a-f digit
					int nibble = (hex >> 6) * 25 + (hex & 0x1f) - 16;
					// For '7' (0x37) the formula gives 0 + 23 - 16 = 7, and for 'B' or 'b' it
					// gives 25 + 2 - 16 = 11, so "%7B" yields code 123. A result outside 0..15
					// throws NumberFormatException.
					if (nibble < 0 || nibble > 15)
						throw new NumberFormatException(StringConcat.withPrefix(hex, "!hex "));
					if (nibble < 0 || nibble >= 16)
						throw new NumberFormatException(raw.substring(i + 1, i + 3));
					code = code * 16 + nibble;
				}
				bytes[bpos++] = (byte) (code & 0xff);
				i += 2;
				continue LOOP;
			}
			
			// A ';' starts path parameters, so decoding stops there and the rest is dropped: "a;b"
			// decodes to "a".
			if (c == ';') {
				if (chars == null) {
					chars = new char[len];
					raw.getChars(0, i, chars, 0);
				}
				
				break LOOP;
			}
			
			if (bytes == null) {
				cpos++;
				continue LOOP;
			}
			
			// Escaped bytes are held until the first unescaped character, and then the whole run
			// is decoded at once. This makes a multi-byte sequence such as %C3%A9 one character
			// under UTF-8.
			if (bpos > 0) {
				String s;
				
				try {
					s = new String(bytes, 0, bpos, charset);
				} catch (final UnsupportedEncodingException unused) {
					s = new String(bytes, 0, bpos);
				}
				
				s.getChars(0, s.length(), chars, cpos);
				cpos += s.length();
				bpos = 0;
			}
			
			chars[cpos++] = c;
		}
		
		if (chars == null)
			return raw;
		// Flushes escaped bytes left at the end of the input or before a ';'.
		if (bpos > 0) {
			String s;

			try {
				s = new String(bytes, 0, bpos, charset);
			} catch (final UnsupportedEncodingException unused) {
				s = new String(bytes, 0, bpos);
			}
			
			s.getChars(0, s.length(), chars, cpos);
			cpos += s.length();
		}
		
		return new String(chars, 0, cpos);
	}
	
	
	
	/* ------------------------------------------------------------ */
	/**
	 * Encode a URI path.
	 *
	 */
	public static String encode(final String path) {
		if (path.length() == 0)
			return path;
		
		StringBuilder buf = null;
		byte[] bytes = null;
		
		PRE_ENCODE: for (int i = 0; i < path.length(); i++) {
			final char c = path.charAt(i);
			
			switch (c) {
				case ' ':
				case '?':
				case ';':
				case '#':
				case '%':
				case '\'':
				case '\"':
				case '<':
				case '>':
				{
					buf = new StringBuilder(path.length() * 2);
					break PRE_ENCODE;
				}
			}
			
			// ASCII characters outside the listed set need no escaping, and the first non-ASCII
			// character switches to encoding the whole path as bytes.
			if (c <= 0x7f)
				continue;
			
			// Not ascii
			try {
				bytes = path.getBytes(charset);
			} catch (final UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
			
			buf = new StringBuilder(path.length() * 2);
			break PRE_ENCODE;
		}
		
		// No pre-encoded chars or non ascii
		if (buf == null)
			return path;

		synchronized (buf) {
			// bytes is set only when a non-ASCII character comes before any listed ASCII one;
			// otherwise the path is encoded char by char.
			if (bytes != null) {
				for (int i = 0; i < bytes.length; i++) {
					final byte c = bytes[i];

					switch (c) {
						case ' ':
							// For example, "a b" becomes "a%20b".
							buf.append("%20");
							break;
						case '?':
							buf.append("");
							break;
						case '%':
							buf.append("%25");
							break;
						case ';':
							buf.append("");
							break;
						case '#':
							buf.append("%23");
							break;
						case '\'':
							buf.append("%27");
							break;
						case '\"':
							buf.append("%22");
							break;
						case '<':
							buf.append("");
							break;
						case '>':
							buf.append("");
							break;
						// Bytes of 0x80 and above are negative as Java bytes, so c < 0 picks out
						// exactly the non-ASCII bytes.
						default:
							// non-ascii bytes are percent-encoded
							if (c < 0) {
								buf.append('%');
								HexUtil.appendHex(c, buf);
							} else
								buf.append((char) c);
							break;
					}
				}
			} else {
				for (int i = 0; i < path.length(); i++) {
					final char c = path.charAt(i);

					switch (c) {
						case ' ':
							buf.append("%20");
							break;
						case '?':
							buf.append("");
							break;
						case '%':
							buf.append("%25");
							break;
						case ';':
							buf.append("");
							break;
						case '#':
							buf.append("%23");
							break;
						case '\'':
							buf.append("%27");
							break;
						case '\"':
							buf.append("%22");
							break;
						case '<':
							buf.append("");
							break;
						case '>':
							buf.append("");
							break;
						default:
							// regular non encoded character.
							buf.append(c);
							break;
					}
				}
			}
			return buf.toString();
		}
	}
	
}
