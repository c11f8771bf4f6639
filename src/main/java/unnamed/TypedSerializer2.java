/*
 * Serializes one of four value kinds, chosen by the int given to the constructor, which also picks
 * the handled class passed to the superclass. serializeWithType wraps address and time zone
 * strings in a type prefix and suffix, writes strings bare, and leaves buffers to the superclass.
 * Checked exceptions from the generator escape serialize unwrapped.
 */
package unnamed;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.TimeZone;

// Serializes byte buffers (0), socket addresses (1), strings (2) and time zones (3) as JSON values
public final class TypedSerializer2
   extends StringifyingSerializer {

   /**
    * Selects the branch in every switch below; typeFor maps anything but 1 to 3 to ByteBuffer.
    */
   public final int type;

   public TypedSerializer2(final int t) {
      super(typeFor(t));
      type = t;
   }

   private static Class<?> typeFor(final int t) {
      switch (t) {
         case 1:
            return InetSocketAddress.class;
         case 2:
            return String.class;
         case 3:
            return TimeZone.class;
         default:
            return ByteBuffer.class;
      }
   }

   @Override
   public boolean isEmpty2(final SerializerProvider prov, final Object value) {
      switch (type) {
         case 2:
            // Only strings have their own emptiness rule, where the empty string counts as empty;
            // other kinds use the superclass check.
            return (((String) value).length() == 0);
      }
      return super.isEmpty2(prov, value);
   }

   @Override
   public final void serialize(final Object value, final JsonGenerator2 g, final SerializerProvider provider) {
      try {
         switch (type) {
            case 0: {
               final ByteBuffer bbuf = (ByteBuffer) value;
               // Array-backed buffers are written straight from the backing array without copying.
               // For example, position 2, limit 10 and arrayOffset 0 write the 8 bytes at indexes
               // 2 to 9.
               if (bbuf.hasArray()) {
                  int p = bbuf.position();
                  g.writeBinary(
                          Base64Config.defaultVariant, bbuf.array(),
                          bbuf.arrayOffset() + p, bbuf.limit() - p
                  );
               } else {
                  // The read-only duplicate has its own position, so rewinding it leaves the
                  // caller's buffer position untouched.
                  ByteBuffer roBuf = bbuf.asReadOnlyBuffer();
                  // the stream must start reading from position 0
                  if (roBuf.position() > 0) {
                     ((Buffer) roBuf).rewind();
                  }
                  final ByteBufferInput iss = new ByteBufferInput(roBuf);
                  g.writeBinaryStream(
                          Base64Config.defaultVariant, iss,
                          roBuf.remaining());
                  iss.close();
               }
               break;
            }

            case 1:
               _writeAddress((InetSocketAddress) value, g);
               break;

            case 2:
               g.writeString((String) value);
               break;

            default:
               g.writeString(((TimeZone) value).getID());
               break;
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw only terminates the catch block.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void serializeWithType(final Object value, final JsonGenerator2 g, final SerializerProvider provider,
                                 final TypeSerializer typeSer) {
      switch (type) {
         case 1: {
            InetSocketAddress addr = (InetSocketAddress) value;
            PooledBuffer wq = typeSer.buildTypeSerializer(JsonToken.VALUE_STRING,
                    addr);
            // Owner is set to the base class, not to the value's runtime subclass.
            wq.owner = InetSocketAddress.class;
            PooledBuffer prefix = typeSer.writeTypePrefix(g, wq);
            _writeAddress(addr, g);
            typeSer.writeTypeSuffix(g, prefix);
            break;
         }

         case 2:
            // Strings get no type prefix or suffix even when type information is requested.
            g.writeString((String) value);
            break;

         case 3: {
            TimeZone tz = (TimeZone) value;
            PooledBuffer wq = typeSer.buildTypeSerializer(JsonToken.VALUE_STRING,
                    tz);
            wq.owner = TimeZone.class;
            PooledBuffer prefix = typeSer.writeTypePrefix(g, wq);
            g.writeString(tz.getID());
            typeSer.writeTypeSuffix(g, prefix);
            break;
         }

         default:
            super.serializeWithType(value, g, provider, typeSer);
            break;
      }
   }

   public static void _writeAddress(InetSocketAddress address, JsonGenerator2 g) {
      InetAddress addr = address.getAddress();
      // An unresolved address has no InetAddress, so its host name is used as it is.
      String str = (addr == null) ? address.getHostName() : addr.toString().trim();

      int ix = str.indexOf('/');
      if (ix >= 0) {
         if (ix == 0) { // missing host, just IP
            str = str.substring(1);
            if (addr instanceof Inet6Address) { // surround by '[', ']' if IPv6 rather than v4
               str = '[' + str + ']';
            }
         } else {
            str = str.substring(0, ix);
         }
      }
      int port = address.getPort();
      str += ":" + port;
      g.writeString(str);
   }

   // rethrows checked exceptions from the generator without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
