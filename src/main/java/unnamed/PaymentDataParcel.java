/*
 * Parcelable that holds an extras bundle, a feature array, a version and a resolution, written as
 * numbered fields inside a header written through ParcelAndBarcodeUtils. Its CREATOR is a
 * ParcelableCreator built with 7.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentDataParcel extends SafeParcelableBase {
  public ResolutionInfo resolution;
  public RolloutStatus[] features;
  public Bundle extras;
  public int version;

  public static final Parcelable.Creator<PaymentDataParcel> CREATOR = new ParcelableCreator(7);

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // headerStart is handed back to writeHeaderEnd to close the framing once fields 1 to 4 are
    // written.
    int headerStart = ParcelAndBarcodeUtils.writeHeaderStart(dest, 20293);
    ParcelAndBarcodeUtils.writeBundleField(dest, 1, this.extras);
    ParcelAndBarcodeUtils.writeParcelableArray(dest, 2, this.features, flags);
    // Field 3 is the version: the pair call comes first, then the raw int itself.
    ParcelAndBarcodeUtils.writeIntPair(dest, 3, 4);
    dest.writeInt(this.version);
    ParcelAndBarcodeUtils.writeParcelableField(dest, 4, this.resolution, flags);
    ParcelAndBarcodeUtils.writeHeaderEnd(dest, headerStart);
  }
}
