package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment card entered during sign-up: kept in the wizard's state (savedCards) until the
 * account is opened, when the primary card fills the card fields of the sign-up request and
 * another card the secondary ones. cardNumber holds the card tokenizer's token. Passed to the
 * edit screen under "card".
 */
public final class CardInfo implements Parcelable {
    public String cardType;
    public String cardNumber;
    public String expMonth;
    public String expYear;
    public String cvv;
    public String firstName;
    public String middleInitial;
    public String lastName;
    public String addressLine1;
    public String addressLine2;
    public String city;
    public String state;
    public String country;
    public String zipCode;
    public Boolean billingSame;
    public Boolean isPrimary;
    public Boolean selected;

    public CardInfo(String cardType, String cardNumber, String expMonth, String expYear, String cvv, Boolean isPrimary) {
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvv = cvv;
        this.isPrimary = isPrimary;
    }

    /** The card's issuer as the sign-up summary shows it (its card type). */
    public String getBankName() {
        return cardType;
    }

    private CardInfo(Parcel in) {
        cardType = in.readString();
        cardNumber = in.readString();
        expMonth = in.readString();
        expYear = in.readString();
        cvv = in.readString();
        firstName = in.readString();
        middleInitial = in.readString();
        lastName = in.readString();
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        zipCode = in.readString();
        billingSame = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isPrimary = (Boolean) in.readValue(Boolean.class.getClassLoader());
        selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardType);
        dest.writeString(cardNumber);
        dest.writeString(expMonth);
        dest.writeString(expYear);
        dest.writeString(cvv);
        dest.writeString(firstName);
        dest.writeString(middleInitial);
        dest.writeString(lastName);
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(zipCode);
        dest.writeValue(billingSame);
        dest.writeValue(isPrimary);
        dest.writeValue(selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };
}
