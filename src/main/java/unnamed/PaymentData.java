/*
 * Parcelable holder for a payment result from the Google Play services wallet. fromIntent rebuilds
 * it from marshalled bytes in an intent extra, and writeToParcel writes each field under a
 * numbered id inside a header block.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

public final class PaymentData extends AbstractSafeParcelable {
    /**
     * Creator used by fromIntent and the platform to read this type from a Parcel.
     */
    public static final Parcelable.Creator<PaymentData> CREATOR = new CreatorAdapter(19);
    public String email;
    public PaymentMethodToken paymentMethodToken;
    public UserAddress shippingAddress;
    public StatusParcelable cardInfo;
    public String phoneNumber;
    public Bundle billingExtras;
    public String currencyCode;
    public Bundle additionalData;

    public static PaymentData fromIntent(Intent intent) {
        Parcelable.Creator<PaymentData> creator = CREATOR;
        byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.android.gms.wallet.PaymentData");
        PaymentData paymentData;
        // A missing extra gives null rather than an error.
        if (byteArrayExtra == null) {
            paymentData = null;
        } else {
            ParcelPreconditions.checkNotNull(creator);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(byteArrayExtra, 0, byteArrayExtra.length);
            // unmarshall leaves the position at the end of the data, so it is reset to 0 before
            // the creator reads.
            parcel.setDataPosition(0);
            paymentData = creator.createFromParcel(parcel);
            // The parcel is recycled only after createFromParcel has consumed it.
            parcel.recycle();
        }
        return paymentData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The field ids 1 to 8 must stay in step with those the creator reads; the start position
        // is handed to writeHeaderEnd to close the block.
        int writeHeaderStart = ParcelAndBarcodeUtils.writeHeaderStart(parcel, 20293);
        ParcelAndBarcodeUtils.writeStringField(parcel, 1, this.email);
        ParcelAndBarcodeUtils.writeParcelableField(parcel, 2, this.paymentMethodToken, i);
        ParcelAndBarcodeUtils.writeParcelableField(parcel, 3, this.shippingAddress, i);
        ParcelAndBarcodeUtils.writeParcelableField(parcel, 4, this.cardInfo, i);
        ParcelAndBarcodeUtils.writeStringField(parcel, 5, this.phoneNumber);
        ParcelAndBarcodeUtils.writeBundleField(parcel, 6, this.billingExtras);
        ParcelAndBarcodeUtils.writeStringField(parcel, 7, this.currencyCode);
        ParcelAndBarcodeUtils.writeBundleField(parcel, 8, this.additionalData);
        ParcelAndBarcodeUtils.writeHeaderEnd(parcel, writeHeaderStart);
    }
}
