/*
 * Type usage that pairs a main substitution with a separate nullable substitution and its own
 * nullability flag. Class, annotation, argument, descriptor and definiteness queries forward to
 * the main substitution. Raw, dynamic and error checks always answer false. The with- methods
 * apply the same change to both parts and collapse to the single plain type when the two results
 * become equal.
 */
package unnamed;

import java.util.List;

public final class CombinedTypeUsage extends TypeUsage {

   public final TypeUsage substitution;
   public final TypeUsage nullableSubstitution;
   /**
    * Reported by isNullable() directly, not read from either substitution, so it can differ from
    * what the parts themselves say.
    */
   public final boolean isNullable;

   public CombinedTypeUsage(TypeUsage substitution, TypeUsage nullableSubstitution, boolean isNullable, LazyValue lazyValue) {
      super(lazyValue);
      this.substitution = substitution;
      this.nullableSubstitution = nullableSubstitution;
      this.isNullable = isNullable;
   }

   @Override
   public final ItemListSource getItemListSource() {
      // Always null for this combined type, so callers must handle a missing source.
      return null;
   }

   @Override
   public final ReflectedClass getReflectedClass() {
      return this.substitution.getReflectedClass();
   }

   @Override
   public final List getAnnotations() {
      return this.substitution.getAnnotations();
   }

   @Override
   public final boolean isDefinite() {
      return this.substitution.isDefinite();
   }

   @Override
   public final boolean isRaw() {
      return false;
   }

   @Override
   public final boolean isDynamic() {
      return false;
   }

   @Override
   public final List getArguments() {
      return this.substitution.getArguments();
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      return this.substitution.getDescriptor();
   }

   @Override
   public final boolean isNullable() {
      return this.isNullable;
   }

   @Override
   public final boolean isError() {
      return false;
   }

   @Override
   public final TypeUsage getSubstitution() {
      return this.substitution;
   }

   @Override
   public final TypeUsage withNullability(boolean z) {
      TypeUsage substitution = this.substitution.withNullability(z);
      TypeUsage nullableSubstitution = this.nullableSubstitution.withNullability(z);
      // If both parts become equal after the change, the plain type is returned instead of a
      // wrapper. A new wrapper takes z as its isNullable flag and has no lazy value.
      return substitution.equals(nullableSubstitution)
            ? substitution
            : new CombinedTypeUsage(substitution, nullableSubstitution, z, null);
   }

   @Override
   public final TypeUsage withDefiniteness(boolean z) {
      TypeUsage substitution = this.substitution.withDefiniteness(z);
      TypeUsage nullableSubstitution = this.nullableSubstitution.withDefiniteness(z);
      // Unlike withNullability, the existing isNullable flag is carried over unchanged, and only
      // the two parts are rewritten.
      return substitution.equals(nullableSubstitution)
            ? substitution
            : new CombinedTypeUsage(substitution, nullableSubstitution, this.isNullable, null);
   }

   @Override
   public final TypeUsage getNullableSubstitution() {
      return this.nullableSubstitution;
   }
}
