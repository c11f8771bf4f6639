package unnamed;

import java.io.Writer;

/**
 * This {@link Writer} implementation does no buffering and discards all incoming data.
 */
public final class NullWriter extends Writer {
	@Override
	public final void close() {
	}



	@Override
	public final void flush() {
	}



	@Override
	public final void write(final char[] cbuf)
	{
	}



	@Override
	public final void write(final String str) {
	}



	@Override
	public final void write(final char[] cbuf, final int off, final int len) {
	}



	@Override
	public final void write(final String str, final int off, final int len) {
	}



	@Override
	public final void write(final int c) {
	}

}
