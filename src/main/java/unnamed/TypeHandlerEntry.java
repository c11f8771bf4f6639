/*
 * Immutable pairing of a Class with a TypeHandler, both set in the constructor.
 */
package unnamed;

public final class TypeHandlerEntry {
   public final Class type;
   public final TypeHandler handler;

   public TypeHandlerEntry(Class type, TypeHandler handler) {
      super();
      this.type = type;
      this.handler = handler;
   }
}
