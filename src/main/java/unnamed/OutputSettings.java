package unnamed;

import java.nio.charset.Charset;

public final class OutputSettings implements Cloneable {
	public Charset charset = CharsetConstants.DEFAULT;

	public EscapeMode escapeMode = EscapeMode.base;

	@Override
	public final OutputSettings clone() {
		OutputSettings clone;
		try {
			clone = (OutputSettings) super.clone();
		} catch (CloneNotSupportedException e) {
			ConstantSupplier.logException(e);
			// Not reached in practice because the class implements Cloneable. If it were, callers
			// would get null.
			return null;
		}
		// The clone gets charset and escapeMode looked up again by name. The final fields are
		// shared as copied.
		clone.charset = Charset.forName(charset.name());
		clone.escapeMode = EscapeMode.valueOf(escapeMode.name());
		// prettyPrint, indentAmount, maxPaddingWidth and syntax are final so don't change
		return clone;
	}

	public final boolean prettyPrint;
	public final int indentAmount;
	public final int maxPaddingWidth;
	public final Syntax syntax;

	/**
	 * Create a new OutputSettings object with pretty printing, an indent of 1, a max padding width
	 * of 30 and the html syntax.
	 */
	public OutputSettings() {
		prettyPrint = true;
		indentAmount = 1;
		maxPaddingWidth = 30;
		syntax = Syntax.html;
	}
}
