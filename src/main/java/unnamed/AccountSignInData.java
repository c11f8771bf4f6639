/*
 * Immutable parcelable record holding a version, an Android account, a service type and a Google
 * sign-in account. It writes them to a Parcel as one length-delimited block of four numbered
 * fields.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountSignInData extends SafeParcelBase {

    public static final Parcelable.Creator<AccountSignInData> CREATOR = new CreatorAdapter(15);

    public final int version;

    public final Account account;

    public final int serviceType;

    public final GoogleSignInAccount signInAccount;

    public AccountSignInData(int version,
                      Account account,
                      int serviceType,
                      GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.serviceType = serviceType;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position is handed to writeHeaderEnd, which closes the block opened here,
        // so every field write must sit between the two calls.
        int headerStart = ParcelAndBarcodeUtils.writeHeaderStart(out, 20293);
        // Each int field is preceded by its id and a 4-byte size header
        ParcelAndBarcodeUtils.writeIntPair(out, 1, 4);
        out.writeInt(this.version);
        // Fields 2 and 4 are parcelables, written with writeParcelableField instead of an explicit
        // writeIntPair header.
        ParcelAndBarcodeUtils.writeParcelableField(out, 2, this.account, flags);
        ParcelAndBarcodeUtils.writeIntPair(out, 3, 4);
        out.writeInt(this.serviceType);
        ParcelAndBarcodeUtils.writeParcelableField(out, 4, this.signInAccount, flags);
        ParcelAndBarcodeUtils.writeHeaderEnd(out, headerStart);
    }
}
