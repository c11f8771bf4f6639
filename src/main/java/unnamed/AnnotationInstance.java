/*
 * Holds an annotation's name and argument map with value equality and a printable form. Two
 * instances are equal when their names match and their argument maps are equal, and the hash code
 * combines the same two parts, so equal instances hash alike. toString copies each map entry into
 * a MonthEntry pair and joins the pairs into "@name(...)".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AnnotationInstance {
   public final String name;
   public final Map arguments;

   public AnnotationInstance(String name, Map arguments) {
      // getClass() on name throws NullPointerException for a null name; arguments is stored
      // without a check.
      name.getClass();
      this.name = name;
      this.arguments = arguments;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AnnotationInstance) {
            String otherName = ((AnnotationInstance)other).name;
            if (EqualityUtils.equal(this.name, otherName) && this.arguments.equals(((AnnotationInstance)other).arguments)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Combines the same two fields that equals compares, with name weighted by 31; for example,
      // a name hash of 2 and an arguments hash of 5 give 67.
      return this.name.hashCode() * 31 + this.arguments.hashCode();
   }

   @Override
   public String toString() {
      Map arguments = this.arguments;
      List entries;
      // Empty maps reuse the shared empty list and single-entry maps get a singleton list, so no
      // ArrayList is allocated for them.
      if (arguments.size() == 0) {
         entries = EmptyListHolder.INSTANCE;
      } else {
         Iterator iterator = arguments.entrySet().iterator();
         if (!iterator.hasNext()) {
            entries = EmptyListHolder.INSTANCE;
         } else {
            Map.Entry first = (Map.Entry)iterator.next();
            MonthEntry firstPair = new MonthEntry(first.getKey(), first.getValue());
            if (!iterator.hasNext()) {
               entries = IntrinsicsUtils.singletonList(firstPair);
            } else {
               // Sized to the map, so the loop can add every remaining entry without the list
               // regrowing.
               ArrayList list = new ArrayList(arguments.size());
               list.add(firstPair);

               do {
                  Map.Entry entry = (Map.Entry)iterator.next();
                  MonthEntry pair = new MonthEntry(entry.getKey(), entry.getValue());
                  list.add(pair);
               } while(iterator.hasNext());

               entries = list;
            }
         }
      }

      String joined = CollectionUtils.joinToString(entries, null, null, null, Transforms.TO_STRING, 31);
      return "@" + this.name + "(" + joined + ")";
   }
}
