/*
 * Executors2 subclass that only carries the NestedDescriptor given at construction.
 */
package unnamed;

public final class TypeHolder extends Executors2 {

   public final NestedDescriptor descriptor;

   public TypeHolder(NestedDescriptor nestedDescriptor) {
      this.descriptor = nestedDescriptor;
   }
}
