/*
 * Check that passes when a function's declared return type equals the type that matcher maps from
 * the function's context; its description is "must return " followed by the given text.
 */
package unnamed;

public abstract class ReturnTypeMatcher implements FunctionCheck {

	public final TypeMapper matcher;
	public final String description;

	public ReturnTypeMatcher(String returnTypeDesc, TypeMapper matcher) {
		this.matcher = matcher;
		this.description = "must return ".concat(returnTypeDesc);
	}

	@Override
	public final boolean matches(FunctionDescriptor item) {
		return ObjectUtils.areEqual(item.returnType, matcher.map(Validator.typeContextOf(item)));
	}

	@Override
	public final String getDescription() {
		return description;
	}

	@Override
	public final String describeMismatch(FunctionDescriptor item) {
		return DisposedMarker.describe(this, item);
	}
}
