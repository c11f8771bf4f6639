/*
 * Declares the write operations of a protobuf-style encoder, all left to subclasses: tagged
 * writers that take a field number, NoTag writers for bare values, and raw byte writers. Two
 * static helpers compute varint lengths arithmetically, without writing anything.
 */
package unnamed;

import java.io.IOException;

public abstract class CodedOutputStream2
{
   /**
    * Read once, when the class loads.
    */
   public static final boolean useUnsafe = UnsafeAccess.hasUnsafe;
   public TypedCallbackHolder output;

   public abstract void writeRawBytes(byte[] value, int offset, int length) throws IOException;

   public abstract void writeInt32(int fieldNumber, int value) throws IOException;

   public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

   public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

   public abstract void writeSFixed32(int fieldNumber, int value) throws IOException;

   public abstract void writeInt64(int fieldNumber, long value) throws IOException;

   public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

   public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

   public abstract void writeString(int fieldNumber, String value) throws IOException;

   public abstract void writeBytes(int fieldNumber, ByteStringUtil value) throws IOException;

   public abstract void writeBytesNoTag(ByteStringUtil value) throws IOException;

   public abstract void writeByteArray(int fieldNumber, byte[] value) throws IOException;

   public abstract void writeMessageNoTag(ProviderRef value) throws IOException;

   public abstract void writeRawByte(byte value) throws IOException;

   public abstract void writeRawLittleEndian32(int value) throws IOException;

   // Number of bytes needed to encode the value as a varint.
   public static int computeUInt32Size(int value)
   {
      // Each 7 significant bits add a byte. Example: 0 has 32 leading zeros, so (352 - 288) >>> 6
      // = 1; 300 has 23, so 145 >>> 6 = 2; -1 has none, so 352 >>> 6 = 5.
      return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
   }

   // Number of bytes needed to encode the value as a varint.
   public static int computeUInt64Size(long value)
   {
      // Same scheme for 64 bits: 0 gives (640 - 576) >>> 6 = 1, and any negative value has no
      // leading zeros, giving 640 >>> 6 = 10.
      return (640 - Long.numberOfLeadingZeros(value) * 9) >>> 6;
   }

   public abstract void writeUInt32NoTag(int value) throws IOException;

   public abstract void writeInt32NoTag(int value) throws IOException;

   public abstract void writeUInt64NoTag(long value) throws IOException;

   public abstract void writeInt64NoTag(long value) throws IOException;

   public abstract void writeStringNoTag(String value) throws IOException;
}
