/*
 * Wraps a reflective array type, either a generic array type or an array class, and builds a token
 * for its element type when constructed. Nested arrays recurse, and the annotation list is always
 * the shared empty list.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class ArrayTypeToken extends BaseTypeToken {
  public final TypeToken componentToken;
  public final Type type;
  public final EmptyReadOnlyList annotations;

  public ArrayTypeToken(Type type) {
    Type[] typeArguments;
    this.type = type;
    BaseTypeToken componentToken;
    // Both accepted forms are reduced to a one-element array holding the component type. Any other
    // type is logged with its runtime class and the constructor then throws.
    if (type instanceof GenericArrayType) {
      typeArguments = new Type[] {((GenericArrayType) type).getGenericComponentType()};
    } else if (type instanceof Class && ((Class) type).isArray()) {
      @SuppressWarnings("unchecked") Class<Object> objectType = (Class) type;
      typeArguments = new Type[] {objectType.getComponentType()};
    } else {
      Logger6.formatError("Not an array type (", type.getClass(), "): ", type);
      throw null;
    }
    Type arrayType = typeArguments[0];
    // The element's kind picks the token: primitives, nested arrays, wildcards, and a class token
    // for anything else. For example, int[][] yields an array token whose component is an array
    // token for int[], whose component is a primitive token for int.
    if (arrayType instanceof Class && ((Class) arrayType).isPrimitive()) {
      Class<?> cls = (Class<?>) arrayType;
      componentToken = new PrimitiveTypeToken(cls);
    } else if (arrayType instanceof GenericArrayType
        || arrayType instanceof Class && ((Class) arrayType).isArray()) {
      componentToken = new ArrayTypeToken(arrayType);
    } else if (arrayType instanceof WildcardType) {
      WildcardType wildcardType = (WildcardType) arrayType;
      componentToken = new WildcardTypeToken(wildcardType);
    } else {
      componentToken = new ClassTypeToken(arrayType);
    }
    this.componentToken = componentToken;
    this.annotations = EmptyReadOnlyList.INSTANCE;
  }

  @Override
  public final Type getType() {
    return this.type;
  }

  @Override
  public final Collection getAnnotations() {
    return this.annotations;
  }
}
