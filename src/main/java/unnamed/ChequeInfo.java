package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank account (eCheck) entered during sign-up: kept in the wizard's state (savedECheques)
 * until the account is opened, when it fills the eCheck fields of the sign-up request. Passed to
 * the edit screen under "eCheque".
 */
public final class ChequeInfo implements Parcelable {
    public String accountType;
    public String routingNumber;
    public String accountNumber;
    public Boolean isPrimary;
    public Boolean selected;

    public ChequeInfo(String accountType, String routingNumber, String accountNumber, Boolean isPrimary) {
        this.accountType = accountType;
        this.routingNumber = routingNumber;
        this.accountNumber = accountNumber;
        this.isPrimary = isPrimary;
    }

    private ChequeInfo(Parcel in) {
        accountType = in.readString();
        routingNumber = in.readString();
        accountNumber = in.readString();
        isPrimary = (Boolean) in.readValue(Boolean.class.getClassLoader());
        selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountType);
        dest.writeString(routingNumber);
        dest.writeString(accountNumber);
        dest.writeValue(isPrimary);
        dest.writeValue(selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChequeInfo> CREATOR = new Creator<ChequeInfo>() {
        @Override
        public ChequeInfo createFromParcel(Parcel in) {
            return new ChequeInfo(in);
        }

        @Override
        public ChequeInfo[] newArray(int size) {
            return new ChequeInfo[size];
        }
    };
}
