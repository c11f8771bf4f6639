/*
 * Parcelable holding a string with a count and a timestamp. writeToParcel emits a header, then
 * field 1 the text, field 2 the timestamp tagged with size 8, and field 3 the count tagged with
 * size 4. It finally closes the header at the recorded start position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedStringValue extends AbstractParcelable {
   public static final Parcelable.Creator<TimedStringValue> CREATOR = new ParcelableCreator(14);
   public final int count;
   public final long timestamp;
   public final String text;

   public TimedStringValue(String text, int count, long timestamp) {
      this.text = text;
      this.timestamp = timestamp;
      this.count = count;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      int headerStart = Constants.writeHeaderStart(dest, 20293);
      Constants.writeStringField(dest, 1, this.text);
      Constants.writeIntPair(dest, 2, 8);
      dest.writeLong(this.timestamp);
      Constants.writeIntPair(dest, 3, 4);
      dest.writeInt(this.count);
      Constants.writeHeaderEnd(dest, headerStart);
   }
}
