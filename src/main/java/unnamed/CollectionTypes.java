/*
 * Builds a small sample of each common JDK collection wrapper once, at class load, and keeps the
 * runtime class of each so exact classes can be compared against them.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CollectionTypes {
   /**
    * Two nulls make a fixed-size list; Arrays.asList returns the same internal class whatever the
    * length.
    */
   public static final Class<?> arraysAsListClass = Arrays.asList(new Object[]{null, null}).getClass();
   public static final Class<?> singletonSetClass;
   public static final Class<?> unmodifiableSetClass;
   public static final Class<?> singletonListClass;
   public static final Class<?> unmodifiableListClass;
   public static final Class<?> unmodifiableEmptyListClass;
   public static final Class<?> singletonMapClass;
   public static final Class<?> unmodifiableMapClass;

   static {
      Set singletonSet = Collections.singleton(Boolean.TRUE);
      singletonSetClass = singletonSet.getClass();
      // Wrapping the same singleton yields the unmodifiable-set wrapper class without changing
      // singletonSetClass.
      unmodifiableSetClass = Collections.unmodifiableSet(singletonSet).getClass();
      List singletonList = Collections.singletonList(Boolean.TRUE);
      singletonListClass = singletonList.getClass();
      unmodifiableListClass = Collections.unmodifiableList(singletonList).getClass();
      // LinkedList is not RandomAccess, so this wrapper class differs from unmodifiableListClass,
      // which wraps a RandomAccess singleton list.
      unmodifiableEmptyListClass = Collections.unmodifiableList(new LinkedList<>()).getClass();
      Map singletonMap = Collections.singletonMap("a", "b");
      singletonMapClass = singletonMap.getClass();
      unmodifiableMapClass = Collections.unmodifiableMap(singletonMap).getClass();
   }
}
