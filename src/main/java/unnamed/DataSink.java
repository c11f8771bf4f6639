/*
 * Declares a closeable sink that takes byteCount bytes from an okio Buffer. Its flush and close
 * declare no checked exceptions.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

public interface DataSink extends Closeable, Flushable {
   void write2(Buffer source, long byteCount);

   @Override
   void flush();

   Timeout timeout();

   @Override
   void close();
}
