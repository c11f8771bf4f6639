package unnamed;

import java.io.OutputStream;

/**
	 * A <code>NullOutputStream</code> is an output stream in which all written
	 * bytes are automatically discarded.
	 */
	public final class NullOutputStream extends OutputStream {
		
		/**
		 * Discards the given byte.
		 *
		 * @param b the byte.
		 */
		public final void write(int b) {
			
		}
		
		/**
		 * Discards the given bytes.
		 *
		 * @param b the byte array.
		 */
		public final void write(byte b[]) {}
		
		/**
		 * Discards <code>len</code> bytes from the given
		 * byte array, starting at <code>off</code> index.
		 *
		 * @param b the byte array.
		 * @param off the start offset in the data.
		 * @param len the length of data to discard.
		 */
		public final void write(byte[] b, int off, int len) {}
		
		/**
		 * Does nothing.
		 */
		public final void flush() {}
		
		/**
		 * Does nothing.
		 */
		public final void close() {}
	}
