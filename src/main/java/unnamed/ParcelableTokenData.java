/*
 * Writes a set of token and session strings plus one validity flag into an Android Parcel as a
 * sequence of numbered fields. The fields sit between a header start and a matching end, using the
 * ParcelAndBarcodeUtils helpers. Reading is handled by the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTokenData extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableTokenData> CREATOR =
      new ParcelableCreator2(2);

  public String accessToken;

  public String refreshToken;

  public String tokenType;

  public String scope;

  public String idToken;

  public String expiresIn;

  public String userId;

  public String extraData;

  public String deviceId;

  public boolean isValid;

  public String sessionId;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned position must be passed to writeHeaderEnd so that the block can be closed after
    // every field has been written.
    int start = ParcelAndBarcodeUtils.writeHeaderStart(dest, 20293);
    // Field ids run from 2 to 12 in declaration order, and a reader depends on these ids, so they
    // must not be renumbered.
    ParcelAndBarcodeUtils.writeStringField(dest, 2, accessToken);
    ParcelAndBarcodeUtils.writeStringField(dest, 3, refreshToken);
    ParcelAndBarcodeUtils.writeStringField(dest, 4, tokenType);
    ParcelAndBarcodeUtils.writeStringField(dest, 5, scope);
    ParcelAndBarcodeUtils.writeStringField(dest, 6, idToken);
    ParcelAndBarcodeUtils.writeStringField(dest, 7, expiresIn);
    ParcelAndBarcodeUtils.writeStringField(dest, 8, userId);
    ParcelAndBarcodeUtils.writeStringField(dest, 9, extraData);
    ParcelAndBarcodeUtils.writeStringField(dest, 10, deviceId);
    // No string helper fits a boolean, so it is written by hand as an int of 1 or 0, after its own
    // header for field 11.
    int isValid = this.isValid ? 1 : 0;
    ParcelAndBarcodeUtils.writeHeader(dest, 11, 4);
    dest.writeInt(isValid);
    ParcelAndBarcodeUtils.writeStringField(dest, 12, sessionId);
    ParcelAndBarcodeUtils.writeHeaderEnd(dest, start);
  }
}
