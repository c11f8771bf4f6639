/*
 * Presents a Java class as a reflected class whose members come from lazily built ClassData. The
 * lazy value is created in PUBLICATION mode from a ClassDataInitializer. Functions, constructors
 * and indexed method lookup each read the scope held in that data and query it with
 * LookupSource.FROM_REFLECTION. Equality and hashing depend only on the wrapped Class, and nested
 * classes are always the shared empty list.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;

public final class ReflectedClass2 extends ClassBase {
   public static final int DEFAULT_FLAG = 0;
   public final Class type;
   public final LazyValue2 lazyData;

   public ReflectedClass2(Class type) {
      super();
      // getClass() throws NullPointerException for a null type before any field is set.
      type.getClass();
      this.type = type;
      // The initializer receives this object, so the class data is built on the first getValue
      // call rather than in the constructor.
      this.lazyData = LazyFactory.of(LazyMode.PUBLICATION, new ClassDataInitializer(this, 0));
   }

   @Override
   public final FunctionDescriptor2 findDeclaredMethod(int index) {
      // Reading lazyData here triggers ClassData creation on the first member query.
      ScopeHolder scopeHolder = ((ClassData)this.lazyData.getValue()).scopeHolder;
      SessionProvider source = ClassData.SOURCES[1];
      Object scopeValue = scopeHolder.get();
      scopeValue.getClass();
      ClassScope scope = (ClassScope)scopeValue;
      PackageScopeDescriptor descriptor;
      // Only a PackageScopeDescriptor carries the type table and components used below; any other
      // scope makes the method return null.
      if (scope instanceof PackageScopeDescriptor) {
         descriptor = (PackageScopeDescriptor)scope;
      } else {
         descriptor = null;
      }

      if (descriptor != null) {
         ScopeComponents context = descriptor.components;
         TypeTableProto typeTable = descriptor.typeTable;
         ProtoExtension extension = JvmExtensions.functionExtension;
         extension.getClass();
         // index selects which function entry of the extension is read from the type table; a
         // missing entry gives null and so a null result.
         FunctionProto functionProto = (FunctionProto)DeviceUtils.getExtension(typeTable, extension, index);
         if (functionProto != null) {
            NameTable nameTable = (NameTable)context.nameTable;
            // requireNonNull throws if the type table has no type list, instead of building the
            // view over null.
            TypeTableView typeTableView = new TypeTableView(Objects.requireNonNull(typeTable.types));
            ProtoVersion version = (ProtoVersion)context.version;
            MemberLoader loader = MemberLoader.LOAD_FUNCTION;
            // Deserializes the function proto against this class using the scope's name table, its
            // version and the function loader.
            return (FunctionDescriptor2)DescriptorFactory.deserialize(this.type, functionProto, nameTable, typeTableView, version, loader);
         }
      }

      return null;
   }

   @Override
   public Class getJavaClass() {
      Class javaClass = (Class)((ClassData)this.lazyData.getValue()).javaClassLazy.getValue();
      // Falls back to the wrapped type when the lazily computed class is null.
      return javaClass == null ? this.type : javaClass;
   }

   @Override
   public Collection getConstructors(MemberScopeFilter nameFilter) {
      ScopeHolder scopeHolder = ((ClassData)this.lazyData.getValue()).scopeHolder;
      SessionProvider source = ClassData.SOURCES[1];
      Object scopeValue = scopeHolder.get();
      scopeValue.getClass();
      ClassScope scope = (ClassScope)scopeValue;
      return scope.getConstructors(nameFilter, LookupSource.FROM_REFLECTION);
   }

   @Override
   public Class getType() {
      return this.type;
   }

   @Override
   public boolean equals(Object other) {
      // Compares only the wrapped Class, so two instances over the same Class are equal whatever
      // their lazy data holds.
      if (other instanceof ReflectedClass2) {
         Class otherType = ((ReflectedClass2)other).type;
         return EqualityUtils.equal(this.type, otherType);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.type.hashCode();
   }

   @Override
   public String toString() {
      // Builds the text from the class id of the wrapped type, prefixed with "file class ".
      return "file class " + ClassIds.of(this.type).asString();
   }

   @Override
   public Collection getNestedClasses() {
      return EmptyListHolder.INSTANCE;
   }

   @Override
   public Collection getFunctions(MemberScopeFilter nameFilter) {
      ScopeHolder scopeHolder = ((ClassData)this.lazyData.getValue()).scopeHolder;
      SessionProvider source = ClassData.SOURCES[1];
      Object scopeValue = scopeHolder.get();
      scopeValue.getClass();
      ClassScope scope = (ClassScope)scopeValue;
      return scope.getFunctions(nameFilter, LookupSource.FROM_REFLECTION);
   }
}
