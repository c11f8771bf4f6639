/*
 * Holds two objects, each paired with a list. When a() runs, it ignores its visitor and passes
 * each non-null object with its own list to owner.z, the first pair before the second. c() hands
 * this update to the visitor's U.
 */
package unnamed;

import java.util.ArrayList;

public final class DualListUpdate extends ti4
{
   public final xf1 owner;
   public final Object first;
   public final ArrayList firstList;
   public final Object second;
   public final ArrayList secondList;

   public DualListUpdate(xf1 owner, Object x, ArrayList collFirst, Object y, ArrayList collSecond)
   {
      this.owner = owner;
      this.first = x;
      this.firstList = collFirst;
      this.second = y;
      this.secondList = collSecond;
   }

   @Override
   public final void a(si4 visitor)
   {
      xf1 owner = this.owner;
      Object x = this.first;
      if (x != null) {
         owner.z(x, this.firstList, null);
      }
      Object y = this.second;
      if (y != null) {
         owner.z(y, this.secondList, null);
      }
   }

   @Override
   public final void c(si4 visitor) {
       visitor.U(this);
   }
}
