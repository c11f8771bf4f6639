/*
 * Lazily yields one type argument, selected by index, in one of three ways set by kind. Kind 0
 * resolves a java.lang.reflect.Type from the owner supplied by receiver. Kind 1 reads position
 * index of receiver's S() list, and any other value reads receiver itself as a List.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;

public final class TypeArgumentSupplier implements LazyValue {
	public final Object receiver;

	public TypeArgumentSupplier(int index, int kind, Object receiver) {
		this.kind = kind;
		this.receiver = receiver;
		this.index = index;
	}

	// Resolves the Java type of the argument at index from the owning type
	private Type computeArgumentType() {
		f2 owner = (f2) ((LazyValue) receiver).a();
		na2 arguments = dl0.A(cc2.PUBLICATION, new i3(8, owner));
		el3 javaTypeSupplier = owner.a;
		Type type = null;
		Type javaType;
		if (javaTypeSupplier != null) {
			javaType = (Type) javaTypeSupplier.a();
		} else {
			javaType = null;
		}
		// A plain Class answers with its component type if it is an array, otherwise with Object,
		// whatever the index.
		if (javaType instanceof Class) {
			Class clazz = (Class) javaType;
			type = clazz.isArray() ? clazz.getComponentType() : Object.class;
		} else if (javaType instanceof GenericArrayType) {
			if (index == 0) {
				type = ((GenericArrayType) javaType).getGenericComponentType();
			} else {
				ef1.s("Array type has been queried for a non-0th argument: ", owner);
			}
		} else if (javaType instanceof ParameterizedType) {
			type = (Type) ((List) arguments.getValue()).get(index);
			// Wildcards are narrowed to a bound: first the lower bounds via wi.b0, and if that
			// yields null, the upper bounds via wi.a0.
			if (type instanceof WildcardType) {
				WildcardType wildcardType = (WildcardType) type;
				Type[] lowerBounds = wildcardType.getLowerBounds();
				type = (Type) wi.b0(lowerBounds);
				if (type == null) {
					Type[] upperBounds = wildcardType.getUpperBounds();
					type = (Type) wi.a0(upperBounds);
				}
			}
		} else {
			ef1.s("Non-generic type has been queried for arguments: ", owner);
		}
		return type;
	}

	@Override
	public final Object a() {
		if (kind == 0) {
			return computeArgumentType();
		}

		if (kind != 1) {
			return (ChainedStateMarker) ((List) receiver).get(index);
		}
		Object argument = ((x00) receiver).S().get(index);
		// A null entry from S() throws a NullPointerException instead of being returned.
		if (argument == null) throw new NullPointerException();
		return (ChainedStateMarker) argument;
	}

	public final int index;

	public final int kind;
}
