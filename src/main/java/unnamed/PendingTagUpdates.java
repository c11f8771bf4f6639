/*
 * Keeps two parallel lists filled by addEntry. updateValues writes each collected entry's item
 * offset as four bytes, in the given byte order, into the entry's field and into any separate
 * value holder. Checked image-writing errors leave updateValues unchecked through
 * rethrowUnchecked.
 */
package unnamed;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.imaging.ImageWriteException;

public final class PendingTagUpdates
{
    public final ArrayList data;
    public final ArrayList labels;

    /**
     * Mode 2 starts both lists at capacity 0, and every other mode, 1 included, uses the default
     * capacity. The lists behave alike in all modes.
     */
    public PendingTagUpdates(int mode)
    {
        switch (mode)
        {
            case 1:
                data = new ArrayList<>();
                labels = new ArrayList<>();
                return;
            case 2:
                data = new ArrayList<>(0);
                labels = new ArrayList<>(0);
                return;
            default:
                data = new ArrayList<>();
                labels = new ArrayList<>();
                return;
        }
    }

    /**
     * The byte order is not stored; updateValues takes it again.
     */
    public PendingTagUpdates(ByteOrder byteOrder)
    {
        data = new ArrayList<>();
        labels = new ArrayList<>();
    }

    public void addEntry(int[] tag, String fieldName)
    {
        data.add(tag);
        labels.add(fieldName);
    }

    public void updateValues(ByteOrder byteOrder)
    {
        try
        {
            for (IfdEntry entry : (ArrayList<IfdEntry>) data)
            {
                FieldType fieldType = FieldTypes.fourByteType;
                // The offset is encoded as a four-byte int in byteOrder, which matches the
                // four-byte length checked below.
                byte[] rawData = IntBytesConverter.toBytes((int) entry.item.offset, byteOrder);
                TagField field = entry.field;

                // A value can only be patched in place. Any length other than four bytes would
                // change the written layout, so it fails with ImageWriteException.
                if (field.bytes.length != 4)
                    throw new ImageWriteException("Cannot change size of value.");

                // The field takes the new array itself, while a separate holder keeps its own
                // array and gets the bytes copied in, so both carry the same offset.
                field.bytes = rawData;

                TagValueHolder valueHolder = field.separateValue;
                if (valueHolder != null)
                {
                    byte[] bytes = valueHolder.bytes;

                    if (bytes.length != 4)
                        throw new ImageWriteException(ViewLabelUtils.concat(new StringBuilder("Updated data size mismatch: "),
                                bytes.length, " vs. 4"));

                    System.arraycopy(rawData, 0, bytes, 0, 4);
                }
            }

            Iterator iterator = this.labels.iterator();
            if (iterator.hasNext())
            {
                ViewLabelUtils.castFailure(iterator.next());
                throw null;
            }
        }
        catch (Throwable thrown)
        {
            // Every Throwable, checked or not, leaves as the same object without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets the checked ImageWriteException pass without a throws clause
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
