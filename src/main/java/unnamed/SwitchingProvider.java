/*
 * Supplies a value chosen by id: 0 creates one from the owner's source, and any other id combines
 * the owner's elements, which must be an Element array, through AppLogger.combine.
 */
package unnamed;

public final class SwitchingProvider implements ValueProvider
{
   public final int id;
   public final LazyOwner owner;

   public SwitchingProvider(LazyOwner owner, int id)
   {
      this.id = id;
      this.owner = owner;
   }

   @Override
   public Object get()
   {
      switch (id)
      {
         case 0:
            return owner.source.create();

         default:
            return AppLogger.combine(owner, (Element[])owner.elements.getValue());
      }
   }
}
