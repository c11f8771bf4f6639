/*
 * A closeable writer of typed values, each tagged with an int discriminant; writeNull writes one
 * with no payload.
 */
package unnamed;

import java.io.Closeable;

public interface ValueWriter extends Closeable
{
   void writeNull(int discriminant);

   void writeString(int discriminant, String value);

   void writeDouble(int discriminant, double value);

   void writeLong(int discriminant, long value);

   void writeBytes(int discriminant, byte[] value);
}
