/*
 * Wraps one char as a ValueNode, returns it boxed from getValue, and compares by char value, so
 * wrappers of equal characters are equal and hash alike.
 */
package unnamed;

public final class CharWrapper extends ValueNode
{
   public final char value;

   public CharWrapper(char value)
   {
      this.value = value;
   }

   @Override
   public Object getValue()
   {
      return value;
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
      {
         return true;
      }
      // The instanceof test also rejects null.
      if (!(obj instanceof CharWrapper))
      {
         return false;
      }
      CharWrapper other = (CharWrapper)obj;
      return value == other.value;
   }

   @Override
   public int hashCode()
   {
      return Character.hashCode(value);
   }
}
